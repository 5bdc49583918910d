/*
 * One-method callback for a non-null ConnectionStatus, so a lambda can implement it.
 */
package ae.zalbenor.chat.listener;

import ae.zalbenor.chat.api.model.ConnectionStatus;

import org.jetbrains.annotations.NotNull;

public interface ConnectionStatusListener {

    void onConnectionStatusChanged(@NotNull ConnectionStatus connectionStatus);
}
