/*
 * Signs a user in by phone number with either an SMS code or a password. The mode lives in
 * isPwdLogin and LOGIN_TYPE, which the switch button flips together with which input rows are
 * shown; login validates only the fields of the current mode and sends them. On success doLogin
 * marks and stores the user, posts LoginSuccessEvent, passes this activity to the application's
 * removeActivty and binds a push alias. Code requests are gated by isSendCode and a 60-second
 * countdown, and backing out posts LoginCancelEvent. A user agreement dialog shows on open unless
 * a stored flag is set.
 */
package com.solveria.fskclient.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.igexin.sdk.PushManager;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.StatusBarUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.event.LoginCancelEvent;
import com.solveria.fskbaselibrary.event.LoginSuccessEvent;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityLoginBinding;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.login.model.LoginModel;
import com.solveria.fskclient.ui.login.model.LoginParams;

/**
 * <p>登陆</p>
 */
public class FSKLoginActivity extends BaseTitleActivity {
    ActivityLoginBinding binding;
    private LoginModel loginModel;
    private FSKDialog dialog;
    /**
     * Gates the code button: false from a completed code request until the countdown ends.
     */
    private boolean isSendCode = true;
    private String LOGIN_TYPE = "20";//登录方式 10-密码 20-短信登录
    /**
     * Starts false, matching LOGIN_TYPE "20", so the screen opens in SMS mode; the two must change
     * together, as onClick does.
     */
    private boolean isPwdLogin = false;


    /**
     * 60 seconds in 1-second ticks; onTick shows whole seconds left, e.g. 42,700 ms shows "42",
     * and onFinish reopens sending with the resend text.
     */
    CountDownTimer timer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            binding.codeTv.setText(second);
        }

        @Override
        public void onFinish() {
            isSendCode = true;
            binding.codeTv.setText("重新发送");
        }

    };

    /**
     * 调用登陆页面
     * @param activity
     */
    public static void open(Activity activity){
        // Static entry point, so any Activity can open the login screen with one call.
        Intent intent = new Intent(activity, FSKLoginActivity.class);
        ActivityUtil.startActivity(activity,intent);
    }

    @Override
    public void setBindingView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar is hidden, so this screen draws without the base title.
        hideTitleBar();
        StatusBarUtil.setStatusBarColor(FSKLoginActivity.this,Color.parseColor("#2AF259"));
        // Runs on every creation; showAgreementDialog itself decides whether anything is shown.
        showAgreementDialog();
    }

    @Override
    protected void initListener() {
        // The activity itself handles all four clicks, dispatched by view id in onClick.
        binding.forgetPwdLay.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);
        binding.switchType.setOnClickListener(this);
        binding.codeTv.setOnClickListener(this);
    }

    @Override
    public String getCustomStatusBarColor() {
        return "#30F355";
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs first, so it still sees every click before the id switch.
        super.onClick(v);
        switch (v.getId()){
            case R.id.switchType:
                // Each press flips the mode; the button text then names the other mode the user
                // can switch to.
                isPwdLogin = !isPwdLogin;
                if (isPwdLogin) {
                    LOGIN_TYPE = "10";
                    binding.switchType.setText("短信验证码登录");
                    binding.verificationCodeLay.setVisibility(View.GONE);
                    binding.pwdLay.setVisibility(View.VISIBLE);
                    binding.forgetPwdLay.setVisibility(View.VISIBLE);
                } else {
                    LOGIN_TYPE = "20";
                    binding.switchType.setText("账号密码登录");
                    binding.verificationCodeLay.setVisibility(View.VISIBLE);
                    binding.pwdLay.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the forget-password row's space, so the
                    // layout does not shift between modes.
                    binding.forgetPwdLay.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.loginBtn:
                login();
                break;
            case R.id.forgetPwdLay:
                ActivityUtil.startActivity(FSKLoginActivity.this,ForgetPasswordActivity.class);
                break;
            case R.id.codeTv:
                if (isSendCode) {
                    sendCode();
                }
                break;
            default:
                break;
        }
    }

    private void login(){
        // All three fields are read, but only the one for the current mode is checked and sent;
        // none is trimmed.
        String phone = binding.phoneEt.getText().toString();
        String code = binding.verificationCode.getText().toString();
        String password = binding.passwordEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(FSKLoginActivity.this, "请输入手机号码");
            return;
        }
        // Example: in password mode an empty code field passes, while an empty password stops here
        // with a toast.
        if (LOGIN_TYPE.equals("10")) {//密码登录
            if(TextUtils.isEmpty(password)){
                ToastUtil.toast(FSKLoginActivity.this, "请输入密码");
                return;
            }
        } else {//短信登录
            if (TextUtils.isEmpty(code)) {
                ToastUtil.toast(FSKLoginActivity.this, "请输入验证码");
                return;
            }
        }
        LoginParams loginParams = new LoginParams();

        loginParams.setLoginType(LOGIN_TYPE);
        loginParams.setCustomerTel(phone);

        if (LOGIN_TYPE.equals("10")) {
            loginParams.setPassword(password);
        } else {
            loginParams.setVerifyCode(code);
        }
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class).login(loginParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<User>>(FSKLoginActivity.this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }


                    @Override
                    public void onNext(BaseEntity<User> info) {
                        // Hands the user from the response to doLogin.
                        doLogin(info.getResponseData());
                    }
                }));
    }

    private void doLogin(User user){
        // The user is marked logged in before it is stored, so the stored copy already carries the
        // flag when LoginSuccessEvent goes out.
        user.setLoginIn(true);
        UserHelper.getInstance().setUser(user);
        EventBusUtil.postEvent(new LoginSuccessEvent());
        FSKBaseApplication.getInstance().removeActivty(this);
        // Runs last, after setUser, because bindAlias reads the customer code back from
        // UserHelper.
        bindAlias();
    }
    //绑定别名
    private void bindAlias(){
        String customerCode = UserHelper.getInstance().getUser().getCustomerCode();
        // With an empty or missing customer code no alias is bound.
        if(!TextUtils.isEmpty(customerCode)){
            PushManager.getInstance().bindAlias(FSKLoginActivity.this,customerCode);
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = binding.phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(FSKLoginActivity.this, "请输入手机号码");
            return;
        }
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        params.setVerificationCodeType("20"); //登陆获取验证码为 20
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class).getSMCode(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(FSKLoginActivity.this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Only a completed request starts the countdown; a request that ends in
                        // onError leaves sending open.
                        isSendCode = false;
                        timer.start();
                    }


                    @Override
                    public void onNext(BaseEntity<String> code) {
                        // Debug builds only: the returned code is filled into the code field.
                        if(FSKBaseApplication.getInstance().isDebug()){
                            binding.verificationCode.setText(code.getResponseData());
                        }
                    }
                }));
    }

    private void showAgreementDialog(){
        // Skips the dialog once the stored boolean KEY_IS_SHOW_AGREEMENT is true; with no stored
        // value the default false lets it show.
        if(SharedPreferenceManager.getInstance().getBoolean("KEY_IS_SHOW_AGREEMENT",false))
            return;
        new FSKDialog(FSKLoginActivity.this).userAgreementDialog();
    }


    @Override
    public void onBackPressed() {
        // The cancel event goes out before super.onBackPressed closes the screen.
        EventBusUtil.postEvent(new LoginCancelEvent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the destroyed screen's binding.
        timer.cancel();
    }
}
