/*
 * Resets a password for a phone number the user types in, without reading any stored user.
 * sendCode requests an SMS code of type "40" and, once that request completes, starts a 60-second
 * countdown that closes code sending through isSendCode until onFinish. savePwd checks phone, code
 * and both passwords, then sends the reset with the same type "40". A "200" status closes the
 * screen, and onDestroy cancels the countdown.
 */
package com.solveria.fskclient.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityForgetPwdBinding;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.login.model.LoginParams;

/**
 * <p>忘记密码</p>
 *
 */


public class ForgetPasswordActivity extends BaseTitleActivity {
    ActivityForgetPwdBinding mBinding;

    /**
     * Gates the code button: false from a completed code request until onFinish.
     */
    private boolean isSendCode = true;
    /**
     * 60 seconds in 1-second steps; whole seconds are shown by truncation, e.g. 42,700 ms shows
     * "42".
     */
    CountDownTimer timer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            mBinding.codeTv.setText(second);
        }

        @Override
        public void onFinish() {
            // Sending reopens only when the countdown runs out.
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

    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        getTitleTextView().setText("忘记密码");

    }

    @Override
    protected void initListener() {
        mBinding.codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown runs, clicks are dropped without a request.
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
        return R.layout.activity_forget_pwd;
    }

    private void savePwd(){
        // Neither phone nor code is trimmed, whereas the passwords are.
        String phone = mBinding.phoneEt.getText().toString();
        String code = mBinding.verificationCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toast(this, "请输入验证码");
            return;
        }
        // Trimmed, so "abc " matches "abc" and an all-space password is refused as empty.
        String pwd = mBinding.pwdTv.getText().toString().trim();
        String confirmPwd = mBinding.confirmPwdTv.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }
        // pwd is non-empty here, so an empty confirmation always fails this check.
        if (!pwd.equals(confirmPwd)) {
            ToastUtil.toast(this, "密码输入不一致");
            return;
        }
        LoginParams loginParams = new LoginParams();
        loginParams.setVerificationCodeType("40");
        // Both this request and sendCode read phoneEt, each at the moment of its own click.
        loginParams.setCustomerTel(phone);
        loginParams.setVerifyCode(code);
        loginParams.setPassword(pwd);
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class).forgetPwd(loginParams)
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
                        // Only status "200" closes the screen; no toast or event is posted here,
                        // unlike the password change screen.
                        if(info == null) return;
                        if(info.getStatusCode().equals("200")){
                            finish();
                        }
                    }
                }));
    }
    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = mBinding.phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(this, "请输入手机号码");
            return;
        }
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        params.setVerificationCodeType("40");
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class).getSMCode(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(ForgetPasswordActivity.this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The countdown starts only on completion; a stream that ends in an error
                        // skips it and leaves the button usable.
                        super.onCompleted();
                        isSendCode = false;
                        timer.start();
                    }


                    @Override
                    public void onNext(BaseEntity<String> code) {
                        // Debug builds only: the returned code is prefilled into the code field.
                        if(FSKBaseApplication.getInstance().isDebug()){
                            mBinding.verificationCode.setText(code.getResponseData());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not update the binding after the screen is gone.
        timer.cancel();
    }
}
