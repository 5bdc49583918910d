/* Stand-in for Fabric Crashlytics (not served by the registry): only the members this app calls. */
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the breadcrumb log, custom keys, logged (non-fatal) exceptions and the user id in memory,
 * where a test can read them back. Nothing is sent anywhere.
 */
public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final int MAX_LOG_LINES = 500;

    private static final List<String> logs = new ArrayList<>();
    private static final List<Throwable> exceptions = new ArrayList<>();
    private static final Map<String, String> keys = new LinkedHashMap<>();
    private static String userIdentifier;

    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public CrashlyticsCore getCore() {
        return core;
    }

    /** True when a started Crashlytics kit has a disabled core. */
    private static boolean disabled() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        return kit != null && kit.core != null && kit.core.isDisabled();
    }

    public static void log(String message) {
        if (disabled()) return;
        synchronized (logs) {
            logs.add(message);
            // The log is capped by count, keeping only the newest 500 messages, whereas the real
            // Crashlytics log is capped by its size in bytes.
            if (logs.size() > MAX_LOG_LINES) {
                logs.remove(0);
            }
        }
    }

    /** Also writes the line to logcat, like the real three-argument form. */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(message));
        log((tag == null ? "" : tag + ": ") + message);
    }

    public static void logException(Throwable throwable) {
        if (throwable == null || disabled()) return;
        synchronized (exceptions) {
            exceptions.add(throwable);
        }
    }

    public static void setString(String key, String value) {
        putKey(key, value);
    }

    public static void setInt(String key, int value) {
        putKey(key, String.valueOf(value));
    }

    public static void setBool(String key, boolean value) {
        putKey(key, String.valueOf(value));
    }

    public static void setLong(String key, long value) {
        putKey(key, String.valueOf(value));
    }

    public static void setUserIdentifier(String identifier) {
        if (disabled()) return;
        userIdentifier = identifier;
    }

    private static void putKey(String key, String value) {
        if (key == null || disabled()) return;
        synchronized (keys) {
            keys.put(key, value);
        }
    }

    // ---- read-back for tests ----

    public static List<String> getLoggedMessages() {
        synchronized (logs) {
            return Collections.unmodifiableList(new ArrayList<>(logs));
        }
    }

    public static List<Throwable> getLoggedExceptions() {
        synchronized (exceptions) {
            return Collections.unmodifiableList(new ArrayList<>(exceptions));
        }
    }

    public static Map<String, String> getKeys() {
        synchronized (keys) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
        }
    }

    public static String getUserIdentifier() {
        return userIdentifier;
    }

    /** Clears everything kept so far. */
    public static void reset() {
        synchronized (logs) { logs.clear(); }
        synchronized (exceptions) { exceptions.clear(); }
        synchronized (keys) { keys.clear(); }
        userIdentifier = null;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
