/*
 * Lets the user add a new person under care or edit an existing one, then sends the record to
 * ApiService. initData reads the intent to pick add or edit mode. In edit mode it fills the form
 * and a fresh CaretakerParams from the passed Caretaker. It then builds the option lists, the
 * birthday picker and the region picker, and loads the province, city and district data. Picker
 * callbacks write into params as soon as a choice is made, while typed fields are copied into
 * params only at save time, after canNext passes. When add, edit or delete gets a "200" status, a
 * CareMsg(true) event is posted and the screen finishes.
 */
package com.solveria.fskclient.ui.caretaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.BaseTools;
import com.solveria.fskbaselibrary.Utils.CommonMapUtils;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityCaretakerAddBinding;
import com.solveria.fskclient.ui.address.model.AddressUtils;
import com.solveria.fskclient.ui.address.model.ProvinceCityAreaBean;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.care.model.CareMsg;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.caretaker.model.Option;
import com.solveria.fskclient.ui.mine.MyInputEditActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增/修改被照护人信息
 */
public class CaretakerAddActivity extends BaseTitleActivity {

    /**
     * Set in setBindingView. initData uses it at once, so it relies on setBindingView having run
     * first.
     */
    private ActivityCaretakerAddBinding mBinding;
    /**
     * Intent extra keys: KEY_IS_EDIT is a boolean that selects edit mode and defaults to false,
     * and KEY_CARETAKER carries the Serializable Caretaker that edit mode reads from.
     */
    public static final String KEY_IS_EDIT = "key_is_edit";
    public static final String KEY_CARETAKER = "key_caretaker";
    private boolean isEdit = false;
    private List<Option> mGenderOptions;
    private List<Option> mRelationshipOptions;
    /**
     * Request body shared by add and edit. It is created in initEditData. Picker callbacks fill
     * the selection fields, and addCaretaker or editCaretaker fill the typed fields just before
     * sending.
     */
    private CaretakerParams params;
    private Caretaker caretaker;
    private CommonMapUtils mapUtils;
    private AddressUtils addressUtils;
    private TimePickerView pvTime;
    OptionsPickerView pvNoLinkOptions;
    /**
     * Column data for the region picker. initData fills these through
     * addressUtils.initCityAreaData, and the change listener replaces the city and area lists
     * whenever the province or city column moves.
     */
    List<ProvinceCityAreaBean> provinceOptions = new ArrayList<>();                  // 省
    List<ProvinceCityAreaBean> cityOptions = new ArrayList<>();                 // 市
    List<ProvinceCityAreaBean> areaOptions = new ArrayList<>();               // 区
    /**
     * Column positions last seen by the region picker's change listener. Comparing them with the
     * new positions shows which column moved; a province change resets select2 and select3 to 0.
     */
    private int select1 = 0;
    private int select2 = 0;
    private int select3 = 0;

    /**
     * Last confirmed region ids and names. Each id is the ProvinceCityAreaBean address id turned
     * into a String.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Created lazily on the first delete request and reused after that.
     */
    FSKDialog dialog = null;

    @Override
    public void setBindingView(View mContentView) {
        mBinding = DataBindingUtil.bind(mContentView);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_caretaker_add;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // initEditData, which creates params, runs only inside this branch, so params exists only
        // when an intent is present.
        if(intent != null){
            isEdit = intent.getBooleanExtra(KEY_IS_EDIT,false);
            caretaker = (Caretaker) intent.getSerializableExtra(KEY_CARETAKER);
            String title = "";
            if(isEdit){
                title = "修改被照护人";
            }else{
                title = "新增被照护人";
            }
            setTitle(title);
            // Edit mode turns the right title into a red delete action and greys the name and ID
            // card text, matching initEditData disabling those two fields.
            if(isEdit){
                setRightTitle("删除");
                getRightTextView().setTextColor(Color.parseColor("#EB5252"));
                mBinding.nameTv.setTextColor(Color.parseColor("#cccccc"));
                mBinding.idCardTv.setTextColor(Color.parseColor("#cccccc"));
            }
            // Runs before initOptions, so params already exists before any picker callback can
            // write to it.
            initEditData(isEdit);
        }
        // addressUtils is used later by the region change listener to load child lists. The
        // starting province, city and area lists are filled only after the pickers are built.
        addressUtils = new AddressUtils(this);
        initOptions();
        addressUtils.initCityAreaData(provinceOptions,cityOptions,areaOptions);
    }

