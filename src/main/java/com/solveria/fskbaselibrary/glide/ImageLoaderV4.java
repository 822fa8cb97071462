/*
 * Loads images into ImageViews through Glide, with each request tied to the given context's
 * lifecycle. Most methods come as a pair, one for a URL string and one for a resource id. They
 * differ only in the transformation applied: the default, a circle crop, none at all, or a center
 * crop followed by corners rounded with an 8 dp radius.
 */
package com.solveria.fskbaselibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;

/**
 * Glide 4 image loads: plain, circle-cropped, untransformed detail images and rounded corners.
 */
public class ImageLoaderV4 {
    /**
     * The radius is kept in dp and converted on every call, so the pixel value follows the
     * context's display.
     */
    private static final float RADIUS_DP = 8f;

    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void setCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    public static void setCircleImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).transform(new CircleCrop()).into(imageView);
    }

    /**
     * The whole image is kept uncropped; the view (full width, adjustViewBounds) takes its height.
     */
    public static void setDetailImg(Context context, String url, ImageView imageView) {
        // dontTransform also drops any scale-type-based transform Glide would otherwise pick from
        // the ImageView.
        Glide.with(context).load(url).dontTransform().into(imageView);
    }

    public static void setDetailImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).dontTransform().into(imageView);
    }

    public static void setImgRadius(Context context, String url, ImageView imageView) {
        int radius = FSKMetricsUtil.dpToPx(context, RADIUS_DP);
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view; in the reverse order the crop could cut the rounding away.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Rounds only the two top corners, for cards whose text sits below the image.
     */
    public static void setImgTopRadius(Context context, String url, ImageView imageView) {
        // The radius is a float here because GranularRoundedCorners takes float radii, while
        // RoundedCorners takes an int.
        float radius = FSKMetricsUtil.dpToPx(context, RADIUS_DP);
        // The radii are given as top-left, top-right, bottom-right, bottom-left, so the two zeros
        // leave the bottom corners square.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0))
                .into(imageView);
    }
}
