package ae.zalbenor.chat.config.tracking;

import ae.zalbenor.chat.api.model.ChannelType;

import androidx.appcompat.app.d_2;

import org.jetbrains.annotations.NotNull;

/**
 * Every argument is non-null; the title variant has the same parameters as launchChannel plus a
 * title.
 */
public interface ChatLauncher {

    void launchChat(@NotNull d_2 activity);

    void launchChannel(@NotNull String channelId, @NotNull ChannelType type, @NotNull d_2 activity);

    void launchUser(@NotNull String userId, @NotNull d_2 activity);

    void launchChannelWithTitle(@NotNull String channelId, @NotNull String channelTitle, @NotNull ChannelType channelType, @NotNull d_2 activity);
}
