package ae.zalbenor.ui.webview;

import ae.zalbenor.ui.webview.CustomTabsLauncher.CustomTabsFallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Fallback that opens the uri in {@link WebviewActivity}.
 */
public class IntentFallback implements CustomTabsFallback {

  /**
   * The extra key must match what WebviewActivity reads, and uri must be non-null.
   */
  @Override public void open(Context context, Uri uri) {
    Intent intent = new Intent(context, WebviewActivity.class);
    intent.putExtra("extra.url", uri.toString());
    context.startActivity(intent);
  }
}