    @Override
    protected void initListener() {
        // Phone and detailed address get no listener; their text is read directly when saving.
        mBinding.genderTv.setOnClickListener(this);
        mBinding.birthdayTv.setOnClickListener(this);
        mBinding.relationshipTv.setOnClickListener(this);
        mBinding.cityAreaTv.setOnClickListener(this);
        mBinding.saveTv.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each picker opens only after the soft keyboard is hidden, so the keyboard does not cover
        // it.
        switch (v.getId()){
            case R.id.genderTv:
                ActivityUtil.hindSoftInput(activityContext);
                bottomOptionPicker(mBinding.genderTv,mGenderOptions);
                break;
            case R.id.birthdayTv:
                ActivityUtil.hindSoftInput(activityContext);
                pvTime.show();
                break;
            case R.id.cityAreaTv:
                ActivityUtil.hindSoftInput(activityContext);
                pvNoLinkOptions.show();
                break;
            case R.id.relationshipTv:
                ActivityUtil.hindSoftInput(activityContext);
                bottomOptionPicker(mBinding.relationshipTv,mRelationshipOptions);
                break;
            case R.id.saveTv:
                // Nothing is sent unless every field passes validation. Add or edit is chosen by
                // isEdit, which is fixed in initData.
                if(canNext()){
                    if(isEdit){
                        editCaretaker();
                    }else{
                        addCaretaker();
                    }
                }
                break;
            // A click on the view with id tvEnsure opens the delete confirmation.
            case R.id.tvEnsure:
                showDeleteDialog();
                break;
        }
    }

    /**
     * showDeleteDialog
     */
    private void showDeleteDialog() {
        if (dialog == null){
            dialog = new FSKDialog(activityContext);
        }
        // Only a confirmation reaches positiveListener, which then calls deleteCaretaker.
        dialog.showDialogWithCancel("", "是否确认删除该被照护人？",positiveListener, null, "确定", "取消");
    }

