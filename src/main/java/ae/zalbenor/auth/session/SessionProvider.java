/*
 * Supplies a base URL, a refresh token and a session id, each declared non-null.
 */
package ae.zalbenor.auth.session;

import org.jetbrains.annotations.NotNull;

public interface SessionProvider {
    @NotNull
    String getBaseUrl();

    @NotNull
    String getRefreshToken();

    @NotNull
    String getSessionId();
}
