/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.BaseMessage (not served by the
 * registry): only the members this app calls. Messages are made by the in-memory server.
 */
package com.sendbird.android;

public abstract class BaseMessage {
    final long messageId;
    final String channelUrl;
    final long createdAt;
    final String customType;
    final String data;

    BaseMessage(long messageId, String channelUrl, long createdAt, String customType, String data) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.createdAt = createdAt;
        this.customType = customType == null ? "" : customType;
        this.data = data == null ? "" : data;
    }

    /** 0 for a message that is still being sent. */
    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }
}
