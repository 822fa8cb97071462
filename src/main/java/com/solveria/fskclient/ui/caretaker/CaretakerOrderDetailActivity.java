/*
 * Shows one caretaker work order and its evaluation. The work order code comes from the launching
 * intent and drives two chained requests: the order detail first, then the evaluation once the
 * detail has loaded. The detail fills the bound item and picks an avatar by gender. It also builds
 * label/value rows for service info, health signs and medications by inflating one row layout into
 * the container layouts. The evaluation decides which evaluate button text and sections are
 * visible. Its first-evaluation date also decides which evaluate screen the button opens, and an
 * EvaluateMsg with refresh set triggers only a new evaluation fetch.
 */
package com.solveria.fskclient.ui.caretaker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderDetailBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderDetail;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderEvaluateDetail;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.caretaker.model.EvaluateMsg;
import com.solveria.fskclient.widget.FSKLinearLayout;

import org.greenrobot.eventbus.Subscribe;

public class CaretakerOrderDetailActivity extends BaseTitleActivity {

    private ActivityCaretakerOrderDetailBinding mBinding;
    /**
     * Read from the "KEY_WORKORDER_CODE" extra and null when absent; sent with both requests and
     * handed on to whichever evaluate screen is opened.
     */
    private String workOrderCode;

    @Override
    protected int getContentResId() {
        return R.layout.activity_caretaker_order_detail;
    }

