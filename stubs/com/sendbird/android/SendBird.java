/*
 * Stand-in for the Sendbird Android SDK (com.sendbird.sdk:sendbird-android-sdk 3.0.x, not served by the
 * registry): only the members this app calls. SendBird is the app's client: init, connect/disconnect,
 * connection state and reconnection, channel and connection handlers, push token registration.
 * It talks to the in-memory server (InMemoryServer); callbacks run on the main looper like the SDK's.
 * Tests act as the other side (consumers, network drops) through SendBirdTestPeer.
 */
package com.sendbird.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendBird {
    private static final InMemoryServer S = InMemoryServer.INSTANCE;

    public enum ConnectionState { CONNECTING, OPEN, CLOSING, CLOSED }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    /** Channel event callbacks; only onMessageReceived must be implemented. */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMentionReceived(BaseChannel channel, BaseMessage message) { }

        public void onMessageUpdated(BaseChannel channel, BaseMessage message) { }

        public void onMessageDeleted(BaseChannel channel, long msgId) { }

        public void onReadReceiptUpdated(GroupChannel channel) { }

        public void onTypingStatusUpdated(GroupChannel channel) { }

        public void onUserJoined(GroupChannel channel, User user) { }

        public void onUserLeft(GroupChannel channel, User user) { }

        public void onUserReceivedInvitation(GroupChannel channel, User inviter, List<User> invitees) { }

        public void onUserDeclinedInvitation(GroupChannel channel, User inviter, User invitee) { }

        public void onUserEntered(OpenChannel channel, User user) { }

        public void onUserExited(OpenChannel channel, User user) { }

        public void onUserMuted(BaseChannel channel, User user) { }

        public void onUserUnmuted(BaseChannel channel, User user) { }

        public void onUserBanned(BaseChannel channel, User user) { }

        public void onUserUnbanned(BaseChannel channel, User user) { }

        public void onChannelFrozen(BaseChannel channel) { }

        public void onChannelUnfrozen(BaseChannel channel) { }

        public void onChannelChanged(BaseChannel channel) { }

        public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) { }

        public void onChannelHidden(GroupChannel channel) { }

        public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) { }

        public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) { }

        public void onMetaDataDeleted(BaseChannel channel, List<String> keys) { }

        public void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounterMap) { }

        public void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounterMap) { }

        public void onMetaCountersDeleted(BaseChannel channel, List<String> keys) { }
    }

    // ---- client state (guarded by InMemoryServer.INSTANCE) ------------------------------------
    static String appId;
    static Context applicationContext;
    static ConnectionState state = ConnectionState.CLOSED;
    static User currentUser;
    static String pendingPushToken;
    /** Bumped by every connect/disconnect/reconnect, so a stale connect result is dropped. */
    static int attempt;
    static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();

    private SendBird() {
    }

    public static boolean init(String appId, Context context) {
        synchronized (S) {
            if (appId == null || appId.isEmpty()) {
                return false;
            }
            SendBird.appId = appId;
            SendBird.applicationContext = context == null ? null : context.getApplicationContext();
            return true;
        }
    }

    public static String getApplicationId() {
        synchronized (S) {
            return appId;
        }
    }

    public static void connect(String userId, ConnectHandler handler) {
        connect(userId, null, handler);
    }

    /**
     * The accessToken argument is never read in this stub, so any token, including a wrong one or
     * null, connects the user. The Sendbird SDK sends the token to the server, which uses it to
     * authenticate the connection.
     */
    public static void connect(final String userId, String accessToken, final ConnectHandler handler) {
        synchronized (S) {
            if (appId == null) {
                failConnect(handler, InMemoryServer.ERR_INVALID_INITIALIZATION, "SendBird.init() was not called");
                return;
            }
            if (userId == null || userId.isEmpty()) {
                failConnect(handler, InMemoryServer.ERR_INVALID_PARAMETER, "userId is empty");
                return;
            }
            final int myAttempt = ++attempt;
            state = ConnectionState.CONNECTING;
            // This stub decides the outcome with no network round trip. The posted task checks
            // only the in-memory networkUp flag and the attempt counter. A user id the server has
            // not seen is handed to S.user(userId), where the SDK would contact its server.
            InMemoryServer.post(() -> {
                User user = null;
                SendBirdException error = null;
                synchronized (S) {
                    if (myAttempt != attempt) {
                        error = InMemoryServer.error(InMemoryServer.ERR_CONNECTION_REQUIRED, "connect was cancelled");
                    } else if (!S.networkUp) {
                        state = ConnectionState.CLOSED;
                        currentUser = null;
                        error = InMemoryServer.error(InMemoryServer.ERR_NETWORK, "network unavailable");
                    } else {
                        user = S.user(userId);
                        currentUser = user;
                        state = ConnectionState.OPEN;
                        if (pendingPushToken != null) {
                            addPushToken(userId, pendingPushToken);
                            pendingPushToken = null;
                        }
                    }
                }
                if (handler != null) {
                    handler.onConnected(user, error);
                }
            });
        }
    }

    private static void failConnect(final ConnectHandler handler, int code, String message) {
        final SendBirdException error = InMemoryServer.error(code, message);
        InMemoryServer.post(() -> {
            if (handler != null) {
                handler.onConnected(null, error);
            }
        });
    }

    public static void disconnect(final DisconnectHandler handler) {
        synchronized (S) {
            attempt++;
            state = ConnectionState.CLOSED;
            currentUser = null;
        }
        InMemoryServer.post(() -> {
            if (handler != null) {
                handler.onDisconnected();
            }
        });
    }

    /** Starts a reconnection of the last user; false when there is no user to reconnect. */
    public static boolean reconnect() {
        synchronized (S) {
            if (currentUser == null) {
                return false;
            }
            final int myAttempt = ++attempt;
            state = ConnectionState.CONNECTING;
            fireConnectionEvent(0);
            // This stub settles a reconnection in a single posted task, from the networkUp flag at
            // that moment: either OPEN with onReconnectSucceeded or CLOSED with onReconnectFailed.
            // The SDK instead retries over the network for a while before it reports success or
            // failure.
            InMemoryServer.post(() -> {
                synchronized (S) {
                    if (myAttempt != attempt) {
                        return;
                    }
                    if (S.networkUp) {
                        state = ConnectionState.OPEN;
                        fireConnectionEvent(1);
                    } else {
                        state = ConnectionState.CLOSED;
                        fireConnectionEvent(2);
                    }
                }
            });
            return true;
        }
    }

    public static ConnectionState getConnectionState() {
        synchronized (S) {
            return state;
        }
    }

    public static User getCurrentUser() {
        synchronized (S) {
            return currentUser;
        }
    }

    public static void updateCurrentUserInfo(final String nickname, final String profileUrl,
                                             final UserInfoUpdateHandler handler) {
        InMemoryServer.async(() -> {
            User me = S.user(requireOpenUserId());
            if (nickname != null) {
                me.nickname = nickname;
            }
            if (profileUrl != null) {
                me.profileUrl = profileUrl;
            }
            return me;
        }, (user, e) -> {
            if (handler != null) {
                handler.onUpdated(e);
            }
        });
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        synchronized (S) {
            if (identifier != null && handler != null) {
                channelHandlers.put(identifier, handler);
            }
        }
    }

    public static ChannelHandler removeChannelHandler(String identifier) {
        synchronized (S) {
            return channelHandlers.remove(identifier);
        }
    }

    public static void removeAllChannelHandlers() {
        synchronized (S) {
            channelHandlers.clear();
        }
    }

    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        synchronized (S) {
            if (identifier != null && handler != null) {
                connectionHandlers.put(identifier, handler);
            }
        }
    }

    public static ConnectionHandler removeConnectionHandler(String identifier) {
        synchronized (S) {
            return connectionHandlers.remove(identifier);
        }
    }

    /** Registers at once when connected (SUCCESS); otherwise keeps it for the next connect (PENDING). */
    public static void registerPushTokenForCurrentUser(String token, final RegisterPushTokenWithStatusHandler handler) {
        final PushTokenRegistrationStatus status;
        final SendBirdException error;
        synchronized (S) {
            if (token == null || token.isEmpty()) {
                status = PushTokenRegistrationStatus.ERROR;
                error = InMemoryServer.error(InMemoryServer.ERR_INVALID_PARAMETER, "push token is empty");
            } else if (state == ConnectionState.OPEN && currentUser != null) {
                addPushToken(currentUser.getUserId(), token);
                status = PushTokenRegistrationStatus.SUCCESS;
                error = null;
            } else {
                pendingPushToken = token;
                status = PushTokenRegistrationStatus.PENDING;
                error = null;
            }
        }
        InMemoryServer.post(() -> {
            if (handler != null) {
                handler.onRegistered(status, error);
            }
        });
    }

    public static void unregisterPushTokenForCurrentUser(final String token, final UnregisterPushTokenHandler handler) {
        InMemoryServer.async(() -> {
            List<String> tokens = S.pushTokens.get(requireOpenUserId());
            if (tokens != null) {
                tokens.remove(token);
            }
            return null;
        }, (none, e) -> {
            if (handler != null) {
                handler.onUnregistered(e);
            }
        });
    }

    public static void unregisterPushTokenAllForCurrentUser(final UnregisterPushTokenHandler handler) {
        InMemoryServer.async(() -> {
            S.pushTokens.remove(requireOpenUserId());
            return null;
        }, (none, e) -> {
            if (handler != null) {
                handler.onUnregistered(e);
            }
        });
    }

    // ---- package helpers (call with the server lock held) -------------------------------------

    private static void addPushToken(String userId, String token) {
        List<String> tokens = S.pushTokens.get(userId);
        if (tokens == null) {
            tokens = new ArrayList<>();
            S.pushTokens.put(userId, tokens);
        }
        if (!tokens.contains(token)) {
            tokens.add(token);
        }
    }

    static boolean isOpenAs(String userId) {
        return state == ConnectionState.OPEN && currentUser != null && currentUser.getUserId().equals(userId);
    }

    /** The connected user's id, or ERR_CONNECTION_REQUIRED. */
    static String requireOpenUserId() throws SendBirdException {
        if (state != ConnectionState.OPEN || currentUser == null) {
            throw InMemoryServer.error(InMemoryServer.ERR_CONNECTION_REQUIRED, "Connection must be made before this call");
        }
        return currentUser.getUserId();
    }

    static void requireOpenAs(String userId) throws SendBirdException {
        if (!isOpenAs(userId)) {
            throw InMemoryServer.error(InMemoryServer.ERR_CONNECTION_REQUIRED, "Connection must be made before this call");
        }
    }

    /** 0 reconnect started, 1 succeeded, 2 failed. */
    static void fireConnectionEvent(final int which) {
        for (final ConnectionHandler handler : new ArrayList<>(connectionHandlers.values())) {
            InMemoryServer.post(() -> {
                if (which == 0) {
                    handler.onReconnectStarted();
                } else if (which == 1) {
                    handler.onReconnectSucceeded();
                } else {
                    handler.onReconnectFailed();
                }
            });
        }
    }

    /** Network lost: an open connection starts reconnecting (state CONNECTING). */
    static void networkDropped() {
        S.networkUp = false;
        if (state == ConnectionState.OPEN) {
            attempt++;
            state = ConnectionState.CONNECTING;
            fireConnectionEvent(0);
        }
    }

    /** Network back: a reconnecting client is open again. */
    static void networkRestored() {
        S.networkUp = true;
        if (state == ConnectionState.CONNECTING && currentUser != null) {
            attempt++;
            state = ConnectionState.OPEN;
            fireConnectionEvent(1);
        }
    }

    /** The pending reconnection gives up (state CLOSED, current user kept, as the SDK does). */
    static void reconnectGaveUp() {
        if (state == ConnectionState.CONNECTING && currentUser != null) {
            attempt++;
            state = ConnectionState.CLOSED;
            fireConnectionEvent(2);
        }
    }

    static void resetClient() {
        appId = null;
        applicationContext = null;
        state = ConnectionState.CLOSED;
        currentUser = null;
        pendingPushToken = null;
        attempt++;
        channelHandlers.clear();
        connectionHandlers.clear();
    }
}
