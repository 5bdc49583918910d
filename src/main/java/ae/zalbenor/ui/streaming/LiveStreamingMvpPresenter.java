/*
 * Defines the presenter contract for the live streaming screen: it holds the current LiveViewing,
 * hands out listener objects for the Streamaxia publisher, returns a deferred Rx operation for
 * each streaming step, and starts or stops a periodic health check.
 */
package ae.zalbenor.ui.streaming;

import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.ui.base.MvpPresenter;

import com.streamaxia.android.StreamaxiaPublisher;
import com.streamaxia.android.handlers.EncoderHandler;
import com.streamaxia.android.handlers.RecordHandler;
import com.streamaxia.android.handlers.RtmpHandler;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LiveStreamingMvpPresenter<V extends LiveStreamingView> extends MvpPresenter<V> {

    LiveViewing getLiveViewing();

    void setLiveViewing(LiveViewing liveViewing);

    RtmpHandler.RtmpListener getRtmpListenerWrapper();

    EncoderHandler.EncodeListener getRtmpEncoderListenerWrapper();

    RecordHandler.RecordListener getRtmpRecordListenerWrapper();

    void trackLiveViewingLive(LiveViewing liveViewing);

    Completable transitionStream();

    Completable connectStream(StreamaxiaPublisher streamaxiaPublisher);

    Completable createStream();

    Single<LiveViewing> finishLive();

    Single<LiveViewing> setLive();

    /**
     * Stops the subscription that the most recent health-check subscribe call started.
     */
    void unSubscribeHealthStatus();

    void subscribeHealthStatus(StreamaxiaPublisher streamaxiaPublisher);

    void subscribeStreamHealthStatus(StreamaxiaPublisher streamaxiaPublisher);
}
