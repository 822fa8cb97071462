// Stand-in for the swipe-back library: an AppCompatActivity that goes back when swiped right from the left edge.
package com.megabox.android.slide;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SlideBackActivity extends AppCompatActivity {

    private boolean slideable = true;
    private float downX = -1;

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int width = getWindow().getDecorView().getWidth();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = slideable && ev.getX() < width / 10f ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0) {
            boolean swiped = ev.getX() - downX > width / 3f;
            downX = -1;
            if (swiped) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
