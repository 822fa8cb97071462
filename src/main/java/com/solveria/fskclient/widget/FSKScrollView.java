/*
 * A plain ScrollView subclass that adds nothing beyond the two standard view constructors, so it
 * behaves exactly like ScrollView.
 */
package com.solveria.fskclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll container of the membership screen.
 */
public class FSKScrollView extends ScrollView {

    public FSKScrollView(Context context) {
        super(context);
    }

    public FSKScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
