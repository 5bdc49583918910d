/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.User (not served by the registry):
 * only the members this app calls. Users live on the in-memory server (InMemoryServer), one object
 * per user id.
 */
package com.sendbird.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class User {
    final String userId;
    String nickname = "";
    String profileUrl = "";
    final Map<String, String> metaData = new LinkedHashMap<>();

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    /** A copy of the user's metadata. */
    public Map<String, String> getMetaData() {
        synchronized (InMemoryServer.INSTANCE) {
            return new LinkedHashMap<>(metaData);
        }
    }

    /** The value stored under key, or null. */
    public String getMetaData(String key) {
        synchronized (InMemoryServer.INSTANCE) {
            return metaData.get(key);
        }
    }

    @Override
    public String toString() {
        return "User{userId=" + userId + ", nickname=" + nickname + "}";
    }
}
