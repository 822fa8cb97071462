/*
 * Runs the settings screen. It shows the installed version name and wires four tappable areas: the
 * about screen, an update check, a web page for the user agreement, and a logout confirmation. The
 * update check posts an AppUpdateParams request. A non-null response with status "200" goes to
 * UpdateApp, which compares the installed version code with the server's version strings and
 * either shows a toast or passes an AppUpdate to UpdateManager. Logout runs only after the
 * dialog's positive button is pressed.
 */
package com.solveria.fskclient.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.igexin.sdk.PushManager;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKSystemUtils;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.appUpdate.model.AppUpdateParams;
import com.solveria.fskclient.appUpdate.model.AppUpdateResult;
import com.solveria.fskclient.databinding.ActivitySettingBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.login.FSKLoginActivity;

/**
 * 我的 设置
 */
public class MySettingActivity extends BaseTitleActivity {

    /**
     * Stays null until setBindingView binds the content view; initView and initListener both
     * dereference it, so binding must happen before either runs.
     */
    private ActivitySettingBinding mBinding;
    /**
     * Created on the first logout tap and reused for every later one.
     */
    private FSKDialog dialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void setBindingView(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("设置");
        // The label shows the version name, while UpdateApp compares the numeric version code from
        // the same utility class.
        mBinding.versionCodeTv.setText(FSKSystemUtils.getVersionName(activityContext));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mBinding.aboutLay.setOnClickListener(this);
        mBinding.versionUpdateLay.setOnClickListener(this);
        mBinding.privacyPolicyTv.setOnClickListener(this);
        mBinding.logoutLay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then routes by view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aboutLay:
                //关于
                ActivityUtil.startActivity(this, MyAboutActivity.class);
                break;

            case R.id.versionUpdateLay:
                //版本更新
                getAppVersion();
                break;
            case R.id.privacyPolicyTv:
                //用户协议和隐私政策
                BaseWebViewActivity.open(this, "http://test.app-host.example/html/fskClientAgreement.html", "用户协议和隐私政策");
                break;
            case R.id.logoutLay:
                //退出登录
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Picks one of three outcomes from two thresholds. For example, with current "1.2.3" (123) and
     * force "1.1.0" (110), an installed code of 100 is forced, 115 is optional and 123 or above
     * only shows the up-to-date toast.
     */
    private void UpdateApp(AppUpdateResult appUpdateResult) {
        //判断app版本号 如果app版本号比最低版本号还低则强制升级，如果比最低版本号大比最新版本号(升级版本号)小，可选升级
        int versionCode = FSKSystemUtils.getVersionCode(this);
        int currentCode = formatVersion(appUpdateResult.getCurrentVersion().getVersionNum());
        int lowForceCode = formatVersion(appUpdateResult.getForceVersion().getVersionNum());
        String newVersionUrl;
        String newVersionCode;
        String updateInfo;
        int forceUpdate;
        // Below the force threshold the current version's address and remark are still used, but
        // the flag is fixed at 1 whatever the server sent.
        if (versionCode < lowForceCode) {
            //强制升级
            newVersionUrl = appUpdateResult.getCurrentVersion().getAppAddress();
            newVersionCode = appUpdateResult.getCurrentVersion().getVersionNum();
            updateInfo = appUpdateResult.getCurrentVersion().getRemark();
            forceUpdate = 1;
        } else if (versionCode < currentCode) {
            //可选升级
            newVersionUrl = appUpdateResult.getCurrentVersion().getAppAddress();
            newVersionCode = appUpdateResult.getCurrentVersion().getVersionNum();
            updateInfo = appUpdateResult.getCurrentVersion().getRemark();
            // In the optional range the server's own isForceUpdate string decides the flag, using
            // the 0/1 meaning noted on the builder below.
            forceUpdate = Integer.parseInt(appUpdateResult.getCurrentVersion().getIsForceUpdate());
        } else {
            //已是最新版本
            FSKToastUtils.showShort("当前已是最新版本");
            return;
        }

        AppUpdate update = new AppUpdate.Builder()
                .newVersionUrl(newVersionUrl)
                .newVersionCode("V"+newVersionCode)
                .updateResourceId(R.layout.dialog_update)
                .updateTitle(R.string.update_title)
                .updateContentTitle(R.string.update_content_lb)
                .updateInfo(updateInfo)
                .isSilentMode(false)
                .forceUpdate(forceUpdate)//不强制升级 forceupadte=0 ;强制升级 forceupadte=1 ;
                .build();
        new UpdateManager().startUpdate(this, update);
    }

    // "1.2.3" -> 123，无法解析时返回0
    private int formatVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        // Dots are dropped and what remains is read as one integer, so "2.0.1" becomes 201; any
        // text left that is not a plain integer reaches the catch and yields 0.
        String digits = version.replace(".","");
        int formatCode = 0;
        try {
            formatCode = Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return formatCode;
    }

    private void getAppVersion() {
        AppUpdateParams appUpdateParams = new AppUpdateParams();
        appUpdateParams.setAppOs("10");

        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .getAppVersion(appUpdateParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<AppUpdateResult>>(this) {
                    @Override
                    public void onNext(BaseEntity<AppUpdateResult> appUpdateResultBaseEntity) {
                        if (null!=appUpdateResultBaseEntity){
                            if (appUpdateResultBaseEntity.getStatusCode().equals("200")) {
                                UpdateApp(appUpdateResultBaseEntity.getResponseData());
                            }
                        }
                    }
                })
        );
    }


    private void showLogoutDialog() {
        if (dialog == null) {
            dialog = new FSKDialog(activityContext);
        }
        // No listener is given for the cancel button, so cancelling only closes the dialog.
        dialog.showDialogWithCancel("", "您确定要退出登录吗？",
                new FSKDialog.DialogInterface.PositiveListener() {
                    @Override
                    public void onPositive() {
                        logout();
                    }
                }, null, "确定", "取消");
    }

    private void logout(){
        UserHelper.getInstance().logOut();
        // The customer code is read after logOut, so the push alias is unbound with whatever user
        // getUser returns at that point.
        String bindUserId = UserHelper.getInstance().getUser().getCustomerCode();
        PushManager.getInstance().unBindAlias(activityContext, bindUserId, false, "1");
        // After local logout and push unbinding, the login screen is opened.
        FSKLoginActivity.open(activityContext);
    }
}
