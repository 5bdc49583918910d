/*
 * Calls that open a chat screen from an AppCompatActivity by channel id with its ChannelType, by
 * user id, or by channel id with a title and type. A separate call closes the chat from an
 * activity.
 */
package ae.zalbenor.chat.config.tracking;

import ae.zalbenor.chat.api.model.ChannelType;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

public interface ChatLauncher {

    void closeChat(@NotNull AppCompatActivity activity);

    void launchChannel(@NotNull String channelId, @NotNull ChannelType type, @NotNull AppCompatActivity activity);

    void launchUser(@NotNull String userId, @NotNull AppCompatActivity activity);

    void launchChannelWithTitle(@NotNull String channelId, @NotNull String channelTitle, @NotNull ChannelType channelType, @NotNull AppCompatActivity activity);
}
