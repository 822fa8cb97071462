package com.solveria.fskbaselibrary.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solveria.fskbaselibrary.R;

/**
 * Starts screens with the shared enter animation and hides the soft keyboard.
 */
public class ActivityUtil {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
    }

    public static void startActivity(Activity activity, Class<?> clazz) {
        startActivity(activity, new Intent(activity, clazz));
    }

    /**
     * With clearTop, the screens above an existing instance of clazz are closed and that instance
     * is brought back instead of a new one.
     */
    public static void startActivity(Activity activity, Class<?> clazz, boolean clearTop) {
        Intent intent = new Intent(activity, clazz);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(activity, intent);
    }

    public static void hindSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int getScreenWidthMetrics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
