/*
 * Runs a notification flow: the storage saves the model, then the navigation Completable runs. The
 * chain is subscribed on the IO scheduler, and completion moves to the Android main thread after
 * storage, so navigation is subscribed there. navigate() is called when the chain is built, but
 * nothing runs until the returned Completable is subscribed.
 */
package ae.zalbenor.notification;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class NotificationManager<M extends NotificationModel, S extends NotificationStorage<M>, N extends NotificationNavigation> {

    private M model;
    private S storage;
    private N navigation;

    public NotificationManager(M model, S storage, N navigation) {
        this.model = model;
        this.storage = storage;
        this.navigation = navigation;
    }

    public Completable executeNotificationFlow() {
        return storage.storeData(model)
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(navigation.navigate())
                .subscribeOn(Schedulers.io());
    }
}
