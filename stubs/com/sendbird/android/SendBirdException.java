/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.SendBirdException (not served by the
 * registry): an error with the SDK's numeric code.
 */
package com.sendbird.android;

public class SendBirdException extends Exception {
    private final int code;

    public SendBirdException(String message) {
        this(message, 0);
    }

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
