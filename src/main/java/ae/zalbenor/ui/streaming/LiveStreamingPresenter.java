/*
 * Drives a live broadcast through its server-side steps and keeps watching its health afterwards.
 * createStream asks the property repository for a new stream and stores the returned LiveViewing.
 * connectStream starts RTMP publishing, waits for the relay to report CONNECTED, then polls until
 * the server says the stream is ACTIVE. transitionStream moves the broadcast to TESTING if needed
 * and polls until it is; setLive and finishLive start and finish the stream. Every step reads and
 * replaces the shared mLiveViewing, so setLiveViewing must run before createStream, which itself
 * reads the property id from it.
 */
package ae.zalbenor.ui.streaming;

import ae.zalbenor.data.model.BroadcastStatus;
import ae.zalbenor.data.model.HealthStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.StreamStatus;
import ae.zalbenor.data.model.StreamStatusData;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;

import com.streamaxia.android.StreamaxiaPublisher;
import com.streamaxia.android.handlers.RecordHandler;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LiveStreamingPresenter<V extends LiveStreamingView> extends BasePresenter<V> implements LiveStreamingMvpPresenter<V> {

    /**
     * Title, resolution and frame rate sent with every createStream request.
     */
    public static final String TITLE = "Stream";
    public static final String RESOLUTION = "1080p";
    public static final String FPS = "30fps";
    /**
     * Pollers and the health check first fire after INITIAL_DELAY and then every 30,000 ms, so
     * ticks fall at 15, 45, 75 and 105 seconds.
     */
    private static final int POLLING_INTERVAL = 30000;
    private static final int INITIAL_DELAY = 15000;
    /**
     * Poll limits, checked against the attempt counters inside connectStream and transitionStream.
     */
    private static final int MAX_ATTEMPTS_POLL_BROADCAST = 4;
    private static final int MAX_ATTEMPTS_POLL_STREAM = 4;
    private static final int HEALTH_CHECK_INTERVAL = 30000;

    final BrokerRepository brokerRepository;
    final PropertyRepository propertyRepository;
    final DataDogLogger dogLogger;
    RecordListenerWrapper rtmpRecorderListenerWrapper;
    /**
     * Relays turn publisher callbacks into event streams: connectStream and the health check watch
     * rtmpListenerWrapper for CONNECTED, and subscribeEncoderWrapper maps encoder events to health
     * levels.
     */
    RtmpEventRelay rtmpListenerWrapper;
    EncoderEventRelay rtmpEncoderListenerWrapper;
    LiveViewing mLiveViewing;
    /**
     * Counters shared by all subscriptions on this instance; each is reset to 0 on success, on
     * failure and when its limit is hit.
     */
    int BROADCAST_POLL_ATTEMPT = 0;
    int STREAM_POLL_ATTEMPT = 0;
    /**
     * Static, so one slot is shared by every presenter instance; each subscribeStreamHealthStatus
     * call overwrites it.
     */
    private static Disposable healtStatus;

    public LiveStreamingPresenter(TrackingDispatcher trackingDispatcher,
                                  ErrorHandler errorHandler,
                                  AppConfig appConfig,
                                  ConfigurationRepository2 configurationRepository2,
                                  PropertyRepository propertyRepository,
                                  DataDogLogger dogLogger,
                                  BrokerRepository brokerRepository) {
        super(trackingDispatcher, errorHandler, appConfig, configurationRepository2);
        this.propertyRepository = propertyRepository;
        this.brokerRepository = brokerRepository;
        this.dogLogger = dogLogger;
        this.rtmpListenerWrapper = new RtmpEventRelay();
        this.rtmpEncoderListenerWrapper = new EncoderEventRelay();

    }

    /**
     * Drops the message when no view is attached, so logging can run after the view detaches.
     */
    private void logOnView(String log, Throwable error) {
        if (getMvpView() != null){
            getMvpView().showLog(log, error);
        }
    }

    /**
     * Maps each encoder event to a health level: NETWORK_WEAK gives POOR and every other event
     * type gives GOOD. The subscription goes into compositeDisposable, and each call adds another
     * one.
     */
    private void subscribeEncoderWrapper() {

        compositeDisposable.add(this.rtmpEncoderListenerWrapper.getEventSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event.getType()== RtmpEventType.NETWORK_WEAK){
                        getMvpView().setHealthStatus(HealthStatus.POOR);
                    } else {
                        getMvpView().setHealthStatus(HealthStatus.GOOD);
                    }
                }, error -> {
                    dogLogger.logError("subscription encoder error", error);
                }));
    }

    @Override
    public Completable connectStream(StreamaxiaPublisher publisher) {
        // Deferred so that mLiveViewing, and with it the RTMP URL and property id, is read when
        // the Completable is subscribed rather than when it is built.
        return Completable.defer(
                () -> this.rtmpListenerWrapper.getEventSubject()
                        .timeout(120, TimeUnit.SECONDS)
                        .takeUntil((event) -> event.type == RtmpEventType.CONNECTED)
                        .filter(event -> event.type == RtmpEventType.CONNECTED)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> {
                            logOnView("Step 2: connecting streamaxia", null);
                            // Publishing starts only when this chain is subscribed. The chain
                            // fails if the relay emits nothing for 120 seconds, and it moves on at
                            // the first CONNECTED event, ignoring every other event type.
                            publisher.startPublish(this.mLiveViewing.getRtmpUrl());
                        })
                        .firstOrError()
                        .doOnSuccess(event -> {
                            logOnView("Step 2: connected streamaxia", null);
                        })
                        .flatMapCompletable(event -> Flowable.interval(INITIAL_DELAY, POLLING_INTERVAL, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.computation())
                                .flatMapSingle(tick -> Single.defer(() -> this.propertyRepository.getStreamStatus(this.mLiveViewing.getPropertyIdString())))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(subscription -> {
                                    // After CONNECTED, status requests run on the computation
                                    // scheduler and results are handled on the main thread;
                                    // onBackpressureLatest keeps only the newest result if
                                    // handling falls behind.
                                    logOnView("Step 2: checking stream status", null);
                                })
                                .doOnNext(data -> {
                                    // Trace: INACTIVE, INACTIVE, ACTIVE pass with counts 1, 2, 3
                                    // and the third ends the chain. A fourth poll at 105 s resets
                                    // the count and throws TimeoutException before takeUntil sees
                                    // it, so take(attempts + 1) is never reached.
                                    STREAM_POLL_ATTEMPT++;
                                    logOnView("Step 2: polling stream status attempt: " + STREAM_POLL_ATTEMPT + " status: " + data.getStreamStatus().name(), null);
                                    if (STREAM_POLL_ATTEMPT == MAX_ATTEMPTS_POLL_STREAM) {
                                        STREAM_POLL_ATTEMPT = 0;
                                        throw new TimeoutException();
                                    }
                                })
                                .take((long) (MAX_ATTEMPTS_POLL_STREAM + 1))
                                .takeUntil((data) -> {
                                    // takeUntil completes on the first ACTIVE result and filter
                                    // drops the others, so firstOrError receives that ACTIVE
                                    // result.
                                    return data.getStreamStatus() == StreamStatus.ACTIVE;
                                })
                                .filter(data -> data.getStreamStatus() == StreamStatus.ACTIVE)
                                .onBackpressureLatest()
                                .observeOn(AndroidSchedulers.mainThread())
                                .firstOrError()
                                .doOnSuccess(data -> {
                                    logOnView("Step 2: stream connected", null);
                                    STREAM_POLL_ATTEMPT = 0;
                                    // Encoder health is watched only once the server confirms the
                                    // stream, and onStreamConnected is then called on the main
                                    // thread.
                                    this.subscribeEncoderWrapper();
                                    this.getMvpView().onStreamConnected();
                                })
                                .doOnError((error) -> {
                                    logOnView("Step 2: stream connected", error);
                                    // Resetting here too lets a later connectStream count from
                                    // zero after a timeout or a failed status request.
                                    STREAM_POLL_ATTEMPT = 0;
                                })
                                .ignoreElement()))
                ;
    }

    @Override
    public Completable createStream() {
        return Completable.defer(() -> {
            // The property id comes from the LiveViewing set earlier; the request is subscribed on
            // the io scheduler and its result delivered on the main thread.
            String idProperty = this.mLiveViewing.getPropertyIdString();
            return this.propertyRepository
                    .createStream(idProperty, FPS, RESOLUTION, TITLE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess( liveViewing -> {
                        logOnView("Step 1: created stream", null);
                        // The view is told before map stores the new LiveViewing, so
                        // getLiveViewing inside onStreamCreated still returns the earlier object.
                        this.getMvpView().onStreamCreated();
                    })
                    .doOnError(error -> logOnView("Step 1: created stream", error))
                    .doOnSubscribe( subscription -> {
                        logOnView("Step 1: creating stream", null);
                    })
                    .map((liveViewing) -> {
                        // The server's LiveViewing replaces the local one, and connectStream later
                        // reads the RTMP URL from it.
                        this.mLiveViewing = liveViewing;
                        return this.mLiveViewing;
                    })
                    .ignoreElement();
        });
    }

    @Override
    public Single<LiveViewing> finishLive() {
        return Single.defer(() -> {
            // The current property id is read at subscription, and the response replaces
            // mLiveViewing; no scheduler is set here, so threading comes from the repository and
            // the caller.
            String idProperty = this.mLiveViewing.getPropertyIdString();
            return this.propertyRepository.finishStream(idProperty)
                    .map((liveViewing) -> {
                        this.mLiveViewing = liveViewing;
                        return this.mLiveViewing;
                    });
        });
    }



    @Override
    public LiveViewing getLiveViewing() {
        return this.mLiveViewing;
    }

    @Override
    public EncoderEventRelay getRtmpEncoderListenerWrapper() {
        return rtmpEncoderListenerWrapper;
    }

    @Override
    public RecordHandler.RecordListener getRtmpRecordListenerWrapper() {
        return rtmpRecorderListenerWrapper;
    }

    @Override
    public RtmpEventRelay getRtmpListenerWrapper() {
        return rtmpListenerWrapper;
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public Single<LiveViewing> setLive() {
        return Single.defer(() -> {
            // Same pattern as finishLive, using startStream for the current property.
            String idProperty = this.mLiveViewing.getPropertyIdString();
            return this.propertyRepository.startStream(idProperty)
                    .map((liveViewing) -> {
                        this.mLiveViewing = liveViewing;
                        return this.mLiveViewing;
                    });
        });
    }

    @Override
    public void setLiveViewing(LiveViewing liveViewing) {
        this.mLiveViewing = liveViewing;
    }

    @Override
    public void subscribeHealthStatus(StreamaxiaPublisher publisher) {
        // Only delegates, so both entry points start the same health check.
        this.subscribeStreamHealthStatus(publisher);
    }

    @Override
    public void subscribeStreamHealthStatus(StreamaxiaPublisher publisher) {
        // Each call starts a new interval and stores its disposable in the static field without
        // disposing any earlier one. It is not added to compositeDisposable, so only
        // unSubscribeHealthStatus stops it.
        healtStatus = Observable
                .interval(INITIAL_DELAY, HEALTH_CHECK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle(tick -> {
                    // Deferred so each tick reads the current property id, which reflects any
                    // LiveViewing stored since the check started.
                    Single<StreamStatusData> rxSingle = Single.defer( () -> this.propertyRepository.getStreamStatus(this.mLiveViewing.getPropertyIdString()));
                    return rxSingle;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> {
                    logOnView("stream health: " + data.getHealthStatus().name() + " stream state: " + data.getStreamStatus(), null);
                })
                .flatMapCompletable(data -> {
                    // On INACTIVE the publisher is restarted and the check waits for CONNECTED; a
                    // gap of more than 15,000 ms between relay events fails that wait.
                    if (data.getStreamStatus() == StreamStatus.INACTIVE){
                        // restart publishing and wait for the RTMP client to reconnect
                        return this.rtmpListenerWrapper.getEventSubject()
                                .timeout(INITIAL_DELAY, TimeUnit.MILLISECONDS)
                                .takeUntil((event) -> event.type == RtmpEventType.CONNECTED)
                                .filter(event -> event.type == RtmpEventType.CONNECTED)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(subscription -> {
                                    // Stopping first makes startPublish restart publishing to the
                                    // current RTMP URL.
                                    publisher.stopPublish();
                                    publisher.startPublish(this.mLiveViewing.getRtmpUrl());
                                })
                                .firstOrError()
                                .doOnSuccess(event -> {
                                    logOnView("stream health: reconnected", null);
                                })
                                .doOnError( error -> logOnView("stream health: reconnected", error))
                                .ignoreElement();
                    } else {
                        // Any other status forwards the server's health level to the view and
                        // completes at once.
                        this.getMvpView().setHealthStatus(data.getHealthStatus());
                        return Completable.complete();
                    }

                })
                .subscribe(() -> {

                }, error ->{
                    // An error in a status request or a reconnect wait ends the whole health
                    // check; the view hears of it through onHealthError, and nothing here restarts
                    // the check.
                    logOnView("stream health: error", error);
                    this.getMvpView().onHealthError();
                });
    }

    @Override
    public void trackLiveViewingLive(LiveViewing liveViewing) {
        // An Exception while reading the property id or the stored broker profile, or while
        // tracking, is logged and not passed on to the caller.
        try {
            getAnalyticsManager().trackLiveViewingLive(
                    String.valueOf(liveViewing.getPropertyId()),
                    brokerRepository.getStoredBrokerProfile().getUserId()
            );

        } catch (Exception e) {
            dogLogger.logError("Tracking", e);
        }
    }

    @Override
    public Completable transitionStream() {
        return Completable.defer(() -> {
                // This first status read is subscribed on io, and its log callbacks and the switch
                // below run on the main thread.
                Single<BroadcastStatus> rxSingleStatus = this.propertyRepository.getBroadcastStatus(this.mLiveViewing.getPropertyIdString())
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError( error ->{
                        logOnView("Step 3: checking broadcast status error", error);
                    })
                    .doOnSuccess( status -> {
                        logOnView("Step 3: checking broadcast status is: " + status.name(), null);
                    });

            return rxSingleStatus
                    .flatMapCompletable((status) -> {
                        // TESTING and LIVE need no server change and only notify the view; every
                        // other status triggers testStream and polling.
                        switch (status) {
                            case TESTING :
                                this.getMvpView().onBroadcastTesting();
                                return Completable.complete();
                            case LIVE :
                                this.getMvpView().onBroadcastLive();
                                return Completable.complete();
                            default:
                                // move the broadcast to testing, then poll until it reports TESTING
                                return this.propertyRepository.testStream(this.mLiveViewing.getPropertyIdString())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(liveViewing -> {
                                            logOnView("Step 3: transitioned broadcast testing " + liveViewing.getBroadcastId(), null);
                                        })
                                        .doOnError(error -> logOnView("Step 3: transitioned broadcast testing", error))
                                        .flatMap(liveViewing -> {
                                            // The LiveViewing returned by testStream replaces the
                                            // stored one before polling, so each poll reads its
                                            // property id.
                                            this.mLiveViewing = liveViewing;
                                            return Flowable.interval(INITIAL_DELAY, POLLING_INTERVAL, TimeUnit.MILLISECONDS)
                                                    .subscribeOn(Schedulers.computation())
                                                    .flatMapSingle(tick ->
                                                            Single.defer(() -> this.propertyRepository.getBroadcastStatus(this.mLiveViewing.getPropertyIdString())))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doOnNext(polledStatus -> {
                                                        BROADCAST_POLL_ATTEMPT++;
                                                        logOnView("Step 3: polling broadcast status attempt: " + BROADCAST_POLL_ATTEMPT + " status: " + polledStatus.name(), null);
                                                        // As in connectStream, only the polls at 15, 45 and
                                                        // 75 s can report TESTING; the fourth, at 105 s,
                                                        // resets the counter and fails with TimeoutException
                                                        // whatever it returned.
                                                        if (BROADCAST_POLL_ATTEMPT == MAX_ATTEMPTS_POLL_BROADCAST) {
                                                            BROADCAST_POLL_ATTEMPT = 0;
                                                            throw new TimeoutException();
                                                        }
                                                    })
                                                    .take((long) (MAX_ATTEMPTS_POLL_BROADCAST + 1))
                                                    .takeUntil((broadcastStatus) -> broadcastStatus == BroadcastStatus.TESTING)
                                                    .filter(broadcastStatus -> broadcastStatus == BroadcastStatus.TESTING)
                                                    .onBackpressureLatest()
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .firstOrError();
                                        })
                                        .doOnSuccess(broadcastStatus -> {
                                            logOnView("Step 3: finished correctly", null);
                                            BROADCAST_POLL_ATTEMPT = 0;
                                            // Called only when polling saw TESTING, not on the
                                            // TESTING or LIVE branches above.
                                            this.getMvpView().onBroadcastFinished();
                                        })
                                        .doOnError(error ->{
                                            logOnView("Step 3: finished correctly", error);
                                            BROADCAST_POLL_ATTEMPT = 0;
                                        })

                                        .observeOn(AndroidSchedulers.mainThread())
                                        .ignoreElement();
                        }
                    });
        });

    }

    @Override
    public void unSubscribeHealthStatus() {
        // Disposes only the subscription now in the static field; the null check covers a
        // presenter that never started a health check.
        if (healtStatus != null){
            healtStatus.dispose();
        }
    }


}
