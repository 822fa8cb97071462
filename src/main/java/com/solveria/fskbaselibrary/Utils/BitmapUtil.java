package com.solveria.fskbaselibrary.Utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads a network image as a Bitmap into a caller-supplied target.
 */
public class BitmapUtil {

    public static void showImgForNetPath(Activity activity, String url, SimpleTarget<Bitmap> target) {
        Glide.with(activity).asBitmap().load(url).into(target);
    }
}
