/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.PreviousMessageListQuery (not served
 * by the registry): only the members this app calls. Each load returns the page of messages just
 * before the previous page, starting from the newest.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class PreviousMessageListQuery {
    private static final InMemoryServer S = InMemoryServer.INSTANCE;

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final BaseChannel channel;
    /** Messages created before this time are still to be loaded. */
    private long before = Long.MAX_VALUE;
    private boolean hasMore = true;
    private boolean loading;

    PreviousMessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    public boolean hasMore() {
        synchronized (S) {
            return hasMore;
        }
    }

    public boolean isLoading() {
        synchronized (S) {
            return loading;
        }
    }

    /** Loads up to limit earlier messages, oldest first unless reverse. */
    public void load(final int limit, final boolean reverse, final MessageListQueryResult handler) {
        synchronized (S) {
            loading = true;
        }
        InMemoryServer.async(() -> {
            try {
                channel.requireOnline();
                List<BaseMessage> earlier = new ArrayList<>();
                for (BaseMessage m : channel.record.messages) {
                    if (m.getCreatedAt() < before) {
                        earlier.add(m);
                    }
                }
                List<BaseMessage> page = BaseChannel.lastPage(earlier, limit, false);
                if (!page.isEmpty()) {
                    before = page.get(0).getCreatedAt();
                }
                hasMore = earlier.size() > page.size();
                if (reverse) {
                    java.util.Collections.reverse(page);
                }
                return page;
            } finally {
                loading = false;
            }
        }, (page, e) -> {
            if (handler != null) {
                handler.onResult(page, e);
            }
        });
    }
}
