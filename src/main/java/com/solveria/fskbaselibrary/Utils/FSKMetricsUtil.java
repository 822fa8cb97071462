package com.solveria.fskbaselibrary.Utils;

import android.content.Context;

/**
 * Converts dp to pixels and reads the screen width from the context's display metrics.
 */
public class FSKMetricsUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
