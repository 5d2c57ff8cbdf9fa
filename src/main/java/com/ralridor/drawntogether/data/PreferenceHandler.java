/*
 * Stores two settings in the app's default SharedPreferences, and each setter writes with apply(),
 * which saves in the background.
 */
package com.ralridor.drawntogether.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The pen size (the size seek bar's raw progress) and whether the first login is still to come.
 */
public class PreferenceHandler {
    private static final String PEN_SIZE = "pen_size";
    private static final String FIRST_TIME_LOGIN = "first_time_login";

    private final SharedPreferences preferences;

    public PreferenceHandler(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getPenSize() {
        // Before any size is saved, the progress defaults to 10.
        return preferences.getInt(PEN_SIZE, 10);
    }

    public void setPenSize(int size) {
        preferences.edit().putInt(PEN_SIZE, size).apply();
    }

    public boolean isFirstTimeLogin() {
        // Defaults to true, so a fresh install counts as before the first login until
        // setFirstTimeLogin(false) is called.
        return preferences.getBoolean(FIRST_TIME_LOGIN, true);
    }

    public void setFirstTimeLogin(boolean firstTimeLogin) {
        preferences.edit().putBoolean(FIRST_TIME_LOGIN, firstTimeLogin).apply();
    }
}
