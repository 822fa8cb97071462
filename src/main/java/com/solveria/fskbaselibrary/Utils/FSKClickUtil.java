package com.solveria.fskbaselibrary.Utils;

/**
 * Debounce: true when at least MIN_DELAY_TIME ms have passed since the last accepted call.
 */
public class FSKClickUtil {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
