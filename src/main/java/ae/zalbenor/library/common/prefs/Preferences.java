package ae.zalbenor.library.common.prefs;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * A private preferences file named after the app id, apart from SharedPrefsStore's. Strings that
 * are written are also set as keys on the crash reporter.
 */
public class Preferences {

    private final SharedPreferences preferences;
    private final CrashlyticsUtils crashlyticsUtils;

    public Preferences(Context context, CrashlyticsUtils crashlyticsUtils, String appId) {
        this.preferences = context.getSharedPreferences(appId, Context.MODE_PRIVATE);
        this.crashlyticsUtils = crashlyticsUtils;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** The stored value, or null when the key was never written. */
    public String getString(String key) {
        return getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        crashlyticsUtils.setCustomKey(key.toLowerCase(), String.valueOf(value));
    }

    /** Never null: a missing key gives an empty set. */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }
}