    @Override
    public void setBindingView(View resultView) {
        mBinding = DataBindingUtil.bind(resultView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            workOrderCode = intent.getStringExtra("KEY_WORKORDER_CODE");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("服务详情");
        // Only the detail is requested here; the evaluation request is chained from the detail's
        // success callback.
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        mBinding.evaluateLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // firstDateTv is only filled by setEvaluateDetail when a first evaluation exists,
                // so empty text means nothing has been evaluated yet and the first-evaluation
                // screen opens; otherwise the append screen opens.
                if (TextUtils.isEmpty(mBinding.firstDateTv.getText().toString().trim())) {
                    intent = new Intent(CaretakerOrderDetailActivity.this, CaretakerOrderEvaluateActivity.class);
                } else {
                    intent = new Intent(CaretakerOrderDetailActivity.this, CaretakerOrderEvaluateAgainActivity.class);
                }
                // Both evaluate screens read the code back under this same key.
                intent.putExtra("KEY_WORKORDER_CODE", workOrderCode);
                ActivityUtil.startActivity(CaretakerOrderDetailActivity.this, intent);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EvaluateMsg msg) {
        // Both evaluate screens post EvaluateMsg(true) after a successful submit; only the
        // evaluation part is refetched, not the order detail.
        if (msg.isRefresh()) {
            getOrderEvaluate();
        }
    }

    private void getOrderDetail() {
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setWorkorderCode(workOrderCode);
        caretakerParams.setDistinguishStatus("20");
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).findCaretakerOrderDetail(caretakerParams).compose(DefaultTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<CaretakerOrderDetail>>(this) {

            @Override
            public void onNext(BaseEntity<CaretakerOrderDetail> caretakerOrderDetailBaseEntity) {
                // Any non-"200" response is ignored, leaving the screen as it was; the evaluation
                // is fetched only after the detail succeeds.
                if (caretakerOrderDetailBaseEntity != null && caretakerOrderDetailBaseEntity.getStatusCode().equals("200")) {
                    setData(caretakerOrderDetailBaseEntity.getResponseData());
                    getOrderEvaluate();
                }
            }
        }));
    }

    /**
     * A null detail returns before any view changes. A gender of "1" picks the woman avatar; any
     * other value, including null, picks the man avatar.
     */
    private void setData(CaretakerOrderDetail item) {
        if (item == null) {
            return;
        }
        mBinding.setItem(item);
        if ("1".equals(item.getCareReceiverGender())) {
            mBinding.avatarImg.setImageDrawable(getResources().getDrawable(R.mipmap.caretaker_woman_avatar));
        } else {
            mBinding.avatarImg.setImageDrawable(getResources().getDrawable(R.mipmap.caretaker_man_avatar));
        }
        initServiceInfo(item);
        // Only entries with a non-empty signValue become rows, and the section is shown only if at
        // least one row was added. A null or empty list leaves healthLay's visibility as the
        // layout set it.
        if (item.getHealthList() != null && item.getHealthList().size() > 0) {
            boolean hasData = false;
            for (int i = 0; i < item.getHealthList().size(); i++) {
                if (!TextUtils.isEmpty(item.getHealthList().get(i).getSignValue())) {
                    addItemView(item.getHealthList().get(i), mBinding.healthItemLay);
                    hasData = true;
                }
            }
            mBinding.healthLay.setVisibility(hasData ? View.VISIBLE : View.GONE);
        }
        initMedicationList(item);

    }

    /**
     * Each signValue must hold at least four "|"-separated fields, or fields[3] throws. For example,
     * "A|B|C|是" becomes name "A" and value "按时，B，C". Any fourth field other than "是" gives "不按时".
     */
    private void initMedicationList(final CaretakerOrderDetail item) {
        // A null or empty list hides the whole medication section.
        if (item.getMedicationList() == null || item.getMedicationList().size() == 0) {
            mBinding.medicationLay.setVisibility(View.GONE);
        } else {
            mBinding.medicationLay.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getMedicationList().size(); i++) {
                // signValue holds pipe-separated fields; the fourth tells whether it is taken on time
                String fields[] = item.getMedicationList().get(i).getSignValue().split("\\|");
                // The list entries are overwritten in place with display text, so the fetched item
                // no longer holds the original pipe-separated value after this loop.
                item.getMedicationList().get(i).setSignName(fields[0]);
                String onTime = fields[3].equals("是") ? "按时" : "不按时";
                item.getMedicationList().get(i).setSignValue(onTime + "，" + fields[1] + "，" + fields[2]);
                addItemView(item.getMedicationList().get(i), mBinding.medicationItemLay);
            }
        }
    }


    private void initServiceInfo(CaretakerOrderDetail data) {
        // Clears earlier service rows so a repeated call does not stack duplicates; the five rows
        // below are then added in fixed order.
        mBinding.serviceItemLay.removeAllViews();

        CaretakerOrderDetail.SignListBean signListBean = new CaretakerOrderDetail.SignListBean();
        signListBean.setSignName("服务人员");
        signListBean.setSignValue(data.getCareGiverName());
        signListBean.setSignValueUnit("");
        addItemView(signListBean, mBinding.serviceItemLay);

        CaretakerOrderDetail.SignListBean signListBean2 = new CaretakerOrderDetail.SignListBean();
        signListBean2.setSignName("签入时间");
        signListBean2.setSignValue(data.getCheckinDate());
        signListBean2.setSignValueUnit("");
        addItemView(signListBean2, mBinding.serviceItemLay);

        CaretakerOrderDetail.SignListBean signListBean3 = new CaretakerOrderDetail.SignListBean();
        signListBean3.setSignName("签出时间");
        signListBean3.setSignValue(data.getCheckoutDate());
        signListBean3.setSignValueUnit("");
        addItemView(signListBean3, mBinding.serviceItemLay);

        CaretakerOrderDetail.SignListBean signListBean4 = new CaretakerOrderDetail.SignListBean();
        signListBean4.setSignName("服务时长");
        // The hour suffix is put into the value itself; the unit stays empty like the other rows.
        signListBean4.setSignValue(data.getPlanServiceDuration() + "小时");
        signListBean4.setSignValueUnit("");
        addItemView(signListBean4, mBinding.serviceItemLay);

        CaretakerOrderDetail.SignListBean signListBean5 = new CaretakerOrderDetail.SignListBean();
        signListBean5.setSignName("服务项目");
        signListBean5.setSignValue(data.getServiceItems());
        signListBean5.setSignValueUnit("");
        addItemView(signListBean5, mBinding.serviceItemLay);
    }

    /**
     * Each call inflates one row with no parent, so the row's own root layout params are not kept.
     * The MATCH_PARENT/WRAP_CONTENT params built here, with 9dp of vertical spacing converted to
     * pixels, are used instead.
     */
    private void addItemView(CaretakerOrderDetail.SignListBean data, FSKLinearLayout fskLinearLayout) {
        View itemView = LayoutInflater.from(CaretakerOrderDetailActivity.this).inflate(R.layout.activity_caretaker_order_detail_item, null);
        TextView titleTv = itemView.findViewById(R.id.titleTv);
        TextView contentTv = itemView.findViewById(R.id.contentTv);
        titleTv.setText(data.getSignName());
        // Value and unit are plain string concatenation, so a null unit would print as "null";
        // initServiceInfo sets "" for that reason.
        contentTv.setText(data.getSignValue() + data.getSignValueUnit());
        int margin = FSKMetricsUtil.dpToPx(CaretakerOrderDetailActivity.this, 9);
        FSKLinearLayout.LayoutParams params = new FSKLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setVerticalSpacing(margin);
        fskLinearLayout.addView(itemView, params);
    }

    private void getOrderEvaluate() {
        // The user is dereferenced without a check, so a logged-in user must be present.
        User user = UserHelper.getInstance().getUser();
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setWorkorderCode(workOrderCode);
        caretakerParams.setCustomerCode(user.getCustomerCode());
        caretakerParams.setCustomerFullName(user.getCustomerFullName());
        caretakerParams.setCustomerTel(user.getCustomerTel());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).findCaretakerOrderEvaluateDetail(caretakerParams).compose(DefaultTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<CaretakerOrderEvaluateDetail>>(this) {

            @Override
            public void onNext(BaseEntity<CaretakerOrderEvaluateDetail> caretakerOrderEvaluateDetailBaseEntity) {
                // As with the detail request, only a "200" response updates the evaluation views.
                if (caretakerOrderEvaluateDetailBaseEntity != null && caretakerOrderEvaluateDetailBaseEntity.getStatusCode().equals("200")) {
                    setEvaluateDetail(caretakerOrderEvaluateDetailBaseEntity.getResponseData());
                }
            }
        }));

    }

    private void setEvaluateDetail(CaretakerOrderEvaluateDetail item) {
        if (item == null) {
            return;
        }
        // Each rating string goes through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException.
        mBinding.evaluationScoreTv.setText(item.getEvaluationScore() + "分");
        mBinding.dressEtiquetteRatingbar.setStar(Integer.parseInt(item.getDressEtiquette()), false);
        mBinding.serviceAttitudeRatingbar.setStar(Integer.parseInt(item.getServiceAttitude()), false);
        mBinding.serviceSkillRatingbar.setStar(Integer.parseInt(item.getServiceSkill()), false);

        // With appendStatus "1", the evaluate button is hidden and both the first and appended
        // evaluations are shown. Otherwise the button stays, and an empty first date hides the
        // info block with "立即评价". A first date such as "2020-01-02" instead shows the first
        // evaluation, hides the append title and labels the button "追加评价".
        if ("1".equals(item.getAppendStatus())) {
            mBinding.evaluateLay.setVisibility(View.GONE);
            mBinding.evalutateInfoLay.setVisibility(View.VISIBLE);
            mBinding.appendEvaluationTitleTv.setVisibility(View.VISIBLE);
            // An empty first evaluation is shown as a fixed placeholder text rather than a blank
            // line.
            mBinding.firstEvaluationTv.setText(TextUtils.isEmpty(item.getFirstEvaluation()) ? "此用户没有填写评价" : item.getFirstEvaluation());
            mBinding.firstDateTv.setText(item.getFirstDate());
            mBinding.appendEvaluationTv.setText(item.getAppendEvaluation());
            mBinding.appendDateTv.setText(item.getAppendDate());
        } else {
            mBinding.evaluateLay.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getFirstDate())) {
                mBinding.evalutateInfoLay.setVisibility(View.GONE);
                mBinding.evaluateTv.setText("立即评价");
            } else {
                mBinding.evalutateInfoLay.setVisibility(View.VISIBLE);
                mBinding.appendEvaluationTitleTv.setVisibility(View.GONE);
                mBinding.evaluateTv.setText("追加评价");
                mBinding.firstEvaluationTv.setText(TextUtils.isEmpty(item.getFirstEvaluation()) ? "此用户没有填写评价" : item.getFirstEvaluation());
                mBinding.firstDateTv.setText(item.getFirstDate());
            }
        }
    }

}
