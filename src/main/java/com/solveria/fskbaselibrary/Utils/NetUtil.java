package com.solveria.fskbaselibrary.Utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location provider checks.
 */
public class NetUtil {

    /**
     * A missing location service counts as GPS off, so this never throws on a null manager.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
