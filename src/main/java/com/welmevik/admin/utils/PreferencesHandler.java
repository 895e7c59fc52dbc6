/*
 * Wraps one private SharedPreferences file behind static getters and setters for each type, and
 * every call opens the file again through getPreferences. Writes use apply, so the in-memory value
 * changes at once and reaches disk in the background, and a read right after a set sees the new
 * value. clearPreferences wipes the whole file, while clearRights drops only the listed flag keys
 * and keeps every other key.
 */
package com.welmevik.admin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's SharedPreferences file Constants.PREFERENCES_NAME. A missing string
 * reads as "", a missing boolean as false and a missing int as 0.
 */
public class PreferencesHandler {

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. The framework caches the SharedPreferences
        // instance per name, so calling this on each access does not reload the file.
        return context.getSharedPreferences(Constants.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setStringPreference(Context context, String key, String value) {
        // apply reports no success or failure; the new value is visible to readers immediately.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPreference(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void setIntPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Logout: removes every stored value.
     */
    public static void clearPreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    /**
     * Removes the feature flags that AdminDetails_Activity.setPref grants from the company details.
     */
    public static void clearRights(Context context) {
        // All seventeen removals share one editor and one apply, so they take effect together.
        getPreferences(context).edit()
                .remove(Constants.attendance)
                .remove(Constants.class_attendance)
                .remove(Constants.auto_attendance)
                .remove(Constants.lecture_attendance)
                .remove(Constants.timetable)
                .remove(Constants.test)
                .remove(Constants.leave)
                .remove(Constants.homework)
                .remove(Constants.fees)
                .remove(Constants.exam)
                .remove(Constants.classwork)
                .remove(Constants.chat)
                .remove(Constants.news)
                .remove(Constants.video)
                .remove(Constants.notice)
                .remove(Constants.photo_gallery)
                .remove(Constants.pdf_gallery)
                .apply();
    }
}
