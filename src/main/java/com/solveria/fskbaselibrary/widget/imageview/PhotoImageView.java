/*
 * Both constructors pass straight to ImageView, so in code and in XML it behaves as a plain
 * ImageView.
 */
package com.solveria.fskbaselibrary.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-screen photo view of the photo viewer screen.
 */
public class PhotoImageView extends ImageView {

    public PhotoImageView(Context context) {
        super(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
