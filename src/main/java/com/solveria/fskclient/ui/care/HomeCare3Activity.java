/*
 * Collects the service requirements for a care order and submits it. The intent supplies a
 * CareDetailParams draft and a CareDetail whose specification list becomes one tappable row per
 * specification; each row's picker writes its choice into both the row text and the matching draft
 * entry. Separate pickers fill the start and end dates, the daily visit time and the caregiver
 * gender in the same draft. Submit runs canNext, which requires every draft specification value
 * and both dates, then posts the draft; a "200" status opens MainActivity and posts two events.
 */
package com.solveria.fskclient.ui.care;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKDateUtils;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.event.LoginSuccessEvent;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityHomeCare3Binding;
import com.solveria.fskclient.event.OrderAddSuccessEvent;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.ui.care.model.CareDetailParams;
import com.solveria.fskclient.ui.care.model.CareMsg;
import com.solveria.fskclient.ui.caretaker.model.Option;
import com.solveria.fskclient.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCare3Activity extends BaseTitleActivity {

    private ActivityHomeCare3Binding mBinding;
    /**
     * Epoch millis of the chosen start date, 0 until one is picked; the end-date check compares
     * against it.
     */
    private long newWorkorderStartTime;
    /**
     * Epoch millis of the chosen end date, 0 until one is picked; the start-date check skips its
     * bound while this is 0.
     */
    private long newWorkorderEndTime;
    /**
     * Day-only picker shared by the start and end fields; isStartTime tells its callback which
     * field to fill.
     */
    private TimePickerView pvDate;
    private TimePickerView pvTime;
    /**
     * Set by onClick just before pvDate.show(), so the shared date callback knows whether it is
     * filling the start or the end.
     */
    private boolean isStartTime;
    /**
     * Order draft from the intent; every picker writes into it and submitOrder sends it as it
     * stands.
     */
    private CareDetailParams mSelectData;
    /**
     * Product description from the intent; its specification list decides which option rows are
     * built.
     */
    private CareDetail detail;
    private boolean isNoData=false;
    private List<Option> mGenderOptions;
    /**
     * When true, the draft already holds specification values, and they are copied into the rows
     * once the rows exist.
     */
    private boolean hasDefault = false;


    @Override
    protected int getContentResId() {
        return R.layout.activity_home_care3;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSelectData = (CareDetailParams) intent.getSerializableExtra("key_select");
            detail = (CareDetail) intent.getSerializableExtra("key_detail");
            isNoData = intent.getBooleanExtra("KEY_NO_DATA", false);
            hasDefault = intent.getBooleanExtra("KEY_DEFAULT_SELECT", false);
            // setData must run before setSelectData, because setSelectData looks up the rows that
            // setData inflates.
            setData(detail.getProductSpecificationList());
            if (hasDefault) {
                setSelectData();
            }
        }
        // The pickers are built once here and reused on every tap; they are built even when there
        // is no intent.
        initDatePicker();
        initTimePicker();
        initOptions();
    }

    @Override
    protected void initListener() {
        mBinding.submitTv.setOnClickListener(this);
        mBinding.startDateTv.setOnClickListener(this);
        mBinding.endDateTv.setOnClickListener(this);
        mBinding.timeTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.genderTv.setOnClickListener(this);
    }

    /**
     * Gender choices in picker order; the chosen item's id goes to setCareProviderGender, so
     * picking index 1 stores "20" and index 2 stores "30".
     */
    public void initOptions() {
        mGenderOptions = new ArrayList<>();
        Option option = new Option("10", "不限");
        Option option2 = new Option("20", "男");
        Option option3 = new Option("30", "女");

        mGenderOptions.add(option);
        mGenderOptions.add(option2);
        mGenderOptions.add(option3);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("服务要求");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The start and end date fields share pvDate and differ only in the isStartTime flag set
        // before showing it.
        switch (view.getId()) {
            case R.id.startDateTv:
                isStartTime = true;
                pvDate.show();
                break;
            case R.id.endDateTv:
                isStartTime = false;
                pvDate.show();
                break;
            case R.id.timeTv:
                pvTime.show();
                break;
            case R.id.submitTv:
                // Nothing is sent unless canNext passes; it shows a toast for the first missing
                // value itself.
                if (canNext()) {
                    submitOrder();
                }
                break;
            case R.id.cancelTv:
                // Leaves for MainActivity without submitting the draft.
                ActivityUtil.startActivity(this, MainActivity.class);
                break;
            case R.id.genderTv:
                genderOptionPicker(mBinding.genderTv,mGenderOptions);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * Adds one row per specification in list order; a null or empty list adds no rows, and canNext
     * then checks only the entries the draft carries.
     */
    private void setData(List<CareDetail.ProductSpecificationListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            addItemView(list.get(i));
        }
    }

    /**
     * Fills the rows from a draft that already has values; a row whose specification name matches
     * no draft entry keeps its hint.
     */
    private void setSelectData() {
        // Both dates are cleared so the user must pick them again on this screen before canNext
        // lets the order through.
        mSelectData.setServiceStartDate("");
        mSelectData.setServiceEndDate("");
        List<CareDetailParams.ProductOrderSpecificationListBean> datas = mSelectData.getProductOrderSpecificationList();
        if (datas != null && datas.size() > 0) {
            // Walks the rows added by setData; each carries its specification bean as the tag set
            // in addItemView.
            int count = mBinding.otherItemsLay.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = mBinding.otherItemsLay.getChildAt(i);
                TextView tv = view.findViewById(R.id.contentTv);
                CareDetail.ProductSpecificationListBean bean = (CareDetail.ProductSpecificationListBean) view.getTag();
                for (int j = 0; j < datas.size(); j++) {
                    // Rows are matched to draft entries by specification name; the first matching
                    // entry wins.
                    if (bean.getSpecificationName().equals(datas.get(j).getSpecificationNames())) {
                        tv.setText(datas.get(j).getSpecificationValues());
                        break;
                    }
                }

            }
        }
    }

    /**
     * Inflates a title-and-hint row of fixed 50dp height, tags it with its bean and opens
     * bottomOptionPicker with that bean's values on tap.
     */
    private void addItemView(CareDetail.ProductSpecificationListBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.home_care_select, null);
        final TextView tv = view.findViewById(R.id.contentTv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        titleTv.setText(bean.getSpecificationName());
        tv.setHint("请选择" + bean.getSpecificationName());
        final List<CareDetail.ProductSpecificationListBean.SpecificationValueListBean> mList = bean.getSpecificationValueList();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = FSKMetricsUtil.dpToPx(this, 50);
        mBinding.otherItemsLay.addView(view, layoutParams);
        // setSelectData reads this tag back to learn which specification a row belongs to.
        view.setTag(bean);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomOptionPicker(tv, mList);
            }
        });
    }


    /**
     * 底部弹窗选择器
     */
    private void bottomOptionPicker(final TextView textView, final List<CareDetail.ProductSpecificationListBean.SpecificationValueListBean> options1Items) {
        // A new picker is built on each tap; on confirm the chosen value's text goes to the row
        // and its data into the draft through setDataSelceted.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1).getSpecificationValue();
                textView.setText(tx);
                setDataSelceted(options1Items.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .build();

        // The title comes from the first value's specification name, so the value list needs at
        // least one item.
        pvOptions.setTitleText(options1Items.get(0).getSpecificationName());
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 底部弹窗选择器
     */
    private void genderOptionPicker(final TextView textView, final List<Option> options1Items) {
        // Built anew on each tap; the row shows the chosen option's value text while the draft
        // stores its id.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1).getValue();
                textView.setText(tx);
                mSelectData.setCareProviderGender(options1Items.get(options1).getId());
            }
        }).setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }


    /**
     * Finds the draft entry whose specificationIds equals the value's specificationId and
     * overwrites its id, value text, value id and a "name:value" label, so name Frequency with
     * value Daily gives "Frequency:Daily". Only the first match is updated; with no match the
     * draft is unchanged and canNext still reports that specification as missing.
     */
    private void setDataSelceted(CareDetail.ProductSpecificationListBean.SpecificationValueListBean bean) {
        List<CareDetailParams.ProductOrderSpecificationListBean> list = mSelectData.getProductOrderSpecificationList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSpecificationIds().equals(bean.getSpecificationId())) {
                list.get(i).setSpecificationIds(bean.getSpecificationId());
                list.get(i).setSpecificationValues(bean.getSpecificationValue());
                list.get(i).setSpecificationValueId(bean.getSpecificationValueId());
                list.get(i).setSpecificationNamevalue(bean.getSpecificationName() + ":" + bean.getSpecificationValue());
                return;
            }
        }
    }

    /**
     * Checks in order each draft specification value, then the start date, then the end date, and
     * toasts only the first gap. The visit time and gender are not part of this check.
     */
    private boolean canNext() {
        List<CareDetailParams.ProductOrderSpecificationListBean> list = mSelectData.getProductOrderSpecificationList();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getSpecificationValues())) {
                FSKToastUtils.showShort("请选择" + list.get(i).getSpecificationNames());
                return false;
            }
        }
        if (TextUtils.isEmpty(mSelectData.getServiceStartDate())) {
            FSKToastUtils.showShort("请选择服务开始时间");
            return false;
        }
        if (TextUtils.isEmpty(mSelectData.getServiceEndDate())) {
            FSKToastUtils.showShort("请选择服务结束时间");
            return false;
        }
        return true;
    }


    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from now to 31 December 2050; Calendar months are zero-based, so 11 is
        // December.
        endDate.set(2050, 11, 31);

        // Only year, month and day wheels are shown, and the dialog slides in from the bottom.
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStartTime) {
                    // A start after an already chosen end is rejected with a toast and nothing
                    // changes; while the end is still 0 the check is skipped.
                    if (newWorkorderEndTime != 0 && date.getTime() > newWorkorderEndTime) {
                        FSKToastUtils.showShort("结束时间不能小于开始时间");
                        return;
                    }
                    // Both the millis and the yyyy-MM-dd text are kept: the millis drive the range
                    // checks, the text is what canNext tests and what is sent.
                    newWorkorderStartTime = date.getTime();
                    String dateStr = FSKDateUtils.getDateByTimeStamp(newWorkorderStartTime, "yyyy-MM-dd");
                    mBinding.startDateTv.setText(dateStr);
                    mSelectData.setServiceStartDate(dateStr);
                } else {
                    // Compares full timestamps. While no start date has been chosen, the start is
                    // still 0, so any end date is accepted.
                    if (date.getTime() < newWorkorderStartTime) {
                        FSKToastUtils.showShort("结束时间不能小于开始时间");
                        return;
                    }
                    // Only an accepted end date updates the stored millis, so a rejected pick
                    // leaves the earlier end in place.
                    newWorkorderEndTime = date.getTime();
                    String dateStr = FSKDateUtils.getDateByTimeStamp(newWorkorderEndTime, "yyyy-MM-dd");
                    mBinding.endDateTv.setText(dateStr);
                    mSelectData.setServiceEndDate(dateStr);
                }
            }

        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(selectedDate)
                .setTitleText("选择日期")
                .setRangDate(startDate, endDate)
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvDate", "onCancelClickListener");
                    }
                }).build();

        // In dialog mode the container is stretched to full width at the bottom, with the slide
        // animation and a light 0.1 dim.
        Dialog mDialog = pvDate.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvDate.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the hour and minute wheels show, on today's date, and the pick is a time of day for
        // every visit, so the range starts at 00:00 rather than now.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        endDate.set(2050, 11, 31);

        // Shows the pick as HH:mm and stores that text as the draft's visit date; no other field
        // or check depends on it.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = FSKDateUtils.getDateByTimeStamp(date.getTime(), "HH:mm");
                mBinding.timeTv.setText(dateStr);
                mSelectData.setVisitDate(dateStr);
            }

        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setDate(selectedDate)
                .setTitleText("选择时间")
                .setRangDate(startDate, endDate)
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).build();

        // Same bottom-anchored full-width dialog styling as the date picker.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Sends the whole draft through insertOrder; on status "200" it opens MainActivity and then
     * posts LoginSuccessEvent(1) and OrderAddSuccessEvent. A null result or any other status makes
     * this method do nothing further.
     */
    private void submitOrder() {
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).insertOrder(mSelectData)
                .compose(DefaultTransformer.<BaseEntity<Object>>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(HomeCare3Activity.this) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        if (result != null) {
                            if (result.getStatusCode().equals("200")) {
                                ActivityUtil.startActivity(HomeCare3Activity.this, MainActivity.class, true);
                                EventBusUtil.postEvent(new LoginSuccessEvent(1));
                                EventBusUtil.postEvent(new OrderAddSuccessEvent());
                            }
                        }
                    }

                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CareMsg msg){

    }
}
