/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.GroupChannel (not served by the
 * registry): only the members this app calls. Creating, finding and listing channels act as the
 * connected SendBird user; the per-viewer values (unread count, typing members, read members) are
 * computed from the in-memory server for the viewer this object belongs to.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public final class GroupChannel extends BaseChannel {

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }

    GroupChannel(InMemoryServer.ChannelData record, String viewerId, boolean client) {
        super(record, viewerId, client);
    }

    // ---- static calls, as the connected user --------------------------------------------------

    /** Creates a channel with the connected user and params' users as members (a distinct one is reused). */
    public static void createChannel(GroupChannelParams params, final GroupChannelCreateHandler handler) {
        final GroupChannelParams p = params == null ? new GroupChannelParams() : params;
        final List<String> userIds = new ArrayList<>(p.userIds);
        final String customType = p.customType;
        final boolean distinct = p.distinct;
        final boolean isPublic = p.isPublic;
        InMemoryServer.async(() -> {
            String me = SendBird.requireOpenUserId();
            InMemoryServer.ChannelData data = S.createGroupChannel(me, userIds, customType, distinct, isPublic);
            return S.view(data, me, true);
        }, (channel, e) -> {
            if (handler != null) {
                handler.onResult(channel, e);
            }
        });
    }

    public static void getChannel(final String channelUrl, final GroupChannelGetHandler handler) {
        InMemoryServer.async(() -> {
            String me = SendBird.requireOpenUserId();
            return S.view(S.channel(channelUrl), me, true);
        }, (channel, e) -> {
            if (handler != null) {
                handler.onResult(channel, e);
            }
        });
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public static void getTotalUnreadMessageCount(final GroupChannelTotalUnreadMessageCountHandler handler) {
        InMemoryServer.async(() -> {
            String me = SendBird.requireOpenUserId();
            int total = 0;
            for (InMemoryServer.ChannelData data : S.channels.values()) {
                total += S.unreadCount(data, me);
            }
            return total;
        }, (total, e) -> {
            if (handler != null) {
                handler.onResult(total == null ? 0 : total, e);
            }
        });
    }

    // ---- this channel, as its viewer ----------------------------------------------------------

    /** The view is live, so refreshing only checks that the channel can still be reached. */
    public void refresh(final GroupChannelRefreshHandler handler) {
        InMemoryServer.async(() -> {
            requireOnline();
            return null;
        }, (none, e) -> {
            if (handler != null) {
                handler.onResult(e);
            }
        });
    }

    public List<Member> getMembers() {
        synchronized (S) {
            List<Member> members = new ArrayList<>();
            for (String id : record.memberIds) {
                members.add(S.user(id));
            }
            return members;
        }
    }

    public int getMemberCount() {
        synchronized (S) {
            return record.memberIds.size();
        }
    }

    public boolean isDistinct() {
        synchronized (S) {
            return record.distinct;
        }
    }

    public boolean isPublic() {
        synchronized (S) {
            return record.isPublic;
        }
    }

    public BaseMessage getLastMessage() {
        synchronized (S) {
            return record.messages.isEmpty() ? null : record.messages.get(record.messages.size() - 1);
        }
    }

    /** Messages from others created after the viewer last read the channel. */
    public int getUnreadMessageCount() {
        synchronized (S) {
            return S.unreadCount(record, viewerId);
        }
    }

    /** Marks everything read for the viewer; the other members get onReadReceiptUpdated. */
    public void markAsRead() {
        synchronized (S) {
            if (!client || SendBird.isOpenAs(viewerId)) {
                S.markAsRead(record, viewerId);
            }
        }
    }

    public void startTyping() {
        setTyping(true);
    }

    public void endTyping() {
        setTyping(false);
    }

    private void setTyping(boolean typing) {
        synchronized (S) {
            if (!client || SendBird.isOpenAs(viewerId)) {
                S.setTyping(record, viewerId, typing);
            }
        }
    }

    /** Members other than the viewer who are typing. */
    public List<Member> getTypingMembers() {
        synchronized (S) {
            List<Member> typing = new ArrayList<>();
            for (String id : record.typing) {
                if (!id.equals(viewerId)) {
                    typing.add(S.user(id));
                }
            }
            return typing;
        }
    }

    public boolean isTyping() {
        return !getTypingMembers().isEmpty();
    }

    /**
     * Members who have read the message. Without includeAllMembers the viewer and the message's
     * sender are left out.
     */
    public List<Member> getReadMembers(BaseMessage message, boolean includeAllMembers) {
        synchronized (S) {
            List<Member> read = new ArrayList<>();
            for (String id : record.memberIds) {
                boolean sender = InMemoryServer.isSender(message, id);
                if (!includeAllMembers && (sender || id.equals(viewerId))) {
                    continue;
                }
                if (sender || S.readAt(record, id) >= message.getCreatedAt()) {
                    read.add(S.user(id));
                }
            }
            return read;
        }
    }

    /** How many members (the sender aside) have not read the message yet. */
    public int getReadReceipt(BaseMessage message) {
        synchronized (S) {
            int unread = 0;
            for (String id : record.memberIds) {
                if (!InMemoryServer.isSender(message, id) && S.readAt(record, id) < message.getCreatedAt()) {
                    unread++;
                }
            }
            return unread;
        }
    }

    @Override
    public String toString() {
        return "GroupChannel{url=" + record.url + ", viewer=" + viewerId + "}";
    }
}
