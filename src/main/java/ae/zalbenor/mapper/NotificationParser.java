/*
 * Turns a Firebase RemoteMessage into a Notification, or returns null and reports through the
 * reporter when the message has no notification part or its data lacks a usable deep link and
 * type.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.model.Notification;
import ae.zalbenor.data.model.NotificationType;

import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotificationParser {

    private final CrashlyticsUtils reporter;

    public NotificationParser(CrashlyticsUtils reporter) {
        this.reporter = reporter;
    }

    /**
     * Both failure paths return null, so callers must check the result; inAppNotification goes
     * straight into the built Notification.
     */
    public Notification parse(RemoteMessage message, boolean inAppNotification) {
        // Nothing can be built without getNotification(); both parts are logged so the rejected payload appears
        // in the report.
        if (message.getNotification() == null) {
            reporter.logEvent("[Notification]", "parseRemoteNotification", "missing notification or data: " + message.getNotification() + "/" + message.getData(), 0L);
            return null;
        }
        Map<String, String> data = message.getData();
        String url = data.get("url");
        Uri deeplink = null != url ? Uri.parse(url) : null;
        NotificationType type = NotificationType.fromSerializable(data.get("type"));
        if (null != deeplink && "leadtracker".equalsIgnoreCase(deeplink.getScheme()) && !deeplink.getPathSegments().isEmpty() && null != type) {
            return Notification.builder()
                               .withId(data.get("notification_id"))
                               .withDeeplink(deeplink)
                               .withSource(data.get("source"))
                               .withCampaign(data.get("campaign"))
                               .withInAppNotification(inAppNotification)
                               .withMessage(message.getNotification().getBody())
                               .withType(type)
                               .build();
        } else {
            // The Error is only logged, not thrown, so control falls through to return null.
            reporter.logException(new Error("Invalid notification: type (" + data.get("type") + "), deeplink (" + data.get("url") + ")"));
        }
        return null;
    }
}
