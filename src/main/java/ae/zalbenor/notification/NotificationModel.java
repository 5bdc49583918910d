package ae.zalbenor.notification;

/**
 * Marker interface for notification models.
 */
public interface NotificationModel {

}
