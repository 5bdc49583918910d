/* Stand-in for Firebase Dynamic Links (not served by the registry): only the members this app calls. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link carried by a dynamic link, with the time the click was seen. */
public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp;

    public PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
