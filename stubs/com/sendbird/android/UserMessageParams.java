/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.UserMessageParams (not served by the
 * registry): only the members this app calls.
 */
package com.sendbird.android;

public class UserMessageParams extends BaseMessageParams {
    String message;

    public UserMessageParams() {
    }

    public UserMessageParams(String message) {
        this.message = message;
    }

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }
}
