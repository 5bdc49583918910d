/*
 * Part of the stand-in for the Sendbird Android SDK (com.sendbird.android, not served by the
 * registry). Not an SDK class: the test-facing side of the in-memory Sendbird server. A test uses it
 * to act as the other users (a consumer, a support agent): create them, open a channel with the app's
 * user, send messages, mark read, type, join/leave, write channel metadata. Everything goes through
 * the same server as the app's SendBird client, so the app's ChannelHandlers fire. It can also drop
 * and restore the app's connection, and read back the server state.
 *
 * Peer calls are synchronous. Events and SDK callbacks are posted to the main looper: under
 * Robolectric, idle it (shadowOf(Looper.getMainLooper()).idle()) to deliver them, and don't block
 * the main (test) thread waiting for a callback. State is process-wide: call reset() before each test.
 * Unknown channel urls throw IllegalArgumentException.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendBirdTestPeer {
    private static final InMemoryServer S = InMemoryServer.INSTANCE;

    private SendBirdTestPeer() {
    }

    /** Empties the server and resets the app's client (not initialised, disconnected, no handlers). */
    public static void reset() {
        synchronized (S) {
            S.reset();
            SendBird.resetClient();
        }
    }

    // ---- acting as other users --------------------------------------------------------------

    /** Creates the user, or updates its nickname and adds the metadata if it exists. */
    public static User createUser(String userId, String nickname, Map<String, String> metaData) {
        synchronized (S) {
            Member user = S.user(userId);
            if (nickname != null) {
                user.nickname = nickname;
            }
            if (metaData != null) {
                user.metaData.putAll(metaData);
            }
            return user;
        }
    }

    /**
     * userId opens a new (non-distinct) group channel with otherUserId, with the given custom type
     * and initial channel metadata (may be null). The other member gets onUserReceivedInvitation.
     * Returns the channel url.
     */
    public static String openChannel(String userId, String otherUserId, String customType, Map<String, String> metaData) {
        synchronized (S) {
            InMemoryServer.ChannelData data =
                    S.createGroupChannel(userId, Arrays.asList(otherUserId), customType, false, false);
            if (metaData != null) {
                data.metaData.putAll(metaData);
            }
            return data.url;
        }
    }

    /** userId sends a text message; the other members get onMessageReceived and onChannelChanged. */
    public static UserMessage sendMessage(String userId, String channelUrl, String text, String customType) {
        synchronized (S) {
            try {
                return S.storeUserMessage(channel(channelUrl), userId, text, customType, null,
                        java.util.UUID.randomUUID().toString());
            } catch (SendBirdException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
    }

    /** The platform posts an admin message to every member. */
    public static AdminMessage sendAdminMessage(String channelUrl, String text, String customType) {
        synchronized (S) {
            return S.storeAdminMessage(channel(channelUrl), text, customType);
        }
    }

    /** userId reads the channel; the other members get onReadReceiptUpdated. */
    public static void markAsRead(String userId, String channelUrl) {
        synchronized (S) {
            S.markAsRead(channel(channelUrl), userId);
        }
    }

    /** The other members get onTypingStatusUpdated. */
    public static void startTyping(String userId, String channelUrl) {
        synchronized (S) {
            S.setTyping(channel(channelUrl), userId, true);
        }
    }

    public static void endTyping(String userId, String channelUrl) {
        synchronized (S) {
            S.setTyping(channel(channelUrl), userId, false);
        }
    }

    /** The other members get onUserJoined. */
    public static void joinChannel(String userId, String channelUrl) {
        synchronized (S) {
            S.join(channel(channelUrl), userId);
        }
    }

    /** The remaining members get onUserLeft. */
    public static void leaveChannel(String userId, String channelUrl) {
        synchronized (S) {
            S.leave(channel(channelUrl), userId);
        }
    }

    /** Every member gets onChannelDeleted. */
    public static void deleteChannel(String channelUrl) {
        synchronized (S) {
            S.delete(channel(channelUrl));
        }
    }

    /** userId writes channel metadata; the other members get onMetaDataCreated / onMetaDataUpdated. */
    public static void updateChannelMetaData(String userId, String channelUrl, Map<String, String> values) {
        synchronized (S) {
            S.updateMetaData(channel(channelUrl), userId, values);
        }
    }

    /** Receive channel events as userId (channel objects given to it act as userId). */
    public static void addChannelHandler(String userId, String identifier, SendBird.ChannelHandler handler) {
        synchronized (S) {
            Map<String, SendBird.ChannelHandler> handlers = S.peerHandlers.get(userId);
            if (handlers == null) {
                handlers = new LinkedHashMap<>();
                S.peerHandlers.put(userId, handlers);
            }
            handlers.put(identifier, handler);
        }
    }

    public static void removeChannelHandler(String userId, String identifier) {
        synchronized (S) {
            Map<String, SendBird.ChannelHandler> handlers = S.peerHandlers.get(userId);
            if (handlers != null) {
                handlers.remove(identifier);
            }
        }
    }

    // ---- the app's connection -----------------------------------------------------------------

    /**
     * The network goes away: an open app connection goes to CONNECTING and its ConnectionHandlers get
     * onReconnectStarted; app calls then fail with code 800101 and connect() with 800120.
     */
    public static void dropConnection() {
        synchronized (S) {
            SendBird.networkDropped();
        }
    }

    /** The network comes back: a reconnecting app connection is OPEN again (onReconnectSucceeded). */
    public static void restoreConnection() {
        synchronized (S) {
            SendBird.networkRestored();
        }
    }

    /** A pending reconnection gives up: state CLOSED, onReconnectFailed. */
    public static void failReconnect() {
        synchronized (S) {
            SendBird.reconnectGaveUp();
        }
    }

    // ---- reading the server state ---------------------------------------------------------------

    public static User user(String userId) {
        synchronized (S) {
            return S.users.get(userId);
        }
    }

    public static List<String> channelUrls() {
        synchronized (S) {
            return new ArrayList<>(S.channels.keySet());
        }
    }

    public static String channelCustomType(String channelUrl) {
        synchronized (S) {
            return channel(channelUrl).customType;
        }
    }

    public static List<String> memberIds(String channelUrl) {
        synchronized (S) {
            return new ArrayList<>(channel(channelUrl).memberIds);
        }
    }

    /** Stored messages, oldest first. */
    public static List<BaseMessage> messages(String channelUrl) {
        synchronized (S) {
            return new ArrayList<>(channel(channelUrl).messages);
        }
    }

    public static int unreadCount(String userId, String channelUrl) {
        synchronized (S) {
            return S.unreadCount(channel(channelUrl), userId);
        }
    }

    public static boolean isTyping(String userId, String channelUrl) {
        synchronized (S) {
            return channel(channelUrl).typing.contains(userId);
        }
    }

    public static Map<String, String> channelMetaData(String channelUrl) {
        synchronized (S) {
            return new LinkedHashMap<>(channel(channelUrl).metaData);
        }
    }

    /** Push tokens registered for the user through SendBird.registerPushTokenForCurrentUser. */
    public static List<String> pushTokens(String userId) {
        synchronized (S) {
            List<String> tokens = S.pushTokens.get(userId);
            return tokens == null ? Collections.<String>emptyList() : new ArrayList<>(tokens);
        }
    }

    private static InMemoryServer.ChannelData channel(String channelUrl) {
        try {
            return S.channel(channelUrl);
        } catch (SendBirdException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
