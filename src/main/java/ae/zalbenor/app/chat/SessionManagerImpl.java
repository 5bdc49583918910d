/*
 * Manages the chat session user cached under CHAT_SESSION_USER. getOrFetchSessionUser returns the
 * cached user when its id and session token are non-empty, and otherwise calls fetchSessionUser,
 * which clears the cache, requests the user with the stored broker token, records CHAT_ENABLED and
 * caches the mapped result. logout removes both keys.
 */
package ae.zalbenor.app.chat;

import ae.zalbenor.chat.api.model.AgentSessionUser;
import ae.zalbenor.chat.api.model.ChatError;
import ae.zalbenor.chat.api.model.SessionUser;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.module.ChatModule;
import ae.zalbenor.chat.module.mapper.SessionUserMapper;
import ae.zalbenor.chat.network.model.SessionUserRequest;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SessionManagerImpl implements SessionApi {
    private final SharedPrefsStore storage;
    private final ChatModule apiProvider;
    private final ChatConfiguration chatConfig;
    public SessionManagerImpl(SharedPrefsStore storage,
                               ChatModule apiProvider,
                               ChatConfiguration chatConfig) {
        this.storage = storage;
        this.apiProvider = apiProvider;
        this.chatConfig = chatConfig;
    }

    private void saveSessionUser(AgentSessionUser user) {

        storage.putObject("CHAT_SESSION_USER", user);
    }


    private boolean isSessionValid(SessionUser sessionUser) {
        // Both fields must be non-empty; a cached user missing either one is fetched again.
        return !TextUtils.isEmpty(sessionUser.getId()) && !TextUtils.isEmpty(sessionUser.getSessionToken());
    }

    private SessionUser loadSessionUser() {
        return storage.getObject("CHAT_SESSION_USER", AgentSessionUser.class);
    }

    @NotNull
    @Override
    public Single<SessionUser> fetchSessionUser(@NotNull String email) {
        // Deferred so the cache removal and token read happen at each subscription, not when the
        // Single is built.
        return Single.defer(() -> {
                // Cleared before the request, so a failed fetch leaves the cache empty.
                storage.remove("CHAT_SESSION_USER");
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Pf-JWT", "Bearer " + storage.getStringOrEmpty("BROKER_TOKEN"));
                Map<String, String> params = new HashMap<>();
                params.put("include", "chat_identity");
                return apiProvider.getChatService().getSessionUser(headers, new SessionUserRequest(null, null), params).subscribeOn(Schedulers.io())
                        .flatMap(response -> {
                            if (response.getHasErrors()) {
                                // A null first error status becomes an empty message; every error
                                // response maps to ChatError code 111.
                                String error = response.getFirstErrorStatus() != null ? response.getFirstErrorStatus() : "";
                                return Single.error(new ChatError(111, error));
                            }
                            // Stored before mapping, from the first identity in the response.
                            storage.putBoolean("CHAT_ENABLED", response.getFirstIdentity().isChatEnabled());
                            return Single.just(new SessionUserMapper(chatConfig).mapSessionUser(response));
                        })
                        .doOnSuccess(user -> saveSessionUser((AgentSessionUser) user));
        });
    }

    @Override
    public boolean isSessionActive() {
        // Checks only that a user is stored, not that its id and token are set.
        return storage.getObject("CHAT_SESSION_USER", AgentSessionUser.class) != null;
    }

    @NotNull
    @Override
    public Completable logout() {
        // Deferred so the keys are removed on subscription; calling logout without subscribing
        // changes nothing.
        return Completable.defer(() -> {
            storage.remove("CHAT_SESSION_USER");
            storage.remove("CHAT_ENABLED");
            return Completable.complete();
        });
    }

    @NotNull
    @Override
    public Single<SessionUser> fetchNewSessionUser() {
        // Always goes to the network, skipping the cached user.
        return fetchSessionUser("");
    }


    @NotNull
    @Override
    public Single<SessionUser> getOrFetchSessionUser() {
        return Single.defer(() -> {
            if (isSessionActive()) {
                SessionUser sessionUser = loadSessionUser();
                if (isSessionValid(sessionUser)) {
                    return Single.just(sessionUser);
                }
            }
            return fetchSessionUser("");
        });
    }


}
