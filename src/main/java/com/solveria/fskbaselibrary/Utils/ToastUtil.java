/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package com.solveria.fskbaselibrary.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    public static void toast(Context mContext, String info) {
        if (mContext == null) return;
        if (TextUtils.isEmpty(info)) return;
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
    }
}
