/* Stand-in for Firebase Cloud Messaging (not served by the registry): only the members this app calls. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A received push. It is read from a Bundle the way FCM delivers it: keys starting with
 * "gcm.notification." (or "gcm.n.") make up the notification part, other keys that are not
 * reserved ("from", "google.*", "gcm.*", "collapse_key") make up the data map.
 */
public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    /** The data payload; never null, empty when the push carried none. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) continue;
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("message_type") || key.equals("collapse_key")) {
                    continue;
                }
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the push was data-only. */
    public Notification getNotification() {
        if (notification == null) {
            String title = notificationValue("title");
            String body = notificationValue("body");
            String icon = notificationValue("icon");
            if (title != null || body != null || icon != null || bundle.containsKey("gcm.n.e")) {
                notification = new Notification(title, body, icon);
            }
        }
        return notification;
    }

    private String notificationValue(String name) {
        String v = bundle.getString("gcm.notification." + name);
        return v != null ? v : bundle.getString("gcm.n." + name);
    }

    @Override
    public String toString() {
        return "RemoteMessage" + bundle;
    }

    /** The display part of a push. */
    public static class Notification {
        private final String title;
        private final String body;
        private final String icon;

        Notification(String title, String body, String icon) {
            this.title = title;
            this.body = body;
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }
    }

    /** Builds a message addressed to {@code to}, as a test or an upstream sender would. */
    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
            return this;
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        /** Not in the real builder (which sends upstream data only): adds a notification part. */
        public Builder setNotification(String title, String body) {
            if (title != null) bundle.putString("gcm.notification.title", title);
            if (body != null) bundle.putString("gcm.notification.body", body);
            bundle.putString("gcm.n.e", "1");
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
