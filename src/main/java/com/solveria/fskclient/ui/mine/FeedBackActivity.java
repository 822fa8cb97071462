/*
 * Collects feedback text and at most one photo, then submits them with the user's phone number.
 * Tapping the upload image checks the camera permission and takes a picture to a fixed file. The
 * camera result triggers compression, a request for object storage settings, and an upload on a
 * worker thread. That upload's callback stores the returned URL in imgUrl and shows the preview on
 * the UI thread. imgUrl is the shared state: it blocks a second photo, is cleared by delete, and
 * is sent as the url field on submit.
 */
package com.solveria.fskclient.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.Utils.ImageCompressUtils;
import com.solveria.fskbaselibrary.Utils.PictureUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityFeedbackBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.oss.MyOSSUtils;
import com.solveria.fskclient.ui.oss.OSSConfig;
import com.solveria.fskclient.ui.oss.OSSParams;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedBackActivity extends BaseTitleActivity {
    private ActivityFeedbackBinding mBinding;
    /**
     * Request code passed to EasyPermissions when the camera permission has to be asked for.
     */
    private final int RC_PERMISSION_CODE = 4500;
    private List<String> mImgPaths;
    /**
     * Empty means no photo is attached. It is sent as it is, so a submit without a photo posts an
     * empty url.
     */
    private String imgUrl = "";
    private FSKDialog dialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setBindingView(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mBinding.submitTv.setOnClickListener(this);
        mBinding.uploadImg.setOnClickListener(this);
        mBinding.delImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submitTv:
                uploadFeedback();
                break;
            case R.id.uploadImg:
                startCamera();
                break;
            case R.id.delImg:
                // Clearing imgUrl detaches the photo from the next submit and lets startCamera
                // accept a new one.
                imgUrl = "";
                mBinding.imgLay.setVisibility(View.GONE);
                break;
        }
    }

    public void startCamera() {
        // A non-empty imgUrl means a photo is already attached, so a second one is refused with a
        // toast.
        if (!TextUtils.isEmpty(imgUrl)) {
            FSKToastUtils.showShort("只能上传一张图片！");
            return;
        }
        PictureUtil.mkdirMyHeadRootDirectory();
        requestPermissions();
    }

    private void requestPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        // If the permission is already granted the camera opens at once. Otherwise the system
        // prompt is shown with the rationale under RC_PERMISSION_CODE, and no picture is taken in
        // this call.
        if (EasyPermissions.hasPermissions(this, perms)) {
            PictureUtil.takePicture(this, PictureUtil.FEEDBACK_FILE_NAME);
        } else {
            EasyPermissions.requestPermissions(this,
                    "应用需要获取你的拍照权限", RC_PERMISSION_CODE, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera runs return here, so no upload starts and imgUrl stays
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only the camera result triggers the upload. The photo path is fixed, so the Intent
            // data is not read.
            case PictureUtil.CODE_CAMERA_REQUEST:
                uploadFeedBackImg();
                break;
            default:
                break;
        }
    }

    private void uploadFeedBackImg() {
        // Rebuilt from the directory and FEEDBACK_FILE_NAME that the camera call used, so every
        // photo goes to this one path.
        String localPath = PictureUtil.getMyHeadRootDirectory() + "/" + PictureUtil.FEEDBACK_FILE_NAME;
        // 压缩图片
        File oldFile = new File(localPath);
        Bitmap bm = BitmapFactory.decodeFile(localPath);
        // The decoded bitmap and the same file go to quality compression before the upload, which
        // later reads from localPath.
        ImageCompressUtils.qualityCompress(bm, oldFile);
        OSSParams ossParams = new OSSParams();
        // Sent to the config endpoint. Its response supplies the dir, file name, endpoint, token
        // URL, bucket and URL prefix used below.
        ossParams.setDir("20");
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .getAliOssInitConfigForMobile(ossParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<OSSConfig>>(this) {
                    @Override
                    public void onNext(BaseEntity<OSSConfig> ossConfigBaseEntity) {
                        String dir = ossConfigBaseEntity.getResponseData().getDir();
                        // The object key becomes dir + "/" + fileName, so a dir of d and a file
                        // name of n upload to d/n.jpg.
                        String fileName = ossConfigBaseEntity.getResponseData().getFileName() + ".jpg";
                        // The storage setup and the upload run on a new thread started here, not
                        // inside the subscriber's callback.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                MyOSSUtils ossUtils = MyOSSUtils.getInstance();
                                // The shared MyOSSUtils instance is configured from this response
                                // before each upload, so every upload uses the settings returned
                                // for it.
                                ossUtils.initConfig(ossConfigBaseEntity.getResponseData().getEndpoint(),
                                        ossConfigBaseEntity.getResponseData().getOssTokenUrl(),
                                        ossConfigBaseEntity.getResponseData().getBucket(),
                                        ossConfigBaseEntity.getResponseData().getFileUrlPrefix()
                                );
                                // Uploads localPath under the key built above. Only inProgress and
                                // successVideo act, and the photo's URL arrives through
                                // successVideo.
                                ossUtils.upRecord(FeedBackActivity.this, new MyOSSUtils.OssUpCallback() {
                                    @Override
                                    public void inProgress(long progress, long total) {
                                        // The percentage uses integer division, so 512 of 2048
                                        // gives 25. A total of 0 throws ArithmeticException.
                                        long curProgress = (progress * 100) / total;
                                        Log.e("fsk_log", "进度------->" + curProgress + "%");
                                    }

                                    @Override
                                    public void successImg(String path) {

                                    }

                                    @Override
                                    public void successVideo(String video_url) {
                                        Log.e("fsk_log", "success-----video_url-->" + video_url);
                                        // imgUrl and the views change only inside runOnUiThread,
                                        // so the submit click reads them on the same thread that
                                        // writes them.
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                // An empty URL leaves imgUrl empty and the preview
                                                // hidden, so the user can try another photo.
                                                if (!TextUtils.isEmpty(video_url)) {
                                                    imgUrl = video_url;
                                                    mBinding.imgLay.setVisibility(View.VISIBLE);
                                                    ImageLoaderV4.setImage(FeedBackActivity.this, imgUrl, mBinding.img);
                                                }
                                            }
                                        });
                                    }
                                }, dir + "/" + fileName, localPath);
                            }
                        }).start();
                    }

                    @Override
                    public void onStart() {
                    }
                }));
    }

    private void uploadFeedback() {
        // Trimmed first, so text made only of spaces counts as empty and is rejected.
        String content = mBinding.contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            FSKToastUtils.showShort("请填写意见反馈内容");
            return;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("tel", UserHelper.getInstance().getUser().getCustomerTel());
        params.put("content", content);
        params.put("url", imgUrl);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .uploadFeedback(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onNext(BaseEntity<Object> object) {
                        // The screen closes only in onNext. No error handler is overridden here.
                        FSKToastUtils.showShort("提交成功");
                        finish();
                    }
                }));
    }
}
