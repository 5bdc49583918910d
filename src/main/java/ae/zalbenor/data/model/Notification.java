/*
 * Immutable description of a notification, created only through its Builder because the
 * constructor is private. The builder collects the id, type, deeplink, source, campaign, message
 * and an in-app flag through chained with-methods. build copies the builder's current values into
 * a new instance. The public constants are plain string keys that nothing in this class reads.
 */
package ae.zalbenor.data.model;

import android.net.Uri;

public class Notification {
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_URL = "url";
    public static final String NOTIFICATION_TYPE = "type";
    public static final String NOTIFICATION_SOURCE = "source";
    public static final String NOTIFICATION_CAMPAIGN = "campaign";

    private final String id;
    private final boolean inAppNotification;
    private final NotificationType type;
    private final Uri deeplink;
    private final String source;
    private final String campaign;
    private final String message;

    /**
     * The flag comes last in the parameter list even though it is assigned first, and build passes
     * its arguments in this same order.
     */
    private Notification(String id, NotificationType type, Uri deeplink, String source, String campaign, String message, boolean inAppNotification) {
        this.id = id;
        this.inAppNotification = inAppNotification;
        this.type = type;
        this.deeplink = deeplink;
        this.source = source;
        this.campaign = campaign;
        this.message = message;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCampaign() {
        return campaign;
    }

    public Uri getDeeplink() {
        return deeplink;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getSource() {
        return source;
    }

    public NotificationType getType() {
        return type;
    }

    /**
     * Returns the in-app flag given to the builder, which is false if it was never set.
     */
    public boolean isNotificationInForeground() {
        return inAppNotification;
    }

    /**
     * Each setter returns the builder for chaining. Fields that are never set stay null, or false
     * for the flag. build can be called more than once, and each call makes a separate
     * Notification from the builder's values at that moment.
     */
    public static class Builder {
        private String id;
        private boolean inAppNotification;
        private NotificationType type;
        private Uri deeplink;
        private String source;
        private String campaign;
        private String message;

        public Notification build() {
            return new Notification(id, type, deeplink, source, campaign, message, inAppNotification);
        }

        public Builder withCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder withDeeplink(Uri deeplink) {
            this.deeplink = deeplink;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withInAppNotification(boolean inAppNotification) {
            this.inAppNotification = inAppNotification;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withSource(String source) {
            this.source = source;
            return this;
        }

        public Builder withType(NotificationType type) {
            this.type = type;
            return this;
        }

    }
}
