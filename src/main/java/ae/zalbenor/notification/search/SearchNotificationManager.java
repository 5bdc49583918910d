/*
 * Notification manager for search models. It wires in new search storage and navigation objects,
 * and both complete immediately without doing work.
 */
package ae.zalbenor.notification.search;

import ae.zalbenor.notification.NotificationManager;

public class SearchNotificationManager extends NotificationManager<SearchNotificationModel, SearchNotificationStorage, SearchNotificationNavigation> {

    public SearchNotificationManager(SearchNotificationModel model) {
        super(model, new SearchNotificationStorage(), new SearchNotificationNavigation());
    }
}
