/*
 * Callbacks the streaming presenter uses to report step completion, broadcast state, health level,
 * errors and log lines to the screen.
 */
package ae.zalbenor.ui.streaming;

import ae.zalbenor.data.model.HealthStatus;
import ae.zalbenor.ui.base.MvpView;

public interface LiveStreamingView extends MvpView {

    void onStreamCreated();

    void setHealthStatus(HealthStatus status);

    void showLog(String message, Throwable error);

    void onBroadcastFinished();

    void onBroadcastLive();

    void onBroadcastTesting();

    void onHealthError();

    void onStreamConnected();
}
