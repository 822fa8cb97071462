package com.solveria.fskbaselibrary.Utils;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Returns true when the permission is held; otherwise asks for it (showing the rationale) and
 * returns false.
 */
public class PermissoinUtil {
    private static final int REQUEST_CODE = 1001;

    public static boolean checkAndRequestPermission(Activity activity, String permission, String rationale) {
        if (EasyPermissions.hasPermissions(activity, permission)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, rationale, REQUEST_CODE, permission);
        return false;
    }
}
