/*
 * Part of the stand-in for the Sendbird Android SDK (com.sendbird.android, not served by the registry).
 * Not an SDK class: the in-memory, process-wide "Sendbird server" that the stand-in classes talk to.
 * It keeps users, group channels, messages, read markers, typing flags, channel metadata and push
 * tokens, and delivers channel events to the handlers of every member who is online (the app's
 * SendBird client when connected, and test peers registered through SendBirdTestPeer). Handlers and
 * completion callbacks run on the main looper, as with the SDK. One lock (this object) guards all state.
 */
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InMemoryServer {
    static final InMemoryServer INSTANCE = new InMemoryServer();

    // Error codes, with the meaning the SDK gives them.
    static final int ERR_INVALID_INITIALIZATION = 800100;
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;
    static final int ERR_NETWORK = 800120;
    static final int ERR_QUERY_IN_PROGRESS = 800170;
    static final int ERR_NOT_A_MEMBER = 400108;
    static final int ERR_NOT_FOUND = 400201;

    /** A channel event, fired on one receiver's handler with that receiver's view of the channel. */
    interface Event {
        void fire(SendBird.ChannelHandler handler, GroupChannel channel);
    }

    interface Work<T> {
        T run() throws SendBirdException;
    }

    interface Done<T> {
        void done(T result, SendBirdException e);
    }

    /** Server-side record of one group channel. */
    static final class ChannelData {
        final String url;
        final long createdAt;
        String name = "";
        String coverUrl = "";
        String data = "";
        String customType = "";
        boolean distinct;
        boolean isPublic;
        boolean deleted;
        final List<String> memberIds = new ArrayList<>();
        final Map<String, String> metaData = new LinkedHashMap<>();
        final List<BaseMessage> messages = new ArrayList<>();
        /** Per member: time up to which that member has read the channel. */
        final Map<String, Long> readAt = new HashMap<>();
        final Set<String> typing = new LinkedHashSet<>();
        /** Channel objects handed out, one per viewer ("c:" app client, "p:" test peer). */
        final Map<String, GroupChannel> views = new HashMap<>();

        ChannelData(String url, long createdAt) {
            this.url = url;
            this.createdAt = createdAt;
        }
    }

    final Map<String, Member> users = new LinkedHashMap<>();
    final Map<String, ChannelData> channels = new LinkedHashMap<>();
    final Map<String, List<String>> pushTokens = new LinkedHashMap<>();
    /** Channel handlers registered by test peers, per user id. */
    final Map<String, Map<String, SendBird.ChannelHandler>> peerHandlers = new HashMap<>();
    boolean networkUp = true;

    private long clock;
    private long nextMessageId = 1;
    private int nextChannelNumber = 1;

    private InMemoryServer() {
    }

    void reset() {
        users.clear();
        channels.clear();
        pushTokens.clear();
        peerHandlers.clear();
        networkUp = true;
        clock = 0;
        nextMessageId = 1;
        nextChannelNumber = 1;
    }

    /** Wall-clock milliseconds, strictly increasing, so every message and read marker is ordered. */
    long now() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    static SendBirdException error(int code, String message) {
        return new SendBirdException(message, code);
    }

    Member user(String userId) {
        Member user = users.get(userId);
        if (user == null) {
            user = new Member(userId);
            users.put(userId, user);
        }
        return user;
    }

    ChannelData channel(String url) throws SendBirdException {
        ChannelData data = url == null ? null : channels.get(url);
        if (data == null) {
            throw error(ERR_NOT_FOUND, "Channel not found: " + url);
        }
        return data;
    }

    GroupChannel view(ChannelData data, String viewerId, boolean client) {
        String key = (client ? "c:" : "p:") + viewerId;
        GroupChannel view = data.views.get(key);
        if (view == null) {
            view = new GroupChannel(data, viewerId, client);
            data.views.put(key, view);
        }
        return view;
    }

    // ---- operations -------------------------------------------------------------------------

    ChannelData createGroupChannel(String creatorId, List<String> userIds, String customType,
                                   boolean distinct, boolean isPublic) {
        final Set<String> ids = new LinkedHashSet<>();
        if (creatorId != null) {
            ids.add(creatorId);
        }
        if (userIds != null) {
            ids.addAll(userIds);
        }
        if (distinct) {
            for (ChannelData existing : channels.values()) {
                if (existing.distinct && new LinkedHashSet<>(existing.memberIds).equals(ids)) {
                    return existing;
                }
            }
        }
        ChannelData data = new ChannelData("sendbird_group_channel_" + nextChannelNumber++, now());
        data.customType = customType == null ? "" : customType;
        data.distinct = distinct;
        data.isPublic = isPublic;
        final List<User> invitees = new ArrayList<>();
        for (String id : ids) {
            Member member = user(id);
            data.memberIds.add(id);
            data.readAt.put(id, 0L);
            if (!id.equals(creatorId)) {
                invitees.add(member);
            }
        }
        channels.put(data.url, data);
        if (creatorId != null) {
            final User inviter = user(creatorId);
            dispatch(data, creatorId, (h, ch) -> h.onUserReceivedInvitation(ch, inviter, invitees));
        }
        return data;
    }

    UserMessage storeUserMessage(ChannelData data, String senderId, String text, String customType,
                                 String messageData, String requestId) throws SendBirdException {
        requireMember(data, senderId);
        if (text == null) {
            throw error(ERR_INVALID_PARAMETER, "Message text is null");
        }
        final UserMessage message = new UserMessage(nextMessageId++, data.url, now(), customType,
                messageData, text, user(senderId), requestId);
        data.messages.add(message);
        // A sender has read everything up to its own message.
        data.readAt.put(senderId, message.getCreatedAt());
        dispatch(data, senderId, (h, ch) -> {
            h.onMessageReceived(ch, message);
            h.onChannelChanged(ch);
        });
        return message;
    }

    AdminMessage storeAdminMessage(ChannelData data, String text, String customType) {
        final AdminMessage message = new AdminMessage(nextMessageId++, data.url, now(), customType, "", text);
        data.messages.add(message);
        dispatch(data, null, (h, ch) -> {
            h.onMessageReceived(ch, message);
            h.onChannelChanged(ch);
        });
        return message;
    }

    void markAsRead(ChannelData data, String userId) {
        if (!data.memberIds.contains(userId)) {
            return;
        }
        data.readAt.put(userId, now());
        dispatch(data, userId, (h, ch) -> h.onReadReceiptUpdated(ch));
    }

    void setTyping(ChannelData data, String userId, boolean typing) {
        if (!data.memberIds.contains(userId)) {
            return;
        }
        boolean changed = typing ? data.typing.add(userId) : data.typing.remove(userId);
        if (changed) {
            dispatch(data, userId, (h, ch) -> h.onTypingStatusUpdated(ch));
        }
    }

    Map<String, String> updateMetaData(ChannelData data, String actorId, Map<String, String> values) {
        final Map<String, String> created = new LinkedHashMap<>();
        final Map<String, String> updated = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            (data.metaData.containsKey(entry.getKey()) ? updated : created).put(entry.getKey(), entry.getValue());
            data.metaData.put(entry.getKey(), entry.getValue());
        }
        if (!created.isEmpty()) {
            dispatch(data, actorId, (h, ch) -> h.onMetaDataCreated(ch, Collections.unmodifiableMap(created)));
        }
        if (!updated.isEmpty()) {
            dispatch(data, actorId, (h, ch) -> h.onMetaDataUpdated(ch, Collections.unmodifiableMap(updated)));
        }
        return new LinkedHashMap<>(values);
    }

    void join(ChannelData data, String userId) {
        if (data.memberIds.contains(userId)) {
            return;
        }
        final Member member = user(userId);
        data.memberIds.add(userId);
        data.readAt.put(userId, 0L);
        dispatch(data, userId, (h, ch) -> h.onUserJoined(ch, member));
    }

    void leave(ChannelData data, String userId) {
        if (!data.memberIds.remove(userId)) {
            return;
        }
        data.readAt.remove(userId);
        data.typing.remove(userId);
        final Member member = user(userId);
        dispatch(data, userId, (h, ch) -> h.onUserLeft(ch, member));
    }

    void delete(ChannelData data) {
        final String url = data.url;
        dispatch(data, null, (h, ch) -> h.onChannelDeleted(url, BaseChannel.ChannelType.GROUP));
        data.deleted = true;
        channels.remove(url);
    }

    // ---- per-viewer reads ---------------------------------------------------------------------

    int unreadCount(ChannelData data, String viewerId) {
        if (!data.memberIds.contains(viewerId)) {
            return 0;
        }
        long readAt = readAt(data, viewerId);
        int count = 0;
        for (BaseMessage message : data.messages) {
            if (message.getCreatedAt() > readAt && !isSender(message, viewerId)) {
                count++;
            }
        }
        return count;
    }

    long readAt(ChannelData data, String userId) {
        Long at = data.readAt.get(userId);
        return at == null ? 0L : at;
    }

    static boolean isSender(BaseMessage message, String userId) {
        return message instanceof UserMessage
                && ((UserMessage) message).getSender().getUserId().equals(userId);
    }

    void requireMember(ChannelData data, String userId) throws SendBirdException {
        if (data.deleted) {
            throw error(ERR_NOT_FOUND, "Channel not found: " + data.url);
        }
        if (!data.memberIds.contains(userId)) {
            throw error(ERR_NOT_A_MEMBER, userId + " is not a member of " + data.url);
        }
    }

    // ---- delivery -----------------------------------------------------------------------------

    /** Fires the event for every member except the one who caused it. */
    void dispatch(ChannelData data, String actorId, Event event) {
        for (String memberId : new ArrayList<>(data.memberIds)) {
            if (!memberId.equals(actorId)) {
                deliver(data, memberId, event);
            }
        }
    }

    private void deliver(ChannelData data, String userId, final Event event) {
        if (SendBird.isOpenAs(userId)) {
            final GroupChannel view = view(data, userId, true);
            for (final SendBird.ChannelHandler handler : new ArrayList<>(SendBird.channelHandlers.values())) {
                post(() -> event.fire(handler, view));
            }
        }
        Map<String, SendBird.ChannelHandler> peer = peerHandlers.get(userId);
        if (peer != null && !peer.isEmpty()) {
            final GroupChannel view = view(data, userId, false);
            for (final SendBird.ChannelHandler handler : new ArrayList<>(peer.values())) {
                post(() -> event.fire(handler, view));
            }
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the work under the server lock on the main looper, then reports to done (outside the lock). */
    static <T> void async(final Work<T> work, final Done<T> done) {
        // The work runs on the main looper too, where the SDK does its network work on a
        // background thread and only brings the callback to the main thread; because it is posted,
        // done is never called before async() has returned to its caller.
        post(() -> {
            T result = null;
            SendBirdException error = null;
            try {
                synchronized (INSTANCE) {
                    result = work.run();
                }
            } catch (SendBirdException e) {
                error = e;
            }
            if (done != null) {
                done.done(result, error);
            }
        });
    }
}
