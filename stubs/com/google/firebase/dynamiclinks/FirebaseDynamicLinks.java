/* Stand-in for Firebase Dynamic Links (not served by the registry): only the members this app calls. */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads the dynamic link from an intent's data. A short or long dynamic link carries the deep
 * link in its "link" query parameter; any other URI is taken as the deep link itself. The task
 * succeeds with null when the intent has no data, as the real library does.
 */
public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    protected FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        return getDynamicLink(data);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        if (dynamicLinkUri == null) {
            return Tasks.forResult(null);
        }
        Uri deepLink = dynamicLinkUri;
        if (dynamicLinkUri.isHierarchical()) {
            String inner = dynamicLinkUri.getQueryParameter("link");
            if (inner != null && !inner.isEmpty()) {
                deepLink = Uri.parse(inner);
            }
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink, System.currentTimeMillis()));
    }
}
