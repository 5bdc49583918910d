/* Stand-in for the AppsFlyer SDK (not served by the registry): only the members this app calls. */
package com.appsflyer;

import java.util.HashMap;
import java.util.Map;

/** SDK-wide properties; the app uses only the e-mail hashing types. */
public class AppsFlyerProperties {
    private static final AppsFlyerProperties INSTANCE = new AppsFlyerProperties();

    private final Map<String, String> values = new HashMap<>();

    public static AppsFlyerProperties getInstance() {
        return INSTANCE;
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
    }

    public synchronized String getString(String key) {
        return values.get(key);
    }

    /** How user e-mails are hashed before they are kept. */
    public enum EmailsCryptType {
        NONE(0),
        SHA1(1),
        MD5(2),
        SHA256(3);

        private final int value;

        EmailsCryptType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
