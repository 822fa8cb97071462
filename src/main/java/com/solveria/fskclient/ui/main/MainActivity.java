/*
 * Runs the app's main screen: a ViewPager of three pages (home, orders, mine) switched by a radio
 * group, with the order and mine tabs gated behind login. onCreate opens the login screen when no
 * user is logged in, requests runtime permissions, and prompts once for notifications. It then
 * binds the layout, builds the pages and the tab listener, and selects the home tab. Last it
 * fetches the area list when the local database has none, checks for an app update and binds a
 * push alias to the customer code. clickIndex carries the tapped tab across a login, and
 * LoginSuccessEvent reselects it.
 */
package com.solveria.fskclient.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.igexin.sdk.PushManager;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.solveria.fskbaselibrary.Utils.FSKSystemUtils;
import com.solveria.fskbaselibrary.Utils.LogUtils;
import com.solveria.fskbaselibrary.Utils.NetUtil;
import com.solveria.fskbaselibrary.Utils.StatusBarUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.event.LoginCancelEvent;
import com.solveria.fskbaselibrary.event.LoginSuccessEvent;
import com.solveria.fskbaselibrary.event.ReloginEvent;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.model.db.CityArea;
import com.solveria.fskbaselibrary.model.params.base.BaseParams;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.widget.SystemBarTintManager;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.appUpdate.model.AppUpdateParams;
import com.solveria.fskclient.appUpdate.model.AppUpdateResult;
import com.solveria.fskclient.database.fsk.db.DaoSession;
import com.solveria.fskclient.databinding.MainActLayoutBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.login.FSKLoginActivity;
import com.solveria.fskclient.ui.mine.fragment.MineFragment;
import com.solveria.fskclient.ui.order.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private MainActLayoutBinding mBinding;
    /**
     * Pages in tab order; indices 0, 1 and 2 match the setCurrentItem calls in initListener and
     * the cases in the LoginSuccessEvent handler.
     */
    private ArrayList<Fragment> list;
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long mExitTime;
    private MyFragmentPagerAdapter adapter;
    private FSKDialog dialog;
    protected SystemBarTintManager tintManager;
    HomeFragment homeFragment;
    OrderListFragment orderListFragment;
    MineFragment myFragment;
    private final int OVERLAY_PERMISSION_REQ_CODE = 2500; // 权限请求码
    private final int LOCATION_PERMISSION_REQ_CODE = 3500; // 权限请求码
    private final int RC_PERMISSION_CODE = 4500;
    /**
     * Index of the last login-gated tab tapped (1 orders, 2 mine), kept so that a later login can
     * return to it.
     */
    private int clickIndex = 0;

    /**
     * The drawer slides from the end edge; openDrawer, closeDrawer and both back handlers use this
     * same value.
     */
    private final int gravity = Gravity.END;

    final FragmentManager fragmentManager = getSupportFragmentManager();
    final FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment currentFragment = new Fragment();


    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public boolean addToActivities() {
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.transparent));
        }
    }

    private void setStatusBarSpace() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LogUtils.i("tint" + statusBarHeight);
        }
    }

    protected void initListener() {
        // Pages change without animation. Unlogged taps on orders or mine check the home radio
        // button instead, which re-enters this listener with rbIndex and shows page 0, then open
        // the login screen.
        mBinding.rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbIndex:
                        mBinding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rbOrder:
                        // Recorded before the login check, so a login that succeeds later can
                        // still reopen this tab.
                        clickIndex = 1;
                        if (UserHelper.getInstance().getUser().isLoginIn()) {
                            mBinding.viewPager.setCurrentItem(1, false);
                        } else {
                            mBinding.rbIndex.setChecked(true);
                            FSKLoginActivity.open(MainActivity.this);
                        }
                        break;
                    case R.id.rbMine:
                        clickIndex = 2;
                        if (UserHelper.getInstance().getUser().isLoginIn()) {
                            mBinding.viewPager.setCurrentItem(2, false);
                        } else {
                            mBinding.rbIndex.setChecked(true);
                            FSKLoginActivity.open(MainActivity.this);
                        }
                        break;
                }
            }
        });
    }

    public void openDrawer() {
        // Works even though initView locks the drawer closed, because the lock only blocks user
        // swipes.
        mBinding.drawerLayout.openDrawer(gravity);
    }

    public void closeDrawer() {
        mBinding.drawerLayout.closeDrawer(gravity);
    }

    protected void initView(Bundle savedInstanceState) {
        // Pages are created here once and held in list; the adapter returns these same instances.
        list = new ArrayList<>();
        homeFragment = new HomeFragment();
        orderListFragment = OrderListFragment.getInstance(this, 0);
        myFragment = new MineFragment();
        list.add(homeFragment);
        list.add(orderListFragment);
        list.add(myFragment);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        // Locked closed so the drawer can be opened only by code through openDrawer.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Serves the fragments in list by position, so getCount is 3 once initView has run.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings screen that showMissingPermissionDialog opens; on
        // Android 6.0 and above it toasts whether GPS is on now.
        if (requestCode == LOCATION_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ToastUtil.toast(activityContext, NetUtil.isGpsEnabled(activityContext) ? "开启GPS成功" : "开启GPS失败");
            }
        } else if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // SYSTEM_ALERT_WINDOW 权限请求失败，应用需要做出相应处理。
                    Toast.makeText(activityContext, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activityContext, "悬浮窗权限授予成功！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A fullscreen Jzvd video takes the back action first, then an open drawer; otherwise the
        // activity finishes.
        if (Jzvd.backPress()) {
            return;
        }
        if (mBinding.drawerLayout.isDrawerOpen(gravity)) {
            closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideable(false);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Login is only opened on top; the rest of onCreate still runs, so the tabs exist behind
        // the login screen.
        if (!UserHelper.getInstance().getUser().isLoginIn()) {
            FSKLoginActivity.open(this);
        }
        requestPermissions();//请求拍照、存储、定位等权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            checkNotificationEnabled();//检测是否允许通知
        }
        // The binding must exist before initView and initListener, which both use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.main_act_layout);
        initView(savedInstanceState);
        initListener();
        // Checked after initListener so that the listener fires and shows page 0.
        mBinding.rbIndex.setChecked(true);
        getAllArea();
        getAppVersion();
        bindAlias();
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessEvent event) {
        // A checkIndex of 0 or more from the event overrides the stored tab; a negative one keeps
        // clickIndex.
        if (event != null && event.getCheckIndex() >= 0) {
            clickIndex = event.getCheckIndex();
        }
        // Checking rbOrder or rbMine re-enters the tab listener, which now moves the pager if the
        // user is logged in; index 0 or any other value leaves the current tab.
        switch (clickIndex) {
            case 1:
                mBinding.rbOrder.setChecked(true);
                break;
            case 2:
                mBinding.rbMine.setChecked(true);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(LoginCancelEvent event) {
        // Returns to home, since the gated tab the user tapped cannot be shown without login.
        mBinding.rbIndex.setChecked(true);
    }

    private void getAllArea() {
        DaoSession daoSession = ((FSKBaseApplication) getApplication()).getDaoSession();
        List<CityArea> list = daoSession.loadAll(CityArea.class);
        // Any stored CityArea row skips the request, so the area list is downloaded only while the
        // table is empty.
        if (list.size() > 0) {
            return;
        }
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .getAllArea(new BaseParams())
                .compose(DefaultTransformer.<BaseEntity<List<CityArea>>>create())
                .subscribe(new ApiSubscriber<BaseEntity<List<CityArea>>>(this) {

                    @Override
                    public void onNext(BaseEntity<List<CityArea>> entity) {
                        // Only status code "200" is stored; other responses are dropped here.
                        if (entity != null && entity.getStatusCode().equals("200")) {
                            List<CityArea> list = entity.getResponseData();
                            DaoSession daoSession = ((FSKBaseApplication) getApplication()).getDaoSession();
                            // All rows are written in one transaction; insertOrReplace overwrites
                            // rows that share a key, so duplicates in the response do not fail the
                            // insert.
                            daoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0, l = list.size(); i < l; i++) {
                                        daoSession.insertOrReplace(list.get(i));
                                    }
                                }
                            });
                        }
                    }
                }));
    }

    private void requestPermissions() {
        String[] perms = {
                Manifest.permission.CAMERA, //相机
                Manifest.permission.READ_EXTERNAL_STORAGE,//访问您设备上的照片、媒体内容和文件
                Manifest.permission.ACCESS_FINE_LOCATION,//使用精确位置(GPS 和网络定位信息)
                Manifest.permission.READ_PHONE_STATE,//读取手机状态
                Manifest.permission.ACCESS_COARSE_LOCATION,//使用大致位置(网络定位信息)
                Manifest.permission.WRITE_EXTERNAL_STORAGE //访问您设备上的照片、媒体内容和文件
        };
        // Requests all six permissions together when any of them is missing; results arrive
        // through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "应用需要获取你的拍照、定位权限",
                    RC_PERMISSION_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("如果需要精确定位，请打开GPS定位");

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings result returns with LOCATION_PERMISSION_REQ_CODE and is
                        // handled in onActivityResult.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, LOCATION_PERMISSION_REQ_CODE);
                        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    //检测是否允许通知
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void checkNotificationEnabled() {
        boolean isOpened = isNotificationEnabled(this);
        // The flag is saved as true before the dialog appears, so the prompt shows at most once
        // per install, whatever the user chooses.
        boolean isShow = SharedPreferenceManager.getInstance().getBoolean("KEY_IS_SHOW_NOTIFICATION", false);
        Log.i("fsk_log", "is notification enabled: " + isOpened);
        if (!isOpened && !isShow) {
            SharedPreferenceManager.getInstance().setBoolean("KEY_IS_SHOW_NOTIFICATION", true);
            goSetting();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    private void goSetting() {
        // Reused across calls so that only one FSKDialog instance is created.
        if (dialog == null) {
            dialog = new FSKDialog(this);
        }
        dialog.showDialogWithCancel("通知栏权限", "当前应用未开启消息通知，去开启", new FSKDialog.DialogInterface.PositiveListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent();
                int apiLevel = Build.VERSION.SDK_INT;
                if (apiLevel >= Build.VERSION_CODES.O) {//8.0及以上可以直接跳到通知页面
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else {
                    // Before Android 5.0 the app details page is opened instead, addressed by a
                    // package: URI.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    public void askForPermission() {
        // Sets the "ask_for_permission" preference to false on every call, before the overlay
        // check.
        SharedPreferenceManager.getInstance().setBoolean("ask_for_permission", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog appears only when overlay permission is missing on Android 6.0 and above;
            // on older versions nothing is shown.
            if (!Settings.canDrawOverlays(this)) {
                showOverLayMissingPermissionDialog();
            }
        }
    }

    private void showOverLayMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("如果需要弹窗提示，请给予悬浮窗的权限");

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void getAppVersion() {
        AppUpdateParams params = new AppUpdateParams();
        params.setAppOs("10");
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .getAppVersion(params)
                .compose(DefaultTransformer.<BaseEntity<AppUpdateResult>>create())
                .subscribe(new ApiSubscriber<BaseEntity<AppUpdateResult>>(this) {

                    @Override
                    public void onNext(BaseEntity<AppUpdateResult> entity) {
                        // Only status code "200" leads to the update check in UpdateApp.
                        if (entity != null && entity.getStatusCode().equals("200")) {
                            AppUpdateResult result = entity.getResponseData();
                            UpdateApp(result);
                        }
                    }
                }));
    }

    private void bindAlias() {
        String customerCode = UserHelper.getInstance().getUser().getCustomerCode();
        // Without a customer code, no alias is bound.
        if (TextUtils.isEmpty(customerCode))
            return;
        PushManager.getInstance().bindAlias(this, customerCode);
    }

    @Subscribe
    public void onEventMainThread(ReloginEvent event) {
        // Runs exit on the application, clears the user with logOut, then opens login from this
        // activity.
        FSKBaseApplication.getInstance().exit();
        UserHelper.getInstance().logOut();
        FSKLoginActivity.open(this);
    }

    /**
     * A fullscreen video, then an open drawer, takes the back key first, as in onBackPressed.
     * Otherwise back must be pressed twice within 2000 ms to finish. mExitTime starts at 0, so
     * the first press always toasts. Example: a press at 10000 toasts, a press at 11500 finishes
     * (1500 ≤ 2000), and a press at 12100 would toast again. Returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }
            if (mBinding.drawerLayout.isDrawerOpen(gravity)) {
                closeDrawer();
                return true;
            }
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.toast(activityContext, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void UpdateApp(AppUpdateResult result) {
        // The installed version code is compared with server version strings turned into integers
        // by formatVersion.
        int curVer = FSKSystemUtils.getVersionCode(this);
        int currentVersion = formatVersion(result.getCurrentVersion().getVersionNum());
        int forceVersion = formatVersion(result.getForceVersion().getVersionNum());
        String url = null;
        String currentVer = null;
        String remark = null;
        int forceUpdate = 0;
        // Forced update applies when the installed code is below the force version. Example:
        // installed 100, force "1.1.0" gives 110 and current "1.3.0" gives 130, so the update is
        // forced. With 120 installed it falls to the next branch as optional, and with 130 or more
        // it returns.
        if (curVer < forceVersion) {
            //强制更新，强制更新版本
            url = result.getCurrentVersion().getAppAddress();
            currentVer = result.getCurrentVersion().getVersionNum();
            remark = result.getCurrentVersion().getRemark();
            // Both branches offer the current version's address and remark; only the force flag
            // differs.
            forceUpdate = 1;
        } else if (curVer < currentVersion) {
            //非强制更新
            url = result.getCurrentVersion().getAppAddress();
            currentVer = result.getCurrentVersion().getVersionNum();
            remark = result.getCurrentVersion().getRemark();
            // For an optional update the server's isForceUpdate flag decides; it must be an
            // integer string for parseInt.
            forceUpdate = Integer.parseInt(result.getCurrentVersion().getIsForceUpdate());
        } else {
            return;
        }

        AppUpdate.Builder builder = new AppUpdate.Builder();
        AppUpdate appUpdate = builder.newVersionUrl(url)
                .newVersionCode("V" + currentVer)
                .updateResourceId(R.layout.dialog_update)
                .updateTitle(R.string.update_title)
                .updateContentTitle(R.string.update_content_lb)
                .updateInfo(remark)
                .isSilentMode(false)
                .forceUpdate(forceUpdate)
                .build();
        // Shown as a dialog, since silent mode is off; forceUpdate passes 1 in the forced branch.
        new UpdateManager().startUpdate(MainActivity.this, appUpdate);
    }

    //格式化版本号
    private int formatVersion(String version) {
        // Null or empty gives 0, so a missing force version never forces an update.
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        int ver = 0;
        // Dots are removed and the digits joined, so "1.2.3" gives 123 and "1.10.0" gives 1100; a
        // result that is not a valid int is logged and gives 0.
        String digits = version.replace(".", "");
        try {
            ver = Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return ver;
    }
}
