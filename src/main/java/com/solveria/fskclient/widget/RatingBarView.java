package com.solveria.fskclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solveria.fskclient.R;

/**
 * Row of five stars. Once a rating listener is set, tapping a star fills it and the stars before
 * it and reports that count; without a listener the row only displays.
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        void onRating(Object bindObject, int ratingScore);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (getResources().getDisplayMetrics().density * 20);
        int gap = (int) (getResources().getDisplayMetrics().density * 6);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int score = i + 1;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = gap;
            star.setImageResource(R.drawable.ratingbar_star_normal);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRatingListener != null) {
                        setStar(score, false);
                        onRatingListener.onRating(RatingBarView.this, score);
                    }
                }
            });
            addView(star, params);
        }
    }

    public void setOnRatingListener(OnRatingListener listener) {
        onRatingListener = listener;
    }

    /**
     * Fills the first starCount stars. Callers pass animate = false; the stars change at once.
     */
    public void setStar(int starCount, boolean animate) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starCount ? R.drawable.ratingbar_star_selected : R.drawable.ratingbar_star_normal);
        }
    }
}
