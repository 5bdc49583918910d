/*
 * Contract for a navigation step, expressed as an RxJava Completable.
 */
package ae.zalbenor.notification;

import io.reactivex.Completable;

public interface NotificationNavigation {

    Completable navigate();

}
