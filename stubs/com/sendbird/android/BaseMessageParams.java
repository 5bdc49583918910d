/*
 * Stand-in for the Sendbird Android SDK's com.sendbird.android.BaseMessageParams (not served by the
 * registry): only the members this app calls.
 */
package com.sendbird.android;

public abstract class BaseMessageParams {
    public enum PushNotificationDeliveryOption { DEFAULT, SUPPRESS }

    String customType;
    String data;
    PushNotificationDeliveryOption pushNotificationDeliveryOption = PushNotificationDeliveryOption.DEFAULT;

    public BaseMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public BaseMessageParams setData(String data) {
        this.data = data;
        return this;
    }

    public BaseMessageParams setPushNotificationDeliveryOption(PushNotificationDeliveryOption option) {
        this.pushNotificationDeliveryOption = option;
        return this;
    }
}
