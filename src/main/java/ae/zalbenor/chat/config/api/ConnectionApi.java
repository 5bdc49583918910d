package ae.zalbenor.chat.config.api;

import ae.zalbenor.chat.api.model.ConnectionStatus;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Only the status is a stream; the other four calls return io.reactivex.a.
 */
public interface ConnectionApi {

    @NotNull
    Observable<ConnectionStatus> observeConnectionStatus();

    @NotNull
    io.reactivex.a disconnectSocket();

    @NotNull
    io.reactivex.a reconnectSocket();

    @NotNull
    io.reactivex.a connect();

    @NotNull
    io.reactivex.a stopConnecting();
}
