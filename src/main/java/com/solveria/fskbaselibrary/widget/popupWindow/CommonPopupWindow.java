/*
 * The Builder collects the layout, size, dim level, outside-touch flag and a callback. create()
 * inflates the layout, sets it as content, copies the settings onto a new window, and then lets
 * the callback find and wire child views. Every window is focusable with a transparent background.
 * Dimming is applied only in showAtLocation, after the popup is shown, by updating the popup's own
 * window parameters.
 */
package com.solveria.fskbaselibrary.widget.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout; the builder hands the inflated view to a ViewInterface so the
 * caller can wire it. A background level below 1 dims the screen behind the popup while it shows.
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;
    /**
     * A value of 1.0 means no dimming; create() copies the Builder's level in.
     */
    private float backGroundLevel = 1.0f;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // This must run after super.showAtLocation, because the popup's root view has
        // WindowManager layout params only once the window is shown.
        if (backGroundLevel < 1.0f) {
            View container = getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Example: level 0.6 gives dimAmount 0.4, so the screen behind is darkened by 0.4.
            params.dimAmount = 1.0f - backGroundLevel;
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Width and height stay 0 unless setWidthAndHeight is called.
         */
        private int width;
        private int height;
        private float backGroundLevel = 1.0f;
        private ViewInterface listener;
        /**
         * Outside touches are allowed unless setOutsideTouchable(false) is called.
         */
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // The layout is inflated with a null parent, so layout_* attributes on its root are
            // not applied. The size comes only from setWidth and setHeight.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.backGroundLevel = backGroundLevel;
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(outsideTouchable);
            // The callback runs after the window is configured but before it is shown. It also
            // receives the layout id, so one callback can serve several layouts.
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
