package ae.zalbenor.ui.webview;

import ae.zalbenor.common.ui.webview.WebViewActivity;
import ae.zalbenor.ui.webview.CustomTabsLauncher.CustomTabsFallback;

import android.content.Context;
import android.net.Uri;

/**
 * Fallback that opens the uri in {@link WebViewActivity}.
 */
public class IntentFallback implements CustomTabsFallback {

  /**
   * uri must be non-null.
   */
  @Override public void open(Context context, Uri uri) {
    context.startActivity(WebViewActivity.WebViewIntentFactory.createIntent(context, uri.toString()));
  }
}
