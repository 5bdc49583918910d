/*
 * Chat facade for loading channels and messages, creating, leaving and archiving channels, and
 * sending messages. Asynchronous results come back as RxJava Single, Observable or Completable.
 * startSession, stopSession, isActive and disconnect cover the session, and ChatListener instances
 * are registered through addListener.
 */
package ae.zalbenor.chat.listener;

import ae.zalbenor.chat.api.model.Channel;
import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.api.model.GroupChannel2;
import ae.zalbenor.chat.api.model.Message;
import ae.zalbenor.chat.api.model.TextualMessage;
import ae.zalbenor.chat.api.model.TitledChannel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatManager {

    @NotNull
    Observable<TextualMessage> observeMessages(@NotNull Channel channel, @NotNull String messageId);

    /**
     * messageTimestamp may be null; it is the only nullable parameter in this interface.
     */
    @NotNull
    Single<List<Message>> loadMessages(@NotNull Channel channel, @Nullable Long messageTimestamp);

    @NotNull
    Single<Channel> loadChannel(@NotNull String channelId);

    /**
     * Yields a GroupChannel2, while createGroupChannel yields a TitledChannel. The argument order
     * differs too: propertyId comes first here, but message comes first there.
     */
    @NotNull
    Single<GroupChannel2> createChannel(@NotNull String propertyId, @NotNull List<String> participantsIds, @NotNull String message);

    @NotNull
    Single<List<Channel>> loadChannels(@NotNull List<String> participantsIds, @NotNull ChannelType channelType);

    @NotNull
    Single<List<Channel>> loadChannelsByState(boolean isNew);

    @NotNull
    io.reactivex.Completable leaveChannel(@NotNull Channel channel);

    void addListener(@NotNull ChatListener listener);

    void setChannelArchived(@NotNull Channel channel, boolean isNew);

    /**
     * Returns void, so the caller gets no result or error from this call.
     */
    void sendMessage(@NotNull GroupChannel2 channel, @NotNull String message);

    boolean isActive();

    @NotNull
    Single<TitledChannel> createGroupChannel(@NotNull String message, @NotNull List<String> participantsIds, @NotNull String channelId);

    @NotNull
    io.reactivex.Completable disconnect();

    void startSession();

    void stopSession();
}
