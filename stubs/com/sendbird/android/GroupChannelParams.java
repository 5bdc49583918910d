/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.GroupChannelParams (not served by the
 * registry): only the members this app calls. Read by GroupChannel.createChannel.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelParams {
    final List<String> userIds = new ArrayList<>();
    String customType;
    boolean distinct;
    boolean isPublic;

    public GroupChannelParams() {
    }

    public GroupChannelParams addUserIds(List<String> userIds) {
        if (userIds != null) {
            for (String id : userIds) {
                if (id != null && !this.userIds.contains(id)) {
                    this.userIds.add(id);
                }
            }
        }
        return this;
    }

    public GroupChannelParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public GroupChannelParams setDistinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public GroupChannelParams setPublic(boolean isPublic) {
        this.isPublic = isPublic;
        return this;
    }
}
