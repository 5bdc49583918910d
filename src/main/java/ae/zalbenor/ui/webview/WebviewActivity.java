/*
 * Displays one page, taken from the "extra.url" intent extra, in an embedded WebView with
 * JavaScript and DOM storage turned on. onCreate sets up the view and its clients and loads the
 * url last, so the progress bar and console logging are in place for the first load. Both the
 * close button and the action bar up arrow finish the activity.
 */
package ae.zalbenor.ui.webview;

import ae.zalbenor.manager.R;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        final ProgressBar progressBar = findViewById(R.id.pB1);
        WebView mWebview;


        mWebview = findViewById(R.id.webview);

        final String url = getIntent().getStringExtra("extra.url");

        findViewById(R.id.btn_close).setOnClickListener(view -> finish());

        mWebview.setVerticalScrollBarEnabled(false);
        mWebview.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = mWebview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");

        // With a plain WebViewClient set, links tapped in the page load inside this WebView
        // instead of being handed to another app.
        mWebview.setWebViewClient(new WebViewClient());

        setTitle(url);

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress){

                // The bar is shown again only when a load reports under 100 while it is hidden,
                // and it is hidden once progress hits 100; a load going 10, 60, 100 shows it at 10
                // and hides it at 100.
                if (newProgress < 100 && progressBar.getVisibility() == ProgressBar.GONE){
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }

                progressBar.setProgress(newProgress);

                if (newProgress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                switch (consoleMessage.messageLevel()){
                    case ERROR:
                        // Only ERROR-level console messages reach Crashlytics, as a non-fatal
                        // exception naming this class, the message and its source; the case then
                        // falls through to default, which just breaks.
                        Crashlytics.logException(new Error(String.format("Class:%s Message:%s SourceId:%s",
                                WebviewActivity.class.getName(),
                                consoleMessage.message(),
                                consoleMessage.sourceId())));
                    default:
                        break;
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        timber.log.Timber.d("Loaded URL[%s]", url);
        mWebview.loadUrl(url);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home id is the up arrow turned on by setDisplayHomeAsUpEnabled in onCreate.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
