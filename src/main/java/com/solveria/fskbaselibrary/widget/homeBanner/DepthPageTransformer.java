/*
 * Scales pages by distance from the centre: full size at position 0, down to 0.9 at one page away
 * or further.
 */
package com.solveria.fskbaselibrary.widget.homeBanner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页 banner 切换时缩放非当前页
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // Position 0.5 or -0.5 gives 0.5, so the scale becomes 0.9 + 0.5 * 0.1 = 0.95.
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = (1 - MIN_SCALE) / 1;
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);
    }

}
