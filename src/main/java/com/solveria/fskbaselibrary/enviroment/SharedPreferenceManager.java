/*
 * Holds one process-wide wrapper around the private preferences file fsk_prefs. init must run
 * before getInstance is used, since getInstance returns null until then; each further init
 * replaces the instance. Every write uses apply, so the new value is readable at once while the
 * disk write happens later.
 */
package com.solveria.fskbaselibrary.enviroment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, opened once by the application.
 */
public class SharedPreferenceManager {
    private static final String PREFS_NAME = "fsk_prefs";
    private static SharedPreferenceManager instance;
    private final SharedPreferences preferences;

    private SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is used, so the instance does not hold on to whichever screen or
        // service called init.
        instance = new SharedPreferenceManager(context.getApplicationContext());
    }

    public static SharedPreferenceManager getInstance() {
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
