/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.BaseChannel (not served by the
 * registry): only the members this app calls. A channel object is one viewer's live view of a
 * channel record on the in-memory server (InMemoryServer); its calls act as that viewer. Views held
 * by the app's client need SendBird to be connected as that user; views given to test peers do not.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BaseChannel {
    static final InMemoryServer S = InMemoryServer.INSTANCE;

    public enum ChannelType { OPEN, GROUP }

    public enum MessageTypeFilter { ALL, USER, FILE, ADMIN }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaDataMap, SendBirdException e);
    }

    final InMemoryServer.ChannelData record;
    final String viewerId;
    final boolean client;

    BaseChannel(InMemoryServer.ChannelData record, String viewerId, boolean client) {
        this.record = record;
        this.viewerId = viewerId;
        this.client = client;
    }

    public String getUrl() {
        return record.url;
    }

    public String getName() {
        synchronized (S) {
            return record.name;
        }
    }

    public String getCoverUrl() {
        synchronized (S) {
            return record.coverUrl;
        }
    }

    public String getData() {
        synchronized (S) {
            return record.data;
        }
    }

    public String getCustomType() {
        synchronized (S) {
            return record.customType;
        }
    }

    public long getCreatedAt() {
        return record.createdAt;
    }

    public boolean isGroupChannel() {
        return this instanceof GroupChannel;
    }

    public boolean isOpenChannel() {
        return this instanceof OpenChannel;
    }

    /**
     * Returns a pending copy at once (message id 0); the handler then gets the stored message, or
     * the pending copy with the error.
     */
    public UserMessage sendUserMessage(UserMessageParams params, final SendUserMessageHandler handler) {
        final String requestId = UUID.randomUUID().toString();
        final String text = params == null ? null : params.message;
        final String customType = params == null ? null : params.customType;
        final String data = params == null ? null : params.data;
        final UserMessage pending;
        synchronized (S) {
            pending = new UserMessage(0, record.url, S.now(), customType, data, text, S.user(viewerId), requestId);
        }
        InMemoryServer.async(() -> {
            requireOnline();
            return S.storeUserMessage(record, viewerId, text, customType, data, requestId);
        }, (stored, e) -> {
            if (handler != null) {
                handler.onSent(e == null ? stored : pending, e);
            }
        });
        return pending;
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    /** Up to prevResultSize messages before (or, inclusive, at) messageId, oldest first unless reverse. */
    public void getPreviousMessagesById(final long messageId, final boolean isInclusive, final int prevResultSize,
                                        final boolean reverse, final MessageTypeFilter messageType,
                                        final String customType, final GetMessagesHandler handler) {
        InMemoryServer.async(() -> {
            requireOnline();
            List<BaseMessage> matching = new ArrayList<>();
            for (BaseMessage m : record.messages) {
                boolean before = isInclusive ? m.getMessageId() <= messageId : m.getMessageId() < messageId;
                if (before && matches(m, messageType, customType)) {
                    matching.add(m);
                }
            }
            return lastPage(matching, prevResultSize, reverse);
        }, (list, e) -> {
            if (handler != null) {
                handler.onResult(list, e);
            }
        });
    }

    /** The values stored under the given keys; keys with no value are left out. */
    public void getMetaData(Collection<String> keys, final MetaDataHandler handler) {
        final List<String> wanted = keys == null ? Collections.<String>emptyList() : new ArrayList<>(keys);
        InMemoryServer.async(() -> {
            requireOnline();
            Map<String, String> result = new LinkedHashMap<>();
            for (String key : wanted) {
                if (record.metaData.containsKey(key)) {
                    result.put(key, record.metaData.get(key));
                }
            }
            return result;
        }, (map, e) -> {
            if (handler != null) {
                handler.onResult(map, e);
            }
        });
    }

    /** Writes the values (keys not yet present are created); other members get the metadata events. */
    public void updateMetaData(Map<String, String> metaDataMap, final MetaDataHandler handler) {
        final Map<String, String> values = metaDataMap == null
                ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(metaDataMap);
        InMemoryServer.async(() -> {
            requireOnline();
            return S.updateMetaData(record, viewerId, values);
        }, (map, e) -> {
            if (handler != null) {
                handler.onResult(map, e);
            }
        });
    }

    // ---- package helpers --------------------------------------------------------------------

    /** For the app client's views: SendBird must be connected as the viewer. Call with the lock held. */
    void requireOnline() throws SendBirdException {
        if (client) {
            SendBird.requireOpenAs(viewerId);
        }
        if (record.deleted) {
            throw InMemoryServer.error(InMemoryServer.ERR_NOT_FOUND, "Channel not found: " + record.url);
        }
    }

    static boolean matches(BaseMessage m, MessageTypeFilter type, String customType) {
        if (type == MessageTypeFilter.USER && !(m instanceof UserMessage)) {
            return false;
        }
        if (type == MessageTypeFilter.ADMIN && !(m instanceof AdminMessage)) {
            return false;
        }
        if (type == MessageTypeFilter.FILE) {
            return false;
        }
        return customType == null || customType.equals(m.getCustomType());
    }

    /** The last size items of an oldest-first list, oldest first or (reverse) newest first. */
    static List<BaseMessage> lastPage(List<BaseMessage> oldestFirst, int size, boolean reverse) {
        int from = Math.max(0, oldestFirst.size() - Math.max(0, size));
        List<BaseMessage> page = new ArrayList<>(oldestFirst.subList(from, oldestFirst.size()));
        if (reverse) {
            Collections.reverse(page);
        }
        return page;
    }
}
