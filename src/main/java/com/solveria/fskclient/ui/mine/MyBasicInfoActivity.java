/*
 * Shows and edits the signed-in user's profile. On start it fetches the user from the server and
 * binds it to the screen. Each edit (avatar, ID number, name, gender, birthday) updates the shared
 * UserParams request object and the cached User, stores the User through UserHelper, and calls
 * changeUserInfo to send params to the server. Name and ID number are typed in
 * MyInputEditActivity, and the text comes back as a CareMsg event handled by Event; gender uses an
 * options picker and birthday a date picker built once in initData. The avatar goes through camera
 * or album, a crop step in onActivityResult and an upload, then the same save call.
 */
package com.solveria.fskclient.ui.mine;

import android.Manifest;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.Utils.PictureUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.popupWindow.CommonPopupWindow;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityMeBasicInfoBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.care.model.CareMsg;
import com.solveria.fskclient.ui.caretaker.model.Option;
import com.solveria.fskclient.ui.login.ChangePasswordActivity;
import com.solveria.fskclient.ui.login.model.UserParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息
 */

public class MyBasicInfoActivity extends BaseTitleActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the camera permission prompt; onPermissionsGranted treats only 200 as the
     * album case, so a grant for this 4500 takes its camera branch.
     */
    private final int RC_PERMISSION_CODE = 4500;
    private static final String KEY_NAME = "KEY_NAME";
    /**
     * Cached user from UserHelper; getUserInfo reads its customer code during initData, so it must
     * be non-null by then. Every edit changes it and writes it back through UserHelper.
     */
    private User user;
    /**
     * Request body shared by the fetch and every save; fields set by earlier edits are never
     * cleared, so each changeUserInfo sends every value changed so far on this screen plus the
     * customer code.
     */
    private UserParams params;
    /**
     * Local files for upLoadFile; onActivityResult refills it with exactly one crop path before
     * each upload.
     */
    private List<String> mImgPaths;
    private List<Option> mGenderOptions;
    private ActivityMeBasicInfoBinding mBinding;
    private CommonPopupWindow popupWindow;
    private TimePickerView pvTime;
    /**
     * Icon value returned by the last successful upload.
     */
    private String avatar;

    @Override
    protected int getContentResId() {
        return R.layout.activity_me_basic_info;
    }

    @Override
    protected void initData() {
        user = UserHelper.getInstance().getUser();
        // Created before getUserInfo, which writes the customer code into it.
        params = new UserParams();
        mImgPaths = new ArrayList<>();
        getUserInfo();
        initOptions();
        // Built once here, so later taps on dateLay only call show.
        initTimePicker();
    }

    @Override
    protected void initListener() {
        //头像
        mBinding.avatarLay.setOnClickListener(this);
        //身份证
        mBinding.idCardTv.setOnClickListener(this);
        //姓名
        mBinding.nameLay.setOnClickListener(this);
        //性别
        mBinding.genderTv.setOnClickListener(this);
        //出生日期
        mBinding.dateLay.setOnClickListener(this);
        //更改密码
        mBinding.changePwdLay.setOnClickListener(this);
    }

    /**
     * Gender choices: id "0" shows 男 and "1" shows 女; the id is what gets saved, the same mapping
     * setUserInfo uses to display it.
     */
    public void initOptions() {
        mGenderOptions = new ArrayList<>();
        Option male = new Option("0", "男");
        Option female = new Option("1", "女");
        mGenderOptions.add(male);
        mGenderOptions.add(female);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTitleTextView().setText("个人信息");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void setBindingView(View mRootView) {
        mBinding = DataBindingUtil.bind(mRootView);

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        String title;
        TextView targetView;
        switch (v.getId()) {
            case R.id.avatarLay:
                showPopupWindow();
                break;
            case R.id.idCardTv:
                title = "身份证号";
                targetView = mBinding.idCardTv;
                // Opens the editor prefilled with the current text; 18 caps the ID number and 6
                // caps the name in the next case, and MyInputEditActivity also checks the ID
                // number on save.
                toInputView(targetView, title, 18);
                break;
            case R.id.nameLay:
                title = "姓名";
                targetView = mBinding.nameTv;
                toInputView(targetView, title, 6);
                break;
            case R.id.genderTv:
                targetView = mBinding.genderTv;
                bottomOptionPicker(targetView, mGenderOptions);
                break;
            case R.id.dateLay:
                pvTime.show();
                break;
            case R.id.changePwdLay:
                ActivityUtil.startActivity(this, ChangePasswordActivity.class);
                break;
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 200 opens the album; any other code, such as RC_PERMISSION_CODE after the camera prompt,
        // opens the camera.
        if (requestCode == 200) {
            PictureUtil.takeAlbum(this);
        } else {
            PictureUtil.takePicture(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Shows a bottom picker over options; the chosen index options1 puts that option's value into
     * textView, and only for genderTv also stores the option id in params and user and saves. E.g.
     * picking the second entry shows 女 and sends gender "1".
     */
    private void bottomOptionPicker(TextView textView, List<Option> options) {
        // 条件选择
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MyBasicInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String showTxt = options.get(options1).getValue();
                textView.setText(showTxt);
                if (textView.getId() == R.id.genderTv) {
                    params.setCustomerGender(options.get(options1).getId());
                    user.setCustomerGender(options.get(options1).getId());
                    UserHelper.getInstance().setUser(user);
                    changeUserInfo();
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
     * 更改用户信息
     */
    private void changeUserInfo() {
        // Set again on every save so the request always carries the current user's code.
        params.setCustomerCode(user.getCustomerCode());
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class)
                .changeUserInfo(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<User>>(this) {
                    @Override
                    public void onNext(BaseEntity<User> baseEntity) {
                        // The toast appears only for status code "200"; any other status gets no
                        // message here.
                        if (baseEntity != null && baseEntity.getStatusCode().equals("200")) {
                            FSKToastUtils.showShort("修改成功");
                        }
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        params.setCustomerCode(user.getCustomerCode());
        addSubscription(HttpMethods.getInstance().createService(LoginApiService.class)
                .getUserInfo(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<User>>(this) {
                    @Override
                    public void onNext(BaseEntity<User> baseEntity) {
                        // Binds the returned user; setUserInfo reads it without a null check.
                        setUserInfo(baseEntity.getResponseData());
                    }
                }));
    }

    /**
     * Builds a new popup on each avatar tap and shows it at the bottom of rootView; camera asks
     * for permission first, album opens at once, cancel only dismisses.
     */
    private void initTakePicPopupWindow() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.take_pic_popupwindow)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_camera = view.findViewById(R.id.camera);
                        TextView tv_phone_album = view.findViewById(R.id.phone_album);
                        Button cancel = view.findViewById(R.id.cancel);
                        tv_camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Takes the picture at once if camera permission is held,
                                    // otherwise shows the prompt; the popup closes in both cases.
                                    requestPermissions();
                                    popupWindow.dismiss();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        tv_phone_album.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureUtil.takeAlbum(MyBasicInfoActivity.this);
                                popupWindow.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(mBinding.rootView, Gravity.BOTTOM, 0, 0);


    }

    /**
     * 选择出生日期
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this start date and the end date below bound the
        // picker to 1900-01-01 through 2050-12-31.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // E.g. 7 May 1990 becomes "1990-05-07", which is shown, stored in params and user,
                // and sent.
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = dateformat.format(date);
                mBinding.birthdayTv.setText(dateStr);
                params.setCustomerBirthday(dateStr);
                user.setCustomerBirthday(dateStr);
                UserHelper.getInstance().setUser(user);
                changeUserInfo();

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
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // This local params shadows the UserParams field only inside this block; the select
            // callback above still writes the field.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Stretches the picker content to full width at the bottom of its dialog.
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Light dim behind the dialog.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    private void requestPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        // With camera permission already held, no prompt and no permission callback happen.
        if (EasyPermissions.hasPermissions(this, perms)) {
            PictureUtil.takePicture(this);
        } else {
            EasyPermissions.requestPermissions(this, "应用需要获取你的拍照权限", RC_PERMISSION_CODE, perms);
        }
    }

    /**
     * Binds the user to the layout, then shows 男 for gender "0" and 女 for any other non-empty
     * value; an empty gender leaves the text as it was. The icon is loaded into avatarImg.
     */
    private void setUserInfo(User user) {
        mBinding.setUser(user);
        if (!TextUtils.isEmpty(user.getCustomerGender())) {
            mBinding.genderTv.setText(user.getCustomerGender().equals("0") ? "男" : "女");
        }
        ImageLoaderV4.setImage(MyBasicInfoActivity.this, user.getCustomerIcon(), mBinding.avatarImg);

    }

    private void showPopupWindow() {
        // Makes sure the head image directory exists before capture or crop writes into it.
        PictureUtil.mkdirMyHeadRootDirectory();
        initTakePicPopupWindow();
    }

    private void toInputView(TextView inputView, String title) {
        // Uses the editor's default cap of 50 characters.
        toInputView(inputView, title, 50);
    }

    /**
     * Starts MyInputEditActivity in DEFAULT_INPUT mode with the trimmed current text and this
     * view's id; the editor posts the result as a CareMsg carrying that id, which Event uses to
     * pick the field.
     */
    private void toInputView(TextView inputView, String title, int maxLength) {
        Intent intent = new Intent(this, MyInputEditActivity.class);
        intent.putExtra(MyInputEditActivity.KEY_TYPE, MyInputEditActivity.DEFAULT_INPUT);
        intent.putExtra(MyInputEditActivity.KEY_TITLE, title);
        intent.putExtra(MyInputEditActivity.KEY_VALUE, inputView.getText().toString().trim());
        intent.putExtra(MyInputEditActivity.KEY_VIEW_ID, inputView.getId());
        intent.putExtra(MyInputEditActivity.KEY_MAX_LENGTH, maxLength);
        ActivityUtil.startActivity(MyBasicInfoActivity.this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureUtil.CODE_ALBUM_REQUEST://通过本地相册获取裁剪
                // Album and camera results both go on to cropping; the crop result returns here as
                // CODE_RESULT_REQUEST.
                PictureUtil.OnAlbumResult(this, PictureUtil.getImageUri(this, data));
                break;
            case PictureUtil.CODE_CAMERA_REQUEST://拍照裁剪
                PictureUtil.OnTakePictureResult(this);
                break;
            case PictureUtil.CODE_RESULT_REQUEST://从裁剪的Activity返回的结果
                try {
                    // The cropped image is read from a fixed file name in the head directory.
                    File file = new File(PictureUtil.getMyHeadRootDirectory(), PictureUtil.CROP_FILE_NAME);
                    String path = file.getAbsolutePath();
                    // 只上传本次裁剪的图片
                    mImgPaths.clear();
                    mImgPaths.add(path);
                    upLoadFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void upLoadFile() {
        // One form part named "file" per path, each sent as multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < mImgPaths.size(); i++) {
            File file = new File(mImgPaths.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .uploadImgs(parts)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(this) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity != null) {
                            // The response data is taken as the new icon: shown at once, stored in
                            // params and user, then saved through changeUserInfo.
                            avatar = baseEntity.getResponseData();
                            ImageLoaderV4.setImage(MyBasicInfoActivity.this, baseEntity.getResponseData(), mBinding.avatarImg);
                            params.setCustomerIcon(avatar);
                            user.setCustomerIcon(avatar);
                            UserHelper.getInstance().setUser(user);
                            changeUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows a short error toast after the base subscriber's handling.
                        FSKToastUtils.showShort("error");
                    }
                }));
    }

    /**
     * Receives CareMsg events on the main thread; the view id picks which field to update.
     * changeUserInfo runs for every non-null message, even when the id matches neither case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CareMsg msg) {
        if (msg != null) {
            String inputValue = msg.getInputValue();
            int viewId = msg.getViewId();
            switch (viewId) {
                case R.id.nameTv:
                    mBinding.nameTv.setText(inputValue);
                    params.setCustomerFullName(inputValue);
                    user.setCustomerFullName(inputValue);
                    UserHelper.getInstance().setUser(user);
                    break;
                case R.id.idCardTv:
                    mBinding.idCardTv.setText(inputValue);
                    params.setCustomerIdCard(inputValue);
                    user.setCustomerIdCard(inputValue);
                    UserHelper.getInstance().setUser(user);
                    break;
                default:
                    break;
            }
            changeUserInfo();
        }
    }
}
