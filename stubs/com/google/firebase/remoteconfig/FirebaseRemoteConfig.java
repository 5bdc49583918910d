/* Stand-in for Firebase Remote Config (not served by the registry): only the members this app calls. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Three layers of values, as in the real library: defaults, the last fetched set and the active
 * set. The getters read the active value and fall back to the default, then to the static
 * default ("" / false / 0). The "server" is an in-memory map a test fills with
 * {@link #putServerValue} or {@link #setServerValues}; a fetch copies it into the fetched layer,
 * unless the last successful fetch is younger than the minimum fetch interval, in which case the
 * cached fetched layer is kept. Tasks come from the served play-services-tasks.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private boolean fetchedNotActivated;
    private long lastFetchMillis = -1;
    private Exception serverFailure;
    private int fetchCount;

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    // ---- settings and defaults ----

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Replaces all defaults; each value is kept as its string form. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        if (defaultsMap != null) {
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    defaults.put(e.getKey(), valueToString(e.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    private static String valueToString(Object value) {
        if (value instanceof byte[]) {
            return new String((byte[]) value, java.nio.charset.Charset.forName("UTF-8"));
        }
        return String.valueOf(value);
    }

    // ---- fetch and activate ----

    /** Fetches honouring the minimum fetch interval from the settings. */
    public Task<Void> fetch() {
        long interval;
        synchronized (this) {
            interval = settings.getMinimumFetchIntervalInSeconds();
        }
        return fetch(interval);
    }

    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000L) {
            // Throttled: the cached fetched values stand.
            return Tasks.forResult(null);
        }
        if (serverFailure != null) {
            return Tasks.forException(serverFailure);
        }
        fetched.clear();
        fetched.putAll(server);
        fetchedNotActivated = true;
        lastFetchMillis = now;
        fetchCount++;
        return Tasks.forResult(null);
    }

    /** True when a fetched set was made active, false when it was already active. */
    public synchronized Task<Boolean> activate() {
        if (!fetchedNotActivated) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetchedNotActivated = false;
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetchTask = fetch();
        if (!fetchTask.isSuccessful()) {
            return Tasks.forException(fetchTask.getException());
        }
        return activate();
    }

    // ---- getters ----

    /** The active value, else the default, else null. */
    private synchronized String rawValue(String key) {
        String v = active.get(key);
        if (v == null) {
            v = defaults.get(key);
        }
        return v;
    }

    public String getString(String key) {
        String v = rawValue(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String v = rawValue(key);
        if (v != null) {
            if (TRUE_REGEX.matcher(v).matches()) return true;
            if (FALSE_REGEX.matcher(v).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        String v = rawValue(key);
        if (v != null) {
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the static default
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        String v = rawValue(key);
        if (v != null) {
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the static default
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    /** Every key with its effective string value (defaults overlaid by active values). */
    public synchronized Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>(defaults);
        all.putAll(active);
        return Collections.unmodifiableMap(all);
    }

    // ---- the in-memory "server", for tests ----

    /** Puts a value the next fetch will receive. */
    public synchronized void putServerValue(String key, String value) {
        if (value == null) {
            server.remove(key);
        } else {
            server.put(key, value);
        }
    }

    /** Replaces every value the next fetch will receive. */
    public synchronized void setServerValues(Map<String, String> values) {
        server.clear();
        if (values != null) {
            server.putAll(values);
        }
    }

    /** Makes the next fetches fail with this exception; null makes them succeed again. */
    public synchronized void setServerFailure(Exception failure) {
        serverFailure = failure;
    }

    /** How many fetches reached the server (throttled fetches are not counted). */
    public synchronized int getFetchCount() {
        return fetchCount;
    }

    /** Drops the shared instance, so the next getInstance starts empty. */
    public static synchronized void reset() {
        instance = null;
    }
}
