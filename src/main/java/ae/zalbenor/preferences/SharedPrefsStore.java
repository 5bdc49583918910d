/*
 * Stores app settings in one private SharedPreferences file, opened once in the constructor, with
 * typed getters that take or supply defaults. Objects, lists and maps are written as Gson JSON
 * strings, and getObject parses them back into a requested class. Writes go through an editor and
 * apply(), which updates memory at once and saves to disk in the background. Every put except
 * putStringSet first passes the lower-cased key and the value as text to the backup's
 * setCustomKey; remove does not touch it.
 */
package ae.zalbenor.preferences;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SharedPrefsStore {

    private final SharedPreferences preferences;
    private final Gson gson;
    private final CrashlyticsUtils backup;

    public SharedPrefsStore(Context context, Gson gson, CrashlyticsUtils backup) {
        this.gson = gson;
        // The file name and MODE_PRIVATE are fixed, so every instance reads and writes the same
        // file.
        preferences = context.getSharedPreferences("app_prefs_file", Context.MODE_PRIVATE);
        this.backup = backup;
    }

    public int getInt(String key, int value) {
        return preferences.getInt(key, value);
    }

    public long getLong(String key, long value) {
        return preferences.getLong(key, value);
    }

    public <T> T getObject(String key, Class<T> t) {
        // An absent key gives null rather than a parsed default; a present key holding a
        // non-string value makes getString throw ClassCastException.
        if (!preferences.contains(key)) {
            return null;
        }

        String string = preferences.getString(key, "");
        return gson.fromJson(string, t);
    }

    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    public void putInteger(String key, Integer value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        // With a null value, String.valueOf yields the text null, then unboxing for putInt throws
        // NullPointerException after the custom key has already been set.
        backup.setCustomKey(key.toLowerCase(), String.valueOf(value));
        prefEdit.putInt(key, value);
        prefEdit.apply();
    }

    public void putObject(String key, Object value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        String json = gson.toJson(value);
        backup.setCustomKey(key.toLowerCase(), json);
        prefEdit.putString(key, json);
        prefEdit.apply();
    }

    public void putList(String key, List value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        String json = gson.toJson(value);
        backup.setCustomKey(key.toLowerCase(), json);
        prefEdit.putString(key, gson.toJson(value));
        prefEdit.apply();
    }

    public void putMap(String key, Map value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        String json = gson.toJson(value);
        backup.setCustomKey(key.toLowerCase(), json);
        prefEdit.putString(key, gson.toJson(value));
        prefEdit.apply();
    }

    /**
     * Not mirrored to the backup, unlike the other puts.
     */
    public void putStringSet(String key, Set<String> values) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        prefEdit.putStringSet(key, values);
        prefEdit.apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Integer.MIN_VALUE marks a missing key; a stored MIN_VALUE reads the same, so the two cases
     * cannot be told apart.
     */
    public int getIntOrMinValue(String key) {
        return getInt(key, Integer.MIN_VALUE);
    }

    public void putInt(String key, int value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        backup.setCustomKey(key.toLowerCase(), String.valueOf(value));
        prefEdit.putInt(key, value);
        prefEdit.apply();
    }

    public void putLong(String key, long value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        backup.setCustomKey(key.toLowerCase(), String.valueOf(value));
        prefEdit.putLong(key, value);
        prefEdit.apply();
    }

    public void putString(String key, String value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        // For a null value the backup receives the text null.
        backup.setCustomKey(key.toLowerCase(), String.valueOf(value));
        prefEdit.putString(key, value);
        prefEdit.apply();
    }

    public void putBoolean(String key, boolean value) {
        final SharedPreferences.Editor prefEdit = preferences.edit();
        backup.setCustomKey(key.toLowerCase(), String.valueOf(value));
        prefEdit.putBoolean(key, value);
        prefEdit.apply();
    }

    public long getLongOrZero(String key) {
        return getLong(key, 0L);
    }

    public Set<String> getStringSet(String key) {
        // A missing key returns a fresh empty TreeSet instead of null.
        return preferences.getStringSet(key, new TreeSet<String>());
    }

    public String getStringOrEmpty(String key) {
        return getString(key, "");
    }

    /**
     * Like getStringOrEmpty: a missing key gives an empty string.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public void remove(String key) {
        // Only the stored preference is removed; any value earlier sent to the backup's custom key
        // stays.
        final SharedPreferences.Editor prefEdit = preferences.edit();
        prefEdit.remove(key);
        prefEdit.apply();
    }
}
