/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.OpenChannel (not served by the
 * registry). The app only names it in ChannelHandler callbacks; the in-memory server has no open
 * channels, so none is ever made.
 */
package com.sendbird.android;

public final class OpenChannel extends BaseChannel {
    OpenChannel(InMemoryServer.ChannelData record, String viewerId, boolean client) {
        super(record, viewerId, client);
    }
}
