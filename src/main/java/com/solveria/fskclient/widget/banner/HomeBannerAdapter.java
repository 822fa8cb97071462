/*
 * Binds BannerBean slides into rounded image pages for a banner carousel and opens
 * HomeDetailActivity when a page is tapped. onCreateHolder inflates banner_image as the page view.
 * onBindView loads the slide's imageUrl into it and attaches a tap listener, and toDetail wraps
 * the slide's linkUrl in a one-item list extra. The context given to the constructor is kept for
 * both image loading and starting the activity.
 */
package com.solveria.fskclient.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.main.HomeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, ImageHolder> {
    /**
     * Must be an Activity, because toDetail casts it when starting the detail screen; any other
     * context fails there with ClassCastException.
     */
    private Context mContext;

    public HomeBannerAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.mContext = context;
    }

    /**
     * The link goes in as a one-element list under "KEY_IMG_LIST"; a null linkUrl is still added
     * as a null element.
     */
    private void toDetail(String linkUrl) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(linkUrl);
        Intent intent = new Intent(mContext, HomeDetailActivity.class);
        intent.putStringArrayListExtra("KEY_IMG_LIST", strings);
        ActivityUtil.startActivity((Activity) mContext, intent);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        ImageLoaderV4.setImage(mContext, data.imageUrl, holder.imageView);
        // A new listener is set on each bind and replaces the previous one, so a recycled view
        // opens the slide bound to it last.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(data.linkUrl);
            }
        });
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast assumes the root of banner_image is an ImageView, and ImageHolder casts it
        // again.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        // Rounding is applied only on API 21 and above, so older devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new ImageHolder(imageView);
    }
}
