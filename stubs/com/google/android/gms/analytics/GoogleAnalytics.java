/* Stand-in for Google Analytics for Android (not served by the registry): only the members this app calls. */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Creates trackers and keeps them, so a test can read back what each one sent. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Tracker> trackers = new ArrayList<>();
    private boolean dryRun;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new GoogleAnalytics(app);
        }
        return instance;
    }

    /** A tracker configured by an XML resource; the resource id is kept on the tracker. */
    public synchronized Tracker newTracker(int configResId) {
        Tracker t = new Tracker(configResId, null);
        trackers.add(t);
        return t;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker t = new Tracker(0, trackingId);
        trackers.add(t);
        return t;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public Context getContext() {
        return context;
    }

    public synchronized List<Tracker> getTrackers() {
        return Collections.unmodifiableList(new ArrayList<>(trackers));
    }

    public static synchronized void reset() {
        instance = null;
    }
}
