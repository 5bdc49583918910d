/* Stand-in for Google Analytics for Android (not served by the registry): only the members this app calls. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps tracker-wide fields ("&uid", "&cd4", "&cd" screen name ...) and every hit sent. A sent hit
 * is the tracker fields overlaid with the hit's own fields, as Measurement Protocol hits are.
 */
public class Tracker {
    private final int configResId;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private boolean exceptionReporting;
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;

    Tracker(int configResId, String trackingId) {
        this.configResId = configResId;
        if (trackingId != null) {
            fields.put("&tid", trackingId);
        }
    }

    public synchronized void set(String key, String value) {
        if (key == null) return;
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        if (params != null) {
            hit.putAll(params);
        }
        sentHits.add(Collections.unmodifiableMap(hit));
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    // ---- read-back for tests ----

    public int getConfigResId() {
        return configResId;
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(sentHits));
    }

    public boolean isExceptionReportingEnabled() {
        return exceptionReporting;
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollection;
    }

    public boolean isAutoActivityTrackingEnabled() {
        return autoActivityTracking;
    }
}
