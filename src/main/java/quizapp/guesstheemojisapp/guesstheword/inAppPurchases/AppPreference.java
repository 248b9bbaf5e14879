package quizapp.guesstheemojisapp.guesstheword.inAppPurchases;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Boolean purchase flags kept in the app's default SharedPreferences.
 */
public class AppPreference {

    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** A new wrapper on each call, over the given context's default preferences. */
    public static AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
