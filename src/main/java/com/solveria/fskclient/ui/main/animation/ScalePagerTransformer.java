/*
 * Scales pages down and fades them as they leave the center of a ViewPager, nudging side pages
 * inward so they stay close together.
 */
package com.solveria.fskclient.ui.main.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/*
 * 轮播图切换动画
 * */
public class ScalePagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position >= -1 || position <= 1) {
            float pageHeight = view.getHeight();
            float pageWidth = view.getWidth();
            // 缩放值
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // 调整位置，防止挤在一块
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            view.setPivotY(0.5f * pageHeight);
            view.setPivotX(0.5f * pageWidth);
            if (position < 0) {
                // Example: a 1000×500 page at scale 0.8 gives horzMargin 100 and vertMargin 50, so
                // a left page shifts by +75 and a right page by -75, toward the center.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // Example: position 0.1 gives max(0.8, 0.9) = 0.9, while position 0.5 and beyond hits
            // the 0.8 floor.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
