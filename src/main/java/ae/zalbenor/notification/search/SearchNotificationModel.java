/*
 * Search notification model that declares no fields and keeps no state.
 */
package ae.zalbenor.notification.search;

import ae.zalbenor.notification.NotificationModel;

import java.util.ArrayList;

public class SearchNotificationModel implements NotificationModel{

    public SearchNotificationModel() {
        new ArrayList<>();
    }
}
