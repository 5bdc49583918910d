/*
 * Storage step for search notifications that stores nothing and returns an already completed
 * Completable, so the flow moves straight on.
 */
package ae.zalbenor.notification.search;

import ae.zalbenor.notification.NotificationStorage;

import io.reactivex.Completable;

public class SearchNotificationStorage implements NotificationStorage<SearchNotificationModel> {

    @Override
    public Completable storeData(SearchNotificationModel model) {
        return Completable.complete();
    }
}
