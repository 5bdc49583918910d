/* Stand-in for Firebase Analytics (not served by the registry): only the members this app calls. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps logged events (name and a copy of the parameters), the user id and the user properties in
 * memory; a test reads them back with {@link #getLoggedEvents()}, {@link #getUserId()} and
 * {@link #getUserProperties()}. Nothing is uploaded.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private final Context context;
    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /** Keeps the event with a copy of its parameters (null parameters stay null). */
    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled || name == null || name.isEmpty()) {
            return;
        }
        synchronized (events) {
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    public void setUserId(String id) {
        if (collectionEnabled) {
            userId = id;
        }
    }

    /** A null value removes the property. */
    public void setUserProperty(String name, String value) {
        if (!collectionEnabled || name == null) return;
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    // ---- read-back for tests ----

    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getUserProperties() {
        synchronized (userProperties) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
        }
    }

    public Context getContext() {
        return context;
    }

    /** Drops the shared instance and everything it kept. */
    public static synchronized void reset() {
        instance = null;
    }
}
