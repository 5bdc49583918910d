/* Stand-in for the AppsFlyer SDK (not served by the registry): only the members this app calls. */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the dev key, the application tracking was started for, the debug flag and the user
 * e-mails (hashed with the chosen crypt type, as the real SDK sends them). Nothing is sent.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib instance;

    private boolean debugLog;
    private String devKey;
    private Application application;
    private int startCount;
    private AppsFlyerProperties.EmailsCryptType emailsCryptType = AppsFlyerProperties.EmailsCryptType.NONE;
    private final List<String> userEmails = new ArrayList<>();

    protected AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /**
     * Only decides whether startTracking writes its single log line, unlike the real SDK, where
     * this flag turns on the SDK's own detailed logging.
     */
    public void setDebugLog(boolean shouldEnable) {
        debugLog = shouldEnable;
    }

    public void startTracking(Application application, String key) {
        this.application = application;
        if (key != null) {
            this.devKey = key;
        }
        startCount++;
        if (debugLog) {
            Log.d(TAG, "startTracking with dev key " + devKey);
        }
    }

    public synchronized void setUserEmails(AppsFlyerProperties.EmailsCryptType cryptType, String... emails) {
        emailsCryptType = cryptType;
        userEmails.clear();
        for (String email : emails) {
            if (email != null) {
                userEmails.add(hash(cryptType, email));
            }
        }
    }

    private static String hash(AppsFlyerProperties.EmailsCryptType type, String email) {
        String algorithm;
        switch (type) {
            case MD5: algorithm = "MD5"; break;
            case SHA1: algorithm = "SHA-1"; break;
            case SHA256: algorithm = "SHA-256"; break;
            default: return email;
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(email.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- read-back for tests ----

    public boolean isDebugLog() {
        return debugLog;
    }

    public String getDevKey() {
        return devKey;
    }

    public Application getApplication() {
        return application;
    }

    /** How many times startTracking was called. */
    public int getStartCount() {
        return startCount;
    }

    public AppsFlyerProperties.EmailsCryptType getEmailsCryptType() {
        return emailsCryptType;
    }

    public synchronized List<String> getUserEmails() {
        return Collections.unmodifiableList(new ArrayList<>(userEmails));
    }

    public static synchronized void reset() {
        instance = null;
    }
}
