/*
 * Lets a logged-in user change the password with an SMS code. initData loads the stored user,
 * initView shows that user's phone, and two click listeners drive the flow. sendCode asks the
 * server for a code and, once that request completes, starts a 60-second countdown that gates the
 * next request through isSendCode. savePwd checks the code and both password fields, then sends
 * the change request; a "200" status posts ReloginEvent and closes the screen. onDestroy cancels
 * the countdown.
 */
package com.solveria.fskclient.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.event.ReloginEvent;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityChangePwdBinding;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.login.model.LoginParams;

/**
 * <p>修改密码</p>
 *
 */


public class ChangePasswordActivity extends BaseTitleActivity {
    ActivityChangePwdBinding mBinding;
    User user;

    /**
     * True while a code may be requested. It is cleared when a code request completes and set
     * again only by the countdown's onFinish.
     */
    private boolean isSendCode = true;
    /**
     * Counts 60 seconds in 1-second steps and shows the seconds left on the code button; this one
     * instance is reused, and each start() restarts it from 60 seconds.
     */
    CountDownTimer timer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42,700 ms left shows "42".
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            mBinding.codeTv.setText(second);
        }

        @Override
        public void onFinish() {
            // Reopens code sending once the full 60 seconds run out and replaces the number with
            // the resend text.
            isSendCode = true;
            mBinding.codeTv.setText("重新发送");
        }

    };



    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        // initView and savePwd both read this user, so it must be loaded before either runs.
        user = UserHelper.getInstance().getUser();
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        getTitleTextView().setText("修改密码");
        // Prefills the phone field; sendCode reads this field, so an edited number is where the
        // code is requested for.
        mBinding.phoneEt.setText(user.getCustomerTel());
    }

    @Override
    protected void initListener() {
        mBinding.codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during the countdown fall through without any request.
                if (isSendCode) {
                    sendCode();
                }
            }
        });
        mBinding.saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePwd();
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_change_pwd;
    }

    private void savePwd(){
        // The code is taken untrimmed, while both passwords below are trimmed.
        String code = mBinding.verificationCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toast(this, "请输入验证码");
            return;
        }
        // Trimming means "abc " and "abc" count as the same password, and an all-space entry
        // counts as empty.
        String pwd = mBinding.pwdTv.getText().toString().trim();
        String confirmPwd = mBinding.confirmPwdTv.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }
        // pwd is already known to be non-empty here, so an empty confirmation always fails this
        // check.
        if (!pwd.equals(confirmPwd)) {
            ToastUtil.toast(this, "密码输入不一致");
            return;
        }
        LoginParams loginParams = new LoginParams();
        // Uses the same verification type, "30", as sendCode; the phone sent is the stored user's,
        // not the one typed in phoneEt.
        loginParams.setVerificationCodeType("30");
        loginParams.setCustomerTel(user.getCustomerTel());
        loginParams.setVerifyCode(code);
        loginParams.setPassword(pwd);
        loginParams.setCustomerCode(user.getCustomerCode());
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class).changePwd(loginParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }


                    @Override
                    public void onNext(BaseEntity<Object> info) {
                        // Only status "200" counts as success; any other status leaves the screen
                        // open with its input as entered.
                        if(info == null) return;
                        if(info.getStatusCode().equals("200")){
                            FSKToastUtils.showShort("修改成功");
                            // ReloginEvent reaches EventBus subscribers before finish closes this
                            // screen.
                            EventBusUtil.postEvent(new ReloginEvent());
                            finish();
                        }
                    }
                }));
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Reads the phone field, not the stored user, so the code is requested for whatever number
        // is shown.
        String phone = mBinding.phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(this, "请输入手机号码");
            return;
        }
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        params.setVerificationCodeType("30");
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class).getSMCode(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(ChangePasswordActivity.this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The countdown starts only on completion; under RxJava an error ends the
                        // stream without onCompleted, so a failed request leaves the button
                        // clickable for another try.
                        super.onCompleted();
                        isSendCode = false;
                        timer.start();
                    }


                    @Override
                    public void onNext(BaseEntity<String> code) {
                        // In debug builds only, the code from the response is copied into the code
                        // field.
                        if(FSKBaseApplication.getInstance().isDebug()){
                            mBinding.verificationCode.setText(code.getResponseData());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer write to the binding of a destroyed
        // screen.
        timer.cancel();
    }
}
