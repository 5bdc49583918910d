/* Stand-in for the Datadog Android SDK (not served by the registry): only the members this app calls. */
package com.datadog.android;

import android.content.Context;

/** Holds the client token and application context once the SDK is initialized. */
public final class Datadog {
    private static Context appContext;
    private static String clientToken;

    private Datadog() {
    }

    /** The first initialization wins, as in the real SDK. */
    public static synchronized void initialize(Context context, String token) {
        if (appContext != null) {
            return;
        }
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("A client token is required");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        clientToken = token;
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized String getClientToken() {
        return clientToken;
    }

    public static synchronized Context getContext() {
        return appContext;
    }

    /** For tests: forget the initialization. */
    public static synchronized void reset() {
        appContext = null;
        clientToken = null;
    }
}
