/*
 * Declares a factory for recovery helpers: each of its two methods takes a non-null ConnectionApi
 * and SessionApi and returns a non-null recovery object, one plain and one observable.
 */
package ae.zalbenor.chat.business.utils;

import ae.zalbenor.chat.config.api.ConnectionApi;
import ae.zalbenor.chat.config.api.SessionApi;

import org.jetbrains.annotations.NotNull;

public interface RecoveryFactory {

    @NotNull
    PlatformRecovery createPlatformRecovery(@NotNull ConnectionApi connectionApi,
                                            @NotNull SessionApi sessionApi);

    @NotNull
    ObservablePlatformRecovery createObservablePlatformRecovery(@NotNull ConnectionApi connectionApi,
                                                                @NotNull SessionApi sessionApi);

}
