/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.GroupChannelListQuery (not served by
 * the registry): only the members this app calls. Lists the connected user's group channels on the
 * in-memory server, filtered and ordered, a page (limit) per next() call.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupChannelListQuery {
    private static final InMemoryServer S = InMemoryServer.INSTANCE;

    public enum Order { CHRONOLOGICAL, LATEST_LAST_MESSAGE, CHANNEL_NAME_ALPHABETICAL }

    public enum QueryType { AND, OR }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private int limit = 20;
    private boolean includeEmpty;
    private Order order = Order.LATEST_LAST_MESSAGE;
    private List<String> channelUrlsFilter;
    private List<String> customTypesFilter;
    private List<String> userIdsIncludeFilter;
    private QueryType userIdsQueryType = QueryType.AND;

    private List<InMemoryServer.ChannelData> result;
    private int offset;
    private boolean hasNext = true;
    private boolean loading;

    GroupChannelListQuery() {
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setChannelUrlsFilter(List<String> channelUrls) {
        this.channelUrlsFilter = channelUrls == null ? null : new ArrayList<>(channelUrls);
    }

    public void setCustomTypesFilter(List<String> customTypes) {
        this.customTypesFilter = customTypes == null ? null : new ArrayList<>(customTypes);
    }

    /** AND: channels whose members include all of userIds; OR: at least one of them. */
    public void setUserIdsIncludeFilter(List<String> userIds, QueryType queryType) {
        this.userIdsIncludeFilter = userIds == null ? null : new ArrayList<>(userIds);
        this.userIdsQueryType = queryType == null ? QueryType.AND : queryType;
    }

    public boolean hasNext() {
        synchronized (S) {
            return hasNext;
        }
    }

    public boolean isLoading() {
        synchronized (S) {
            return loading;
        }
    }

    public void next(final GroupChannelListQueryResultHandler handler) {
        synchronized (S) {
            if (loading) {
                final SendBirdException busy = InMemoryServer.error(InMemoryServer.ERR_QUERY_IN_PROGRESS, "Query in progress");
                InMemoryServer.post(() -> {
                    if (handler != null) {
                        handler.onResult(null, busy);
                    }
                });
                return;
            }
            loading = true;
        }
        InMemoryServer.async(() -> {
            try {
                String me = SendBird.requireOpenUserId();
                if (result == null) {
                    // The matching channels are gathered and sorted once, on the first next(), and
                    // later pages are cut from that saved list by offset, so channels created,
                    // changed or deleted after the first call do not change what this query
                    // returns; the SDK instead asks the server for each page.
                    result = matchingChannels(me);
                }
                List<GroupChannel> page = new ArrayList<>();
                int end = Math.min(result.size(), offset + Math.max(1, limit));
                for (int i = offset; i < end; i++) {
                    page.add(S.view(result.get(i), me, true));
                }
                offset = end;
                hasNext = offset < result.size();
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

    private List<InMemoryServer.ChannelData> matchingChannels(String me) {
        List<InMemoryServer.ChannelData> list = new ArrayList<>();
        for (InMemoryServer.ChannelData data : S.channels.values()) {
            if (!data.memberIds.contains(me)) continue;
            if (!includeEmpty && data.messages.isEmpty()) continue;
            if (channelUrlsFilter != null && !channelUrlsFilter.contains(data.url)) continue;
            if (customTypesFilter != null && !customTypesFilter.contains(data.customType)) continue;
            if (userIdsIncludeFilter != null && !includesUsers(data)) continue;
            list.add(data);
        }
        Comparator<InMemoryServer.ChannelData> comparator;
        if (order == Order.CHANNEL_NAME_ALPHABETICAL) {
            comparator = (a, b) -> a.name.compareTo(b.name);
        } else if (order == Order.CHRONOLOGICAL) {
            comparator = (a, b) -> Long.compare(b.createdAt, a.createdAt);
        } else {
            comparator = (a, b) -> Long.compare(lastActivity(b), lastActivity(a));
        }
        Collections.sort(list, comparator);
        return list;
    }

    private boolean includesUsers(InMemoryServer.ChannelData data) {
        for (String id : userIdsIncludeFilter) {
            boolean member = data.memberIds.contains(id);
            if (userIdsQueryType == QueryType.AND && !member) return false;
            if (userIdsQueryType == QueryType.OR && member) return true;
        }
        return userIdsQueryType == QueryType.AND;
    }

    private static long lastActivity(InMemoryServer.ChannelData data) {
        return data.messages.isEmpty() ? data.createdAt : data.messages.get(data.messages.size() - 1).getCreatedAt();
    }
}
