/*
 * RxJava contract for chat channels and messages. One-shot reads and writes return Single or
 * Completable, and live updates arrive as Observables of operation/value pairs. The channel list
 * is paged through getChannels and hasMoreChannels. Per-channel reads and streams are keyed by
 * channel id, and message changes by message id. Typing, the read mark and the current channel id
 * are plain synchronous calls.
 */
package ae.zalbenor.chat.config.api;

import ae.zalbenor.chat.api.model.Channel;
import ae.zalbenor.chat.api.model.ChannelMessageContainer;
import ae.zalbenor.chat.api.model.ChannelOperation;
import ae.zalbenor.chat.api.model.GroupChannel2;
import ae.zalbenor.chat.api.model.Message;
import ae.zalbenor.chat.api.model.MessageOperation;
import ae.zalbenor.chat.api.model.MessageState;
import ae.zalbenor.chat.api.model.TextualMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatApi {

    @NotNull
    Observable<TextualMessage> sendTextMessage(@NotNull String channelId, @NotNull String message);

    @NotNull
    Single<Channel> getChannel(@NotNull String userId);

    /**
     * endTimestamps may be null; it is the only nullable parameter in this interface.
     */
    @NotNull
    Single<List<Message>> getMessages(@NotNull String channelId, @Nullable Long endTimestamps);

    /**
     * Same signature as findAgentConsumerChannel except for the last argument: a property id here,
     * a channel id there.
     */
    @NotNull
    Single<GroupChannel2> createChannel(@NotNull String userId, @NotNull List<String> participantsIds, @NotNull String propertyId);

    @NotNull
    Single<List<Channel>> getChannels(boolean isOld);

    /**
     * Whether getChannels(false) would return another page.
     */
    boolean hasMoreChannels();

    void setTyping(@NotNull String channelId, boolean isTyping);

    boolean isConnected();

    /**
     * Pairs each ChannelOperation with the affected channel; unlike observeMessageOperations it
     * takes no channel id.
     */
    @NotNull
    Observable<Pair<ChannelOperation, Channel>> observeChannelOperations();

    @NotNull
    Single<GroupChannel2> findAgentConsumerChannel(@NotNull String userId, @NotNull List<String> participantsIds, @NotNull String channelId);

    /**
     * Returns nothing, whereas markAllMessagesRead reports completion or failure through a
     * Completable.
     */
    void markChannelRead(@NotNull String channelId);

    /**
     * May return null.
     */
    @Nullable
    String getCurrentChannelId();

    @NotNull
    Observable<ChannelMessageContainer> observeConnectionEvents();

    @NotNull
    Observable<Pair<MessageOperation, Message>> observeMessageOperations(@NotNull String channelId);

    @NotNull
    Observable<Integer> observeUnreadCount();

    @NotNull
    io.reactivex.Completable markAllMessagesRead(@NotNull String channelId);

    @NotNull
    Observable<Pair<MessageState, Message>> observeMessageChanges(@NotNull String messageId);
}
