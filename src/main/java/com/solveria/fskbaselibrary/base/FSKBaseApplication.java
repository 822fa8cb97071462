/*
 * Sets up app-wide services when the process starts and keeps state that the rest of the app
 * reaches through the static getInstance. onCreate stores the instance, then initialises
 * preferences, foreground tracking, push, crash handling, toasts and a greenDAO session on fsk.db.
 * It also registers a listener that keeps isForeGround current and posts a ForegroundChangedEvent
 * on each change. A list of activities, filled by callers, can be finished one at a time or all at
 * once through exit.
 */
package com.solveria.fskbaselibrary.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;

import com.solveria.fskbaselibrary.Utils.CrashHandler;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.Utils.ForegroundCallbacks;
import com.solveria.fskbaselibrary.Utils.SDKUtil;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.event.ForegroundChangedEvent;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.database.fsk.db.DaoMaster;
import com.solveria.fskclient.database.fsk.db.DaoSession;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FSKBaseApplication extends Application {

    public static User user;

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static FSKBaseApplication application;
    private DisplayMetrics metrics;
    /**
     * Starts true and changes only through the foreground listener registered in onCreate.
     */
    private boolean isForeGround = true;
    private Boolean isDebug;
    private int statusBarHeight;

    /**
     * Filled only through addActivity; exit and removeActivty finish the activities they remove.
     */
    ArrayList<Activity> activities = new ArrayList<>();
    /**
     * A single current-activity slot, separate from the activities list and set only through
     * setActivity.
     */
    private Activity activity;
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every recorded activity in insertion order and then empties the list; an activity
     * finished elsewhere stays listed until then.
     */
    public void exit() {
        for (int i = 0; i < this.activities.size(); i++) {
            activities.get(i).finish();
        }
        activities.clear();
    }



    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * Finishes the activity even if it was never added, in which case the remove finds nothing to
     * drop.
     */
    public void removeActivty(Activity activity) {
        activity.finish();
        activities.remove(activity);
    }

    public static FSKBaseApplication getInstance() {
        return application;
    }

    private DaoSession daoSession;


    public DisplayMetrics getMetrics() {
        return metrics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Display metrics are captured once here, and getMetrics returns this same object.
        metrics = getResources().getDisplayMetrics();
        // Runs before the other initialisers and changes framework state by reflection.
        closeAndroidPDialog();
        SharedPreferenceManager.init(application);
        ForegroundCallbacks.init(application);
        SDKUtil.initPush(application);
        CrashHandler.getInstance().init(application);
        FSKToastUtils.init(this);
        // ForegroundCallbacks.init was already called above with this same Application object.
        ForegroundCallbacks.init(this);
        // The database session is opened before onCreate returns, so code that runs after
        // application start sees a non-null getDaoSession.
        initGreenDao();

        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                // The flag is updated before the event is posted.
                isForeGround = true;
                EventBusUtil.postEvent(new ForegroundChangedEvent(true));
            }

            @Override
            public void onBecameBackground() {
                isForeGround = false;
                EventBusUtil.postEvent(new ForegroundChangedEvent(false));
            }
        });

    }

    /**
     * getWritableDatabase opens fsk.db, creating it if needed, on the calling thread, which here
     * is the main thread during startup.
     */
    private void initGreenDao() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "fsk.db");
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }



    /**
     * The first block looks up the String constructor of PackageParser$Package and makes it
     * accessible; the second sets the mHiddenApiWarningShown field of the current ActivityThread
     * to true. Each block catches its own exceptions, so a failure in the first does not stop the
     * second.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isForeGround() {
        return isForeGround;
    }

    public boolean isDebug() {
        // Read once from the manifest meta-data key IS_DEBUG and cached; a missing key, or no
        // meta-data at all, reads as false.
        if (isDebug == null) {
            try {
                ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                isDebug = info.metaData != null && info.metaData.getBoolean("IS_DEBUG");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return isDebug;
    }

}
