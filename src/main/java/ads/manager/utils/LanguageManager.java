package ads.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the chosen language code in one preference store shared by every screen; "" means none
 * was chosen.
 */
public class LanguageManager {

    public static final String PREFS_NAME = "language_prefs";
    public static final String KEY_LANGUAGE = "language";

    public SharedPreferences prefs;

    public LanguageManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null; "" by default.
     */
    public String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, "");
    }

    public void saveLanguage(String language) {
        // apply updates the in-memory store at once, so getLanguage sees the new code immediately;
        // saving null removes the key and brings back "".
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
