/*
 * Starts the push SDK with the app's own service classes and tells whether the code is running in
 * the app's main process. notProcessAppName gets the current process name by scanning the running
 * processes for the current pid and compares it, ignoring case, with the package name.
 */
package com.solveria.fskbaselibrary.Utils;

import android.app.ActivityManager;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskclient.push.FskPushIntentService;
import com.solveria.fskclient.push.FskPushService;

import java.util.Iterator;
import java.util.List;

public class SDKUtil {

    /**
     * The push service is initialised first, and the intent service that receives push messages is
     * registered after it.
     */
    public static void initPush(FSKBaseApplication application) {
        PushManager.getInstance().initialize(application, FskPushService.class);
        PushManager.getInstance().registerPushIntentService(application, FskPushIntentService.class);
    }

    public static void initBugly(Context application) {
    }

    /**
     * Returns the processName of the first running process whose pid matches, or null when no
     * entry matches.
     */
    private static String getAppName(int pID, Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 判断进程名，保证初始化统计SDK的进程为主进程
     *
     * @return 返回true代表当前不是主进程
     */
    public static boolean notProcessAppName(Context context) {
        // A null name counts as not the main process. For example, a process named "com.x:push" in
        // package "com.x" also gives true.
        String processName = getAppName(android.os.Process.myPid(), context);
        if (processName == null
                || !processName.equalsIgnoreCase(context.getPackageName())) {
            return true;
        }
        return false;
    }
}
