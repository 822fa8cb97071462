/*
 * Reads screen size and density from the application's DisplayMetrics and converts dp and sp to
 * pixels with them.
 */
package com.solveria.fskbaselibrary.Utils;

import android.util.TypedValue;

import com.solveria.fskbaselibrary.base.FSKBaseApplication;

public class ScreenUtil {
    /**
     * 获取屏幕宽度
     *
     * @return 像素
     */
    public static int getW() {
        return FSKBaseApplication.getInstance().getMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @return 像素
     */
    public static int getH() {
        return FSKBaseApplication.getInstance().getMetrics().heightPixels;
    }

    /**
     * 获取密度
     */
    public static float getDensity() {
        return FSKBaseApplication.getInstance().getMetrics().density;
    }

    /**
     * 获取像素密度
     */
    public static int getDensityDpi() {
        return FSKBaseApplication.getInstance().getMetrics().densityDpi;
    }


    public static float dp2px(float dp) {
        // This is dp times density; 48 dp at density 3.0 gives 144 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, FSKBaseApplication.getInstance().getMetrics());
    }


    public static float sp2px(float sp) {
        // Uses scaledDensity, which also follows the user's font-size setting.
        return sp * FSKBaseApplication.getInstance().getMetrics().scaledDensity;
    }

    public static int getTitleBarH() {
        // The cast truncates: 48 dp at density 2.625 gives 126.0, which becomes 126.
        return (int) dp2px(48);
    }

    private static int getTabBarH() {
        return (int) dp2px(44);
    }
}
