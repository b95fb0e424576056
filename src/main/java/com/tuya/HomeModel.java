/*
 * Stores and reads the current home id in private SharedPreferences through static helpers, with a
 * singleton instance used only for clear.
 */
package com.tuya;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The current home's id, kept in the "home_model" preferences; 0 when none is set.
 */
public final class HomeModel {

    public static final HomeModel INSTANCE = new HomeModel();

    private static final String PREFS = "home_model";
    private static final String CURRENT_HOME = "current_home_id";

    private HomeModel() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setCurrentHome(Context context, long homeId) {
        // apply writes asynchronously, but a read right after it through the same preferences
        // already sees the new value.
        prefs(context).edit().putLong(CURRENT_HOME, homeId).apply();
    }

    public static long getCurrentHome(Context context) {
        // An id of 0 means nothing was saved or the value was cleared, and callers receive that 0
        // as the id.
        return prefs(context).getLong(CURRENT_HOME, 0);
    }

    /** Forgets the current home, as on sign-out. */
    public void clear(Context context) {
        prefs(context).edit().remove(CURRENT_HOME).apply();
    }
}
