/*
 * Thin wrappers over android.util.Log: i always uses the fixed "FSK" tag, while v and e take the
 * caller's tag.
 */
package com.solveria.fskbaselibrary.Utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "FSK";

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
