/*
 * A JzvdStd subclass that only forwards the two standard view constructors, so it plays exactly
 * like JzvdStd.
 */
package com.solveria.fskclient.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's JiaoZi player.
 */
public class FSKVideoPlayer extends JzvdStd {

    public FSKVideoPlayer(Context context) {
        super(context);
    }

    public FSKVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
