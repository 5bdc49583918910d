/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.AdminMessage (not served by the
 * registry): a message sent by the platform rather than a user.
 */
package com.sendbird.android;

public final class AdminMessage extends BaseMessage {
    private final String message;

    AdminMessage(long messageId, String channelUrl, long createdAt, String customType, String data, String message) {
        super(messageId, channelUrl, createdAt, customType, data);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdminMessage{id=" + messageId + ", message=" + message + "}";
    }
}
