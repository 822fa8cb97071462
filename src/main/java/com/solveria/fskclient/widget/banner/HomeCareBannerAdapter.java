/*
 * Shows BannerBean slides as image pages in a banner carousel and opens HomeDetailActivity with
 * the tapped slide's linkUrl. It matches HomeBannerAdapter step for step, except that
 * onCreateHolder passes a corner radius of 0 instead of 20. Pages are created from banner_image
 * and filled from imageUrl on bind. The stored context drives both image loading and navigation.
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

public class HomeCareBannerAdapter extends BannerAdapter<BannerBean, ImageHolder> {
    /**
     * Cast to Activity in toDetail, so the constructor needs an Activity context for taps to work.
     */
    private Context mContext;

    public HomeCareBannerAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.mContext = context;
    }

    /**
     * Wraps linkUrl in a one-item list because the extra is stored as a string list under
     * "KEY_IMG_LIST".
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
        // Set again on every bind so the listener captures the data of the slide now shown in this
        // view.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(data.linkUrl);
            }
        });
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A radius of 0 leaves the corners square, and this call is made only from API 21 up.
            BannerUtils.setBannerRound(imageView, 0);
        }
        return new ImageHolder(imageView);
    }
}
