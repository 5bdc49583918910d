package ae.zalbenor.chat.ui.channel.agentconsumer;

/**
 * Receives the new loading flag each time it changes.
 */
public interface LoadingStateListener {
    void onLoadingChanged(boolean loading);
}
