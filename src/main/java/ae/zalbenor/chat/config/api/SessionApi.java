package ae.zalbenor.chat.config.api;

import ae.zalbenor.chat.api.model.SessionUser;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SessionApi {

    /**
     * Only this lookup needs a token; fetchNewSessionUser and getOrFetchSessionUser take none.
     */
    @NotNull
    Single<SessionUser> fetchSessionUser(@NotNull String token);

    boolean isSessionActive();

    @NotNull
    io.reactivex.Completable logout();

    @NotNull
    Single<SessionUser> fetchNewSessionUser();

    @NotNull
    Single<SessionUser> getOrFetchSessionUser();
}
