/*
 * Asks PackageManager for every activity that can view an http URL. It keeps those whose package
 * also resolves the Custom Tabs connection service, and returns the default handler's package when
 * it is among them, otherwise the first one found.
 */
package ae.zalbenor.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a browser that supports Custom Tabs.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The package of a browser that handles http links and offers the Custom Tabs service,
     * preferring the default browser; null when none does.
     */
    public static String findCustomTabsPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        // The URL is only a probe so that browsers match; it is never opened.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(view, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;
        List<String> supporting = new ArrayList<>();
        // From API 23, MATCH_ALL lists every handler, not only the default-filtered ones.
        int queryFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0;
        for (ResolveInfo info : pm.queryIntentActivities(view, queryFlags)) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                    .setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) supporting.add(info.activityInfo.packageName);
        }
        if (supporting.isEmpty()) return null;
        // If the default handler is a chooser or lacks the service, defaultPackage is not in the
        // list, so the first supporting package is returned.
        return supporting.contains(defaultPackage) ? defaultPackage : supporting.get(0);
    }
}
