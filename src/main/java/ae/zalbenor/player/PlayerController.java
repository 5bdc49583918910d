/*
 * Binds to PlayerService as soon as it is constructed and gives callers access to its playback. A
 * BehaviorSubject records whether the binding is live. It starts false, turns true once the binder
 * hands over the service, and turns false again on disconnect. setPlaybackStatus and
 * observePlaybackStatus wait on that flag, so they can be called before binding finishes.
 * playCallRecording, getService and getCallLead read the service field directly, so they only see
 * a service after onServiceConnected has run.
 */
package ae.zalbenor.player;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.services.PlayerService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class PlayerController {

    /**
     * BehaviorSubject replays its latest value to each new subscriber, so a late subscriber sees
     * the current connection state at once. The default of false holds back all waiting work until
     * the first connect.
     */
    private final BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.createDefault(false);
    private final Context context;
    /**
     * Replaced on every bindService call; it holds the pending one-shot subscriptions made by
     * setPlaybackStatus.
     */
    private CompositeDisposable disposables;

    private PlayerService service;

    public PlayerController(Context context) {
        this.context = context;
        // Binding is asynchronous, so service stays null until onServiceConnected runs.
        bindService();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast relies on the binder being PlayerService's own PlayerBinder, which a bind
            // to that class returns.
            PlayerService.PlayerBinder binder = (PlayerService.PlayerBinder) iBinder;
            service = binder.getService();
            // The flag is emitted after service is assigned, so subscribers woken by true never
            // see a null service.
            connectionSubject.onNext(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared and service keeps its last reference. Later
            // setPlaybackStatus calls wait until the next true.
            connectionSubject.onNext(false);
        }
    };

    public void bindService() {
        disposables = new CompositeDisposable();
        // BIND_AUTO_CREATE starts PlayerService if it is not already running.
        context.bindService(new Intent(context, PlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * There is no wait here: the service must already be bound.
     */
    public void playCallRecording(CallLead callLead) {
        service.play(callLead);
    }

    public void setPlaybackStatus(PlaybackStatus status) {
        // firstElement takes one true value. That is immediate if already connected, because of
        // the replay, or comes on the next connect. The work then runs once. For example,
        // setPlaybackStatus(PAUSED) called before binding stops playback and publishes PAUSED
        // right after onServiceConnected.
        disposables.add(connectionSubject.filter(isConnected -> isConnected).firstElement().subscribe(isConnected -> {
                service.stopPlayback();
                service.publishStatus(status);
        }));

    }

    public CallLead getCallLead() {
        if (service != null) {
            return service.getCallLead();
        } else {
            timber.log.Timber.e("getCallLead: Service is null");
            return null;
        }
    }

    public PlayerService getService() {
        return service;
    }

    /**
     * defer builds the chain per subscriber. Each true emission, including every reconnect,
     * subscribes to the service's status stream, and flatMap merges the resulting streams.
     */
    public Observable<PlaybackStatus> observePlaybackStatus() {
        return Observable.defer(() -> connectionSubject
                .filter(isConnected -> isConnected)
                .flatMap(isConnected -> service.getStatusObservable()));
    }
}
