/*
 * Plays one video on its own screen with a title, a description and a thumbnail, all read from
 * intent extras under the KEY_ constants. onCreate binds the views, then initView reads the
 * extras, sets up the player and makes the back view finish the activity. onDestroy releases all
 * Jzvd players so that playback stops once the screen is closed.
 */
package com.solveria.fskclient.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.widget.FSKVideoPlayer;

public class VideoPlayerActivity extends Activity {

    public static final String KEY_DETAIL_TITLE = "KEY_DETAIL_TITLE";
    public static final String KEY_DETAIL_LINK = "KEY_DETAIL_LINK";
    public static final String KEY_DETAIL_CONTENT = "KEY_DETAIL_CONTENT";
    public static final String KEY_IMG_URL = "KEY_IMG_URL";

    /**
     * Empty by default, but getStringExtra returns null for a missing extra and overwrites these
     * values.
     */
    private String url = "";
    private String title = "";
    private String content = "";
    private String imgUrl = "";
    private FSKVideoPlayer mVideoPlay;
    private TextView contentTv;
    private TextView titleTv;
    private View backLay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        mVideoPlay = findViewById(R.id.videoView);
        contentTv = findViewById(R.id.contentTv);
        titleTv = findViewById(R.id.titleTv);
        backLay = findViewById(R.id.backLay);
        initView();
    }

    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(KEY_DETAIL_LINK);
            title = intent.getStringExtra(KEY_DETAIL_TITLE);
            content = intent.getStringExtra(KEY_DETAIL_CONTENT);
            imgUrl = intent.getStringExtra(KEY_IMG_URL);
        }
        initVideoView();
        backLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initVideoView() {
        titleTv.setText(title);
        contentTv.setText(content);
        // The player gets the video link and an empty title; the title is shown in titleTv
        // instead.
        mVideoPlay.setUp(url, "");
        // The thumbnail is loaded into the player's own thumbImageView.
        ImageLoaderV4.setImage(this, imgUrl, mVideoPlay.thumbImageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so that no Jzvd player keeps running after this screen is
        // gone.
        Jzvd.releaseAllVideos();
    }


}
