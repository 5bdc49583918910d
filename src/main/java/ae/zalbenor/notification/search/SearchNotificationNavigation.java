/*
 * Navigation step for search notifications that does nothing and returns an already completed
 * Completable.
 */
package ae.zalbenor.notification.search;

import ae.zalbenor.notification.NotificationNavigation;

import io.reactivex.Completable;

public class SearchNotificationNavigation implements NotificationNavigation {

    @Override
    public Completable navigate() {
        return Completable.complete();
    }
}
