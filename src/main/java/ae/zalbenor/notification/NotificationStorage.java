/*
 * Contract for storing a notification model, completing when storage finishes.
 */
package ae.zalbenor.notification;

import io.reactivex.Completable;

public interface NotificationStorage<V extends NotificationModel> {

    Completable storeData(V model);

}
