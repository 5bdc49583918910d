package ae.zalbenor.chat.config.api;

import androidx.appcompat.app.d_2;

import org.jetbrains.annotations.NotNull;

public interface ActivityObserver {

    /**
     * Both callbacks receive a non-null d_2.
     */
    void onActivityAttached(@NotNull d_2 activity);

    void onActivityDetached(@NotNull d_2 activity);
}
