/*
 * Stores one string or boolean under a key in the app's default shared preferences, reached
 * through App.getContext(); apply() writes in the background without blocking.
 */
package com.raltalia.dianba.util;

import android.preference.PreferenceManager;

import com.raltalia.dianba.application.App;

public class PreferenceUtil {

    public static void put(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putBoolean(key, value).apply();
    }
}
