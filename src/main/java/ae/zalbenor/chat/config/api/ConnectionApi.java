package ae.zalbenor.chat.config.api;

import ae.zalbenor.chat.api.model.ConnectionStatus;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Only the status is a stream; the other four calls return io.reactivex.Completable.
 */
public interface ConnectionApi {

    @NotNull
    Observable<ConnectionStatus> observeConnectionStatus();

    @NotNull
    io.reactivex.Completable disconnectSocket();

    @NotNull
    io.reactivex.Completable reconnectSocket();

    @NotNull
    io.reactivex.Completable connect();

    @NotNull
    io.reactivex.Completable stopConnecting();
}
