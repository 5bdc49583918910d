/*
 * Callbacks for chat events: unread count changes, channel updates, channel and message
 * operations, message state changes and channel removal. Channel and message events come with the
 * affected non-null Channel. The interface also resolves a channel by id, either asynchronously
 * through getChannel or synchronously through findChannel, which may return null.
 */
package ae.zalbenor.chat.listener;

import ae.zalbenor.chat.api.model.Channel;
import ae.zalbenor.chat.api.model.ChannelOperation;
import ae.zalbenor.chat.api.model.Message;
import ae.zalbenor.chat.api.model.MessageOperation;
import ae.zalbenor.chat.api.model.MessageState;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatListener {

    @NotNull
    Single<Channel> getChannel(@NotNull String channelId);

    void onUnreadCountChanged(int unread);

    void onChannelUpdated(@NotNull Channel channel);

    void onChannelOperation(@NotNull Channel channel, @NotNull ChannelOperation newOrRemoved);

    void onMessageOperation(@NotNull Channel channel, @NotNull Message message, @NotNull MessageOperation newOrRemove);

    void onMessageStateChanged(@NotNull Channel channel, @NotNull Message message, @NotNull MessageState messageState);

    void onChannelRemoved(@NotNull String channelId);

    @Nullable
    Channel findChannel(@NotNull String channelId);
}
