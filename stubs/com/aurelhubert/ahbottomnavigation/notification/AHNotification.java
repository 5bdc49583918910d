/* Stand-in for AHBottomNavigation (not served by the registry): only the members this app calls. */
package com.aurelhubert.ahbottomnavigation.notification;

import android.text.TextUtils;

/** The badge of one bottom navigation item; an empty one shows no badge. */
public class AHNotification {
    private String text;

    public AHNotification() {
    }

    public static AHNotification justText(String text) {
        AHNotification notification = new AHNotification();
        notification.text = text;
        return notification;
    }

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
