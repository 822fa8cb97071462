/*
 * Full-screen viewer for one network image, opened through getIntent with a full path and an
 * optional flag that shows a delete button. onCreate sets the layout, registers with EventBus,
 * adds the screen to the application's activity list and then calls initView, which reads the
 * extras and loads the bitmap into the zoomable view. Tapping the back icon or the photo closes
 * with RESULT_CANCELED. Delete posts a DeletePicEvent carrying the path, and a CloseActivityEvent
 * closes the screen from elsewhere.
 */
package com.solveria.fskbaselibrary.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.BitmapUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.LogUtils;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.event.CloseActivityEvent;
import com.solveria.fskbaselibrary.event.DeletePicEvent;
import com.solveria.fskbaselibrary.widget.imageview.PhotoImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 图片放大
 */

public class LookPhotoDetailActivity extends Activity implements View.OnClickListener{
    /**
     * Extra keys shared by both getIntent overloads and initView, so the writer and reader stay in
     * step.
     */
    public static final String KEY_PATH = "path";
    public static final String KEY_SHOW_DELETE_BTN = "showDelete";

    private String path;
    private boolean showDeleteBtn;

    /**
     * @param path 链接的全路径
     */
    public static Intent getIntent(Activity context, String path) {
        // No delete flag is written here, so initView reads false and the delete button stays
        // hidden.
        Intent intent = new Intent(context, LookPhotoDetailActivity.class);
        intent.putExtra(KEY_PATH, path);
        return intent;
    }

    /**
     * @param path 链接的全路径
     * @param isShowDeleteBtn 是否展示出删除按钮图标
     */
    public static Intent getIntent(Activity context, String path, boolean isShowDeleteBtn) {
        Intent intent = new Intent(context, LookPhotoDetailActivity.class);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_SHOW_DELETE_BTN, isShowDeleteBtn);
        return intent;
    }

    /**
     * Both close paths in this method report RESULT_CANCELED; only the delete path skips setting a
     * result.
     */
    private void goBack() {
        setResult(Activity.RESULT_CANCELED);
        // finishAfterTransition exists from API 21 and lets an entering shared-element transition
        // play in reverse; older devices just finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    public void initView() {
        Intent intent = getIntent();
        path = intent.getStringExtra(KEY_PATH);
        // Defaults to false when the caller used the one-argument getIntent.
        showDeleteBtn = intent.getBooleanExtra(KEY_SHOW_DELETE_BTN, false);
        LogUtils.e(LookPhotoDetailActivity.class.getSimpleName(), "-------------------" + path);
        final PhotoImageView photoView = findViewById(R.id.photoView);
        final ProgressBar progressBar = findViewById(R.id.pbLoading);
        ImageView leftImgV = findViewById(R.id.iv_left);
        TextView tvDelete = findViewById(R.id.tvDelete);
        // Only ever switched on here; otherwise the button keeps the visibility given by the
        // layout.
        if(showDeleteBtn) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Callbacks run when the load ends, so they capture the views as final locals rather than
        // fields.
        SimpleTarget target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                photoView.setImageBitmap(resource);
                // The photo view is revealed only on success; on failure it stays as laid out and
                // only the spinner goes.
                photoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtil.toast(LookPhotoDetailActivity.this, "图片加载失败了~");
                progressBar.setVisibility(View.GONE);
            }
        };
        // path is passed as read, so a null or bad path ends in onLoadFailed and the toast.
        BitmapUtil.showImgForNetPath(LookPhotoDetailActivity.this, path, target);

        leftImgV.setOnClickListener(this);
        photoView.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(View view) {
        // A tap on the image itself also closes, the same as the back icon.
        if(view.getId() == R.id.iv_left || view.getId() == R.id.photoView) {
            goBack();
        } else if(view.getId() == R.id.tvDelete) {
            // Subscribers get the path to identify which picture to remove; this screen then
            // closes without a result.
            EventBusUtil.postEvent(new DeletePicEvent(path));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, whose findViewById calls need this layout.
        setContentView(R.layout.photo_act_lookphoto);
        // Registered before the views load so a CloseActivityEvent posted during loading is still
        // received.
        registerEventBus();
        LogUtils.v("pageName", LookPhotoDetailActivity.class.getSimpleName());
        FSKBaseApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, and not guarded like registerEventBus. A closed
        // screen also leaves the application's list.
        unRegisterEventBus();
        if (isFinishing()) {
            FSKBaseApplication.getInstance().removeActivty(this);
        }
        super.onDestroy();
    }

    //关闭本界面
    @Subscribe
    public void onEventMainThread(CloseActivityEvent messageEvent) {
        // @Subscribe sets no thread mode, so EventBus calls this on the posting thread; it then
        // closes like Back.
        onBackPressed();
    }

    protected void registerEventBus() {
        // Any registration error is printed and swallowed so onCreate still goes on to build the
        // view.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
