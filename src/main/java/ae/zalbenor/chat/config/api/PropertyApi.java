/*
 * Fetches one ChatProperty by its id as an RxJava Single.
 */
package ae.zalbenor.chat.config.api;

import ae.zalbenor.chat.api.model.ChatProperty;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface PropertyApi {

    @NotNull
    Single<ChatProperty> getProperty(@NotNull String propertyId);
}
