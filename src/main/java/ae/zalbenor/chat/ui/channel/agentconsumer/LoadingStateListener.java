package ae.zalbenor.chat.ui.channel.agentconsumer;

/**
 * Receives the new keyboard visibility each time it changes.
 */
public interface LoadingStateListener {
    void onKeyboardVisibilityChanged(boolean visible);
}
