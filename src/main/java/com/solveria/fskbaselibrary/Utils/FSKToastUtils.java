package com.solveria.fskbaselibrary.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context kept by init.
 */
public class FSKToastUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
