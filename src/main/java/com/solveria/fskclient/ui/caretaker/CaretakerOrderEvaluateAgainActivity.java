/*
 * Adds a follow-up evaluation to an already evaluated work order. On start it reads the work order
 * code and fetches the existing evaluation, showing its score and first text. The title bar's
 * right-hand action submits the trimmed append text. A "200" response posts EvaluateMsg(true),
 * closes the screen and shows a toast. Pressing back with unsaved text asks for confirmation
 * before leaving.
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
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityCaretakerOrderEvaluateAgainBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderEvaluateDetail;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.caretaker.model.EvaluateMsg;

public class CaretakerOrderEvaluateAgainActivity extends BaseTitleActivity {

    private ActivityCaretakerOrderEvaluateAgainBinding mBinding;
    private String workOrderCode;
    /**
     * Created once in initData and reused by every back-press confirmation.
     */
    private FSKDialog dialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_caretaker_order_evaluate_again;
    }

    @Override
    public void setBindingView(View resultView) {
        mBinding = DataBindingUtil.bind(resultView);
    }

    @Override
    protected void initData() {
        dialog = new FSKDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            workOrderCode = intent.getStringExtra("KEY_WORKORDER_CODE");
        }
        // Must come after workOrderCode is read above, since the request sends that code.
        getOrderEvaluate();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("追加评价");
        setRightTitle("提交");
    }

    @Override
    protected void initListener() {
        // The submit control is the title bar's right-hand text set by setRightTitle in initView;
        // mTitleBinding comes from the base class.
        mTitleBinding.titleBar.tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderEvaluate();
            }
        });
    }

    private void getOrderEvaluate() {
        User user = UserHelper.getInstance().getUser();
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setWorkorderCode(workOrderCode);
        caretakerParams.setCustomerCode(user.getCustomerCode());
        // This fetch sends the full name as stored, with no phone fallback, unlike the submit
        // request below.
        caretakerParams.setCustomerFullName(user.getCustomerFullName());
        caretakerParams.setCustomerTel(user.getCustomerTel());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).findCaretakerOrderEvaluateDetail(caretakerParams).compose(DefaultTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<CaretakerOrderEvaluateDetail>>(this) {

            @Override
            public void onNext(BaseEntity<CaretakerOrderEvaluateDetail> caretakerOrderEvaluateDetailBaseEntity) {
                if (caretakerOrderEvaluateDetailBaseEntity != null && caretakerOrderEvaluateDetailBaseEntity.getStatusCode().equals("200")) {
                    setData(caretakerOrderEvaluateDetailBaseEntity.getResponseData());
                }
            }
        }));

    }

    /**
     * A null evaluation returns early, leaving the score and text views as laid out.
     */
    private void setData(CaretakerOrderEvaluateDetail item) {
        if (item == null) {
            return;
        }
        // Only the score and the first evaluation text are shown here; the three star ratings are
        // not displayed on this screen.
        mBinding.scoreTv.setText(item.getEvaluationScore() + "分");
        if (TextUtils.isEmpty(item.getFirstEvaluation())) {
            mBinding.evaluateContentTv.setText("此用户没有填写评价");
        } else {
            mBinding.evaluateContentTv.setText(item.getFirstEvaluation());
        }
    }

    private void OrderEvaluate() {
        User user = UserHelper.getInstance().getUser();
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setWorkorderCode(workOrderCode);
        caretakerParams.setCustomerCode(user.getCustomerCode());
        caretakerParams.setCustomerFullName(TextUtils.isEmpty(user.getCustomerFullName()) ? user.getCustomerTel() : user.getCustomerFullName());
        caretakerParams.setCustomerTel(user.getCustomerTel());
        // The trimmed append text is sent even when empty; no check blocks an empty submission.
        caretakerParams.setAppendEvaluation(mBinding.evaluateEt.getText().toString().trim());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).updateWorkorderEvaluationForAppend(caretakerParams).compose(DefaultTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {

            @Override
            public void onNext(BaseEntity<Object> objectBaseEntity) {
                if (objectBaseEntity != null && objectBaseEntity.getStatusCode().equals("200")) {
                    // Posting before finish lets the detail screen refetch and switch to showing
                    // both evaluations.
                    EventBusUtil.postEvent(new EvaluateMsg(true));
                    finish();
                    FSKToastUtils.showShort("评价成功");
                }
            }
        }));

    }

    @Override
    public void onBackPressed() {
        // Trimming means whitespace-only input counts as empty, so back then leaves without a
        // prompt.
        if (!TextUtils.isEmpty(mBinding.evaluateEt.getText().toString().trim())) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }


    private void showDialog() {
        // Only the positive choice closes the screen; no listener is given for cancel here, so
        // this code does nothing further on that choice.
        dialog.showDialogWithCancel("确认要退出评价？", "退出后编辑过的内容将不保存", new FSKDialog.DialogInterface.PositiveListener() {

            @Override
            public void onPositive() {
                finish();
            }
        });
    }
}
