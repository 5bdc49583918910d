package ae.zalbenor.auth.session;

import org.jetbrains.annotations.NotNull;

public interface SessionProvider {
    @NotNull
    String getAccessToken();

    @NotNull
    String getRefreshToken();

    @NotNull
    String getSessionId();
}
