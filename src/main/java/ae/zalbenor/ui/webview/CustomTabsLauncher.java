package ae.zalbenor.ui.webview;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class CustomTabsLauncher {

  /**
   * Opens uri in a Custom Tab when a supporting package is installed, and otherwise passes it to
   * fallback. With a null fallback nothing opens.
   */
  public static void open(Context context, Uri uri, CustomTabsFallback fallback) {
    String packageName = CustomTabsHelper.findCustomTabsPackage(context);

    //No Custom Tabs package was found: hand the uri to the fallback
    if (packageName == null) {
        if (fallback != null) fallback.open(context, uri);
    } else {
        Resources resources = context.getResources();
        Integer colorRes = resources.getColor(R.color.colorPrimary);
        androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        builder.setSecondaryToolbarColor(colorRes.intValue());
        builder.setToolbarColor(colorRes.intValue());
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black));
        builder.setShowTitle(false);
        builder.enableUrlBarHiding();
        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
        // Pins the launch to the package found above, so only that package handles it.
        customTabsIntent.intent.setPackage(packageName);

        timber.log.Timber.d("Loaded URL[%s]", uri.toString());
        customTabsIntent.launchUrl(context, uri);
    }

  }

  public interface CustomTabsFallback {

    /**
     * @param context The context that wants to open the Uri. (requester)
     * @param uri the Uri to be opened by the fallback.
     */
    void open(Context context, Uri uri);
  }
}