    /**
     * 删除被照护人
     */
    private void deleteCaretaker() {
        // Uses a local CaretakerParams holding only the id, so the shared edit params stay
        // untouched. caretaker comes from the intent extra.
        CaretakerParams params = new CaretakerParams();
        params.setId(caretaker.getCustCareReceiverId());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .deleteCaretaker(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        // Success is only a status code equal to "200"; any other response leaves
                        // the screen open.
                        if(baseEntity!=null && baseEntity.getStatusCode().equals("200")){
                            EventBusUtil.postEvent(new CareMsg(true));
                            finish();
                        }
                    }
                }));
    }

    /**
     * 确认删除后删除被照护人
     */
    FSKDialog.DialogInterface.PositiveListener positiveListener = new FSKDialog.DialogInterface.PositiveListener() {
        @Override
        public void onPositive() {
            // Deletion runs only after the user confirms in the dialog.
            deleteCaretaker();
        }
    };

    /**
     * editCaretaker
     */
    private void editCaretaker() {
        User user = UserHelper.getInstance().getUser();
        // Edit refreshes only the customer code, phone and address. Name and ID card stay as
        // initEditData copied them, since those fields are disabled. Gender, birthday, relation
        // and region come from initEditData or from a later picker choice.
        params.setCustomerCode(user.getCustomerCode());
        params.setCareReceiverTel(mBinding.phoneTv.getText().toString().trim());
        params.setDetailAddress(mBinding.addressEt.getText().toString().trim());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .editCaretaker(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        if(baseEntity!=null && baseEntity.getStatusCode().equals("200")){
                            EventBusUtil.postEvent(new CareMsg(true));
                            finish();
                        }
                    }
                }));
    }

    /**
     * 新增被照护人
     */
    private void addCaretaker() {
        User user = UserHelper.getInstance().getUser();
        // Add copies every typed field. Gender, birthday, relation and region must already be in
        // params from picker callbacks, because canNext checks only the displayed text.
        params.setCustomerCode(user.getCustomerCode());
        params.setCareReceiverName(mBinding.nameTv.getText().toString().trim());
        params.setCareReceiverIdCard(mBinding.idCardTv.getText().toString().trim());
        params.setCareReceiverTel(mBinding.phoneTv.getText().toString().trim());
        params.setDetailAddress(mBinding.addressEt.getText().toString().trim());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .addCaretaker(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                    if(baseEntity!=null && baseEntity.getStatusCode().equals("200")){
                        EventBusUtil.postEvent(new CareMsg(true));
                        finish();
                    }
                    }
                }));
    }

    /**
     * bottomOptionPicker
     */
    private void bottomOptionPicker(final TextView textView,final List<Option> options) {
        // A new picker is built on every click. The chosen index options1 selects one Option: its
        // value is shown and its id is stored. For example, picking index 1 in the relationship
        // list shows "母亲" and stores relation "20".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options.get(options1).getValue();
                textView.setText(tx);
                // The id of the clicked TextView decides which params field receives the option
                // id.
                switch (textView.getId()){
                    case R.id.genderTv:
                        params.setCareReceiverGender(options.get(options1).getId());
                        break;
                    case R.id.relationshipTv:
                        params.setCareReceiverRelation(options.get(options1).getId());
                        break;
                }

            }
        })
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    /**
     * check uneditText
     */
    private boolean canNext() {
        // Checks run in order and only the first failing message is shown. The ID card is checked
        // for empty first, then with BaseTools.isCard. Gender, birthday, relationship and region
        // are checked through their displayed text.
        String toast = "";
        if(TextUtils.isEmpty(mBinding.nameTv.getText().toString().trim())){
            toast = "请填写姓名";
        }else if(TextUtils.isEmpty(mBinding.idCardTv.getText().toString().trim())){
            toast = "请填写身份证号码";
        }else if(!BaseTools.isCard(mBinding.idCardTv.getText().toString().trim())){
            toast = "身份证号码填写不正确~";
        }else if(TextUtils.isEmpty(mBinding.genderTv.getText().toString().trim())){
            toast = "请选择性别";
        }else if(TextUtils.isEmpty(mBinding.phoneTv.getText().toString().trim())){
            toast = "请填写手机号码";
        }else if(TextUtils.isEmpty(mBinding.birthdayTv.getText().toString().trim())){
            toast = "请选择出生年月";
        }else if(TextUtils.isEmpty(mBinding.relationshipTv.getText().toString().trim())){
            toast = "请选择关系";
        }else if(TextUtils.isEmpty(mBinding.cityAreaTv.getText().toString().trim())){
            toast = "请选择所在地区";
        }else if(TextUtils.isEmpty(mBinding.addressEt.getText().toString().trim())){
            toast = "请填写详细地址";
        }else{
            return true;
        }
        FSKToastUtils.showShort(toast);
        return false;
    }


    /**
     * initEditData
     */
    private void initEditData(boolean isEdit) {
        // mapUtils turns the stored gender and relation codes into the text shown in the form.
        mapUtils = new CommonMapUtils();
        params = new CaretakerParams();
        if(isEdit){
            // Name and ID card are filled but disabled, so edit mode cannot change them.
            mBinding.nameTv.setText(caretaker.getCareReceiverName());
            mBinding.nameTv.setEnabled(false);
            mBinding.idCardTv.setText(caretaker.getCareReceiverIdCard());
            mBinding.idCardTv.setEnabled(false);
            mBinding.genderTv.setText(mapUtils.getGender(caretaker.getCareReceiverGender()));
            mBinding.phoneTv.setText(caretaker.getCareReceiverTel());
            mBinding.birthdayTv.setText(caretaker.getCareReceiverBirthday());
            mBinding.relationshipTv.setText(mapUtils.getRelation(caretaker.getCareReceiverRelation()));
            // The region text joins the three names with no separator, in the same way as the
            // region picker's confirm callback.
            mBinding.cityAreaTv.setText(caretaker.getProvinceName() + caretaker.getCityName() + caretaker.getDistrictName());
            mBinding.addressEt.setText(caretaker.getDetailAddress());

            // Copying every value from caretaker lets an edit that leaves the pickers untouched
            // resend the existing values. careReceiverCode is set only here, in edit mode.
            params.setCareReceiverName(caretaker.getCareReceiverName());
            params.setCareReceiverCode(caretaker.getCareReceiverCode());
            params.setCareReceiverIdCard(caretaker.getCareReceiverIdCard());
            params.setCareReceiverGender(caretaker.getCareReceiverGender());
            params.setCareReceiverTel(caretaker.getCareReceiverTel());
            params.setCareReceiverBirthday(caretaker.getCareReceiverBirthday());
            params.setCareReceiverRelation(caretaker.getCareReceiverRelation());
            params.setProvinceCode(caretaker.getProvinceCode());
            params.setProvinceName(caretaker.getProvinceName());
            params.setCityCode(caretaker.getCityCode());
            params.setCityName(caretaker.getCityName());
            params.setDistrictCode(caretaker.getDistrictCode());
            params.setDistrictName(caretaker.getDistrictName());
        }
    }

    /**
     * go to EditText
     */
    private void toInputView(TextView textView) {
        // Opens MyInputEditActivity with type 1, the trimmed field text and the field's view id as
        // extras.
        Intent intent = new Intent(this,MyInputEditActivity.class);
        intent.putExtra("key_type",1);
        intent.putExtra("key_value",textView.getText().toString().trim());
        intent.putExtra("key_view_id",textView.getId());
        ActivityUtil.startActivity(this,intent);
    }



    /**
     * 初始化选项
     */
    public void initOptions() {
        // The region and time pickers are built first. The gender and relationship lists are
        // fixed: each Option's id is what gets sent, and its value is what the user sees.
        initCityOptions();
        initTimePicker();
        mGenderOptions = new ArrayList<>();
        Option op1 = new Option("0","男");
        Option op2 = new Option("1","女");
        mGenderOptions.add(op1);
        mGenderOptions.add(op2);

        mRelationshipOptions = new ArrayList<>();
        Option rop1 = new Option("10","父亲");
        Option rop2 = new Option("20","母亲");
        Option rop3 = new Option("30","配偶");
        Option rop4 = new Option("40","祖父");
        Option rop5 = new Option("50","祖母");
        Option rop6 = new Option("60","本人");
        Option rop7 = new Option("70","其他");
        mRelationshipOptions.add(rop1);
        mRelationshipOptions.add(rop2);
        mRelationshipOptions.add(rop3);
        mRelationshipOptions.add(rop4);
        mRelationshipOptions.add(rop5);
        mRelationshipOptions.add(rop6);
        mRelationshipOptions.add(rop7);
    }

    private void initTimePicker(){
        // selectedDate is the current time, so the picker opens on today. The range runs from 1
        // Jan 1900 to 31 Dec 2050; Calendar months start at 0, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050,11,31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For example, a chosen date of 5 March 1950 becomes "1950-03-05", which is both
                // shown and stored as the birthday.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                mBinding.birthdayTv.setText(time);
                params.setCareReceiverBirthday(time);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setDate(selectedDate)
                .setTitleText("选择日期")
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();
        // With isDialog(true) the picker sits in a Dialog. Its container is made full width at the
        // bottom, and the window slides in from the bottom with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
     * 省市区三级联动选择器
     */
    private void initCityOptions() {
        //选项选择器
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                //返回的分别是三个级别的选中位置
                provinceId = ""+provinceOptions.get(opt1).getAddressId();
                provinceName = provinceOptions.get(opt1).getName();
                cityId  = ""+cityOptions.get(opt2).getAddressId();
                cityName = cityOptions.get(opt2).getName();
                areaId = ""+ areaOptions.get(opt3).getAddressId();
                areaName = areaOptions.get(opt3).getName();
                params.setProvinceCode(provinceId);
                params.setProvinceName(provinceName);
                params.setCityCode(cityId);
                params.setCityName(cityName);
                params.setDistrictCode(areaId);
                params.setDistrictName(areaName);
                mBinding.cityAreaTv.setText(provinceName + cityName + areaName);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int op1, int op2, int op3) {
                        Log.e("fsk_log","op1-->"+op1+"   op2-->"+op2+"   op3-->"+op3);
                        // A province change reloads the cities for that province and the areas for
                        // its first city, then resets the picker to (province, 0, 0). For example,
                        // moving from province 0 to 2 loads province 2's cities and its first
                        // city's areas, and selects (2, 0, 0).
                        if(op1 != select1){ //选择左一加载左二，左三
                            select1 = op1;
                            String id = ""+provinceOptions.get(op1).getAddressId();
                            cityOptions = addressUtils.queryListById(id);
                            // Reading element 0 requires the query to return at least one city for
                            // the chosen province.
                            String id2 = ""+cityOptions.get(0).getAddressId();
                            areaOptions = addressUtils.queryListById(id2);
                            pvNoLinkOptions.setNPicker(provinceOptions,cityOptions,areaOptions);
                            pvNoLinkOptions.setSelectOptions(select1, 0,0);
                            select2 = 0;
                            select3 = 0;
                        }else if(op2 != select2){ //选择左二加载左三
                            // A city change reloads only the area list and keeps the province and
                            // city selection, with the area reset to 0.
                            select2 = op2;
                            String id = ""+cityOptions.get(op2).getAddressId();
                            areaOptions = addressUtils.queryListById(id);
                            pvNoLinkOptions.setNPicker(provinceOptions,cityOptions,areaOptions);
                            pvNoLinkOptions.setSelectOptions(select1, select2,0);
                        }else{
                            // Moving the area column needs no reload, so only its position is
                            // recorded.
                            select3 = op3;
                        }

                    }
                })
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .setTitleText("所在地区")
                .build();

        // Binds the lists as they stand when the picker is built. Later loads replace them through
        // setNPicker calls in the change listener.
        pvNoLinkOptions.setNPicker(provinceOptions,cityOptions,areaOptions);
    }
}
