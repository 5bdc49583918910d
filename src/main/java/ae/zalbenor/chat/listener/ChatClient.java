/*
 * Client contract that is configured from a ChatConfiguration and connects a SessionUser, yielding
 * that user's Participant. It also registers a push token, accepts connection status listeners,
 * and disconnects either plainly or through a call that takes a user id. Every action except
 * adding a listener returns a Single or Completable.
 */
package ae.zalbenor.chat.listener;

import ae.zalbenor.chat.api.model.Participant;
import ae.zalbenor.chat.api.model.SessionUser;
import ae.zalbenor.chat.core.ChatConfiguration;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ChatClient {

    @NotNull
    Single<Participant> connect(@NotNull SessionUser user);

    @NotNull
    io.reactivex.Completable configure(@NotNull ChatConfiguration configuration);

    @NotNull
    io.reactivex.Completable registerPushToken(@NotNull String token);

    void addConnectionListener(@NotNull ConnectionStatusListener listener);

    @NotNull
    io.reactivex.Completable unregisterPushAndDisconnect(@NotNull String userId);

    @NotNull
    io.reactivex.Completable disconnect();

}
