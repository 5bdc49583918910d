/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.UserMessage (not served by the
 * registry): a text message sent by a user. The pending copy returned by sendUserMessage and the
 * stored copy given to its handler share the request id.
 */
package com.sendbird.android;

public final class UserMessage extends BaseMessage {
    private final String message;
    private final User sender;
    private final String requestId;

    UserMessage(long messageId, String channelUrl, long createdAt, String customType, String data,
                String message, User sender, String requestId) {
        super(messageId, channelUrl, createdAt, customType, data);
        this.message = message;
        this.sender = sender;
        this.requestId = requestId;
    }

    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "UserMessage{id=" + messageId + ", sender=" + sender.getUserId() + ", message=" + message + "}";
    }
}
