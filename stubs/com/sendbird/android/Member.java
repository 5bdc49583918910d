/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.Member (not served by the registry):
 * a user as a member of a group channel. The in-memory server keeps every user as a Member.
 */
package com.sendbird.android;

public final class Member extends User {
    Member(String userId) {
        super(userId);
    }
}
