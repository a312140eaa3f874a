package ads.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small boolean flag store over one preference file.
 */
public class AppPreferences {

    public static final String PREFS_NAME = "app_prefs";
    /**
     * Set once the Snack Video help panel has been shown automatically.
     */
    public static final String SNACK_HELP_SHOWN = "snack_help_shown";

    public static AppPreferences instance;
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        // The application context keeps the singleton from holding on to the first caller's
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // The first caller's context builds the instance; later context arguments are ignored.
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
