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
        androidx.browser.customtabs.a.a_2 builder = new androidx.browser.customtabs.a.a_2();
        builder.b(colorRes.intValue());
        builder.a(colorRes.intValue());
        builder.a(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black));
        builder.a(false);
        builder.b();
        androidx.browser.customtabs.a customTabsIntent = builder.a();
        // Pins the launch to the package found above, so only that package handles it.
        customTabsIntent.a.setPackage(packageName);

        g.a.a.a("Loaded URL[%s]", uri.toString());
        customTabsIntent.a(context, uri);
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
