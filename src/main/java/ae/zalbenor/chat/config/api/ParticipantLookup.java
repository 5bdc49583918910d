/*
 * Looks up ChatAgentDetails for a user id; the Single delivers exactly one result or one error.
 */
package ae.zalbenor.chat.config.api;

import ae.zalbenor.chat.api.model.ChatAgentDetails;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ParticipantLookup {

    @NotNull
    Single<ChatAgentDetails> lookupParticipant(@NotNull String userId);
}
