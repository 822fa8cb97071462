/*
 * Collects and submits a first evaluation for a work order. It has three star ratings, which all
 * start at five and track the rating bars, plus free text. These are sent with the work order code
 * and the current user's details. On a "200" response it posts EvaluateMsg(true) so the detail
 * screen refetches the evaluation, then closes with a toast.
 */
package com.solveria.fskclient.ui.caretaker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderEvaluateBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.caretaker.model.EvaluateMsg;
import com.solveria.fskclient.widget.RatingBarView;

public class CaretakerOrderEvaluateActivity extends BaseTitleActivity {

    private ActivityCaretakerOrderEvaluateBinding mBinding;
    /**
     * Defaults of five stars; initStarData pushes them into the bars so an untouched bar submits
     * exactly what it shows.
     */
    private int dressEtiquette = 5;
    private int serviceAttitude = 5;
    private int serviceSkill = 5;
    private String workOrderCode;

    @Override
    protected int getContentResId() {
        return R.layout.activity_caretaker_order_evaluate;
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
        // initStarData writes through mBinding, so the binding must already be set when initData
        // runs.
        initStarData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("服务评价");
    }

    private void initStarData() {
        mBinding.dressEtiquetteRatingbar.setStar(dressEtiquette, false);
        mBinding.serviceAttitudeRatingbar.setStar(serviceAttitude, false);
        mBinding.serviceSkillRatingbar.setStar(serviceSkill, false);
    }

    @Override
    protected void initListener() {
        mBinding.dressEtiquetteRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int stars) {
                // Each listener only stores the latest star count; the three values are read once,
                // when the form is submitted.
                dressEtiquette = stars;
            }
        });
        mBinding.serviceAttitudeRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int stars) {
                serviceAttitude = stars;
            }
        });
        mBinding.serviceSkillRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int stars) {
                serviceSkill = stars;
            }
        });
        mBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderEvaluate();
            }
        });
    }

    private void OrderEvaluate() {
        User user = UserHelper.getInstance().getUser();
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setWorkorderCode(workOrderCode);
        caretakerParams.setCustomerCode(user.getCustomerCode());
        // An empty full name falls back to the phone number. For example, a name of "" with phone
        // "13800000000" sends "13800000000" as the name.
        caretakerParams.setCustomerFullName(TextUtils.isEmpty(user.getCustomerFullName()) ? user.getCustomerTel() : user.getCustomerFullName());
        caretakerParams.setCustomerTel(user.getCustomerTel());
        // The ratings are sent as strings, e.g. 4 becomes "4", which the detail screen later
        // parses back with Integer.parseInt.
        caretakerParams.setDressEtiquette(dressEtiquette + "");
        caretakerParams.setServiceAttitude(serviceAttitude + "");
        caretakerParams.setServiceSkill(serviceSkill + "");
        // Trimmed text may be empty; the detail screen shows a placeholder for an empty first
        // evaluation.
        caretakerParams.setFirstEvaluation(mBinding.evaluateEt.getText().toString().trim());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).addWorkorderEvaluation(caretakerParams).compose(DefaultTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {

            @Override
            public void onNext(BaseEntity<Object> objectBaseEntity) {
                if (objectBaseEntity != null && objectBaseEntity.getStatusCode().equals("200")) {
                    // The event is posted before finish so the detail screen can refresh its
                    // evaluation when this screen closes.
                    EventBusUtil.postEvent(new EvaluateMsg(true));
                    finish();
                    FSKToastUtils.showShort("评价成功");
                }
            }
        }));
    }
}
