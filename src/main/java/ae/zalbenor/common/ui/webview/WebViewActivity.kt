/*
 * Hosts a single web page in a WebView, with its URL and a WebGL flag passed as Intent extras
 * built by the companion factory. onCreate injects dependencies, inflates the layout and hands the
 * extras to setupWebView. setupWebView configures the settings, the chrome client and the
 * URL-interception client before it loads the page. The chrome client reports page console errors
 * to Crashlytics and drives the progress bar. The close button, system back and the action-bar
 * home button all go through goBackOrFinish, so each one steps back through page history before it
 * closes the screen.
 */
package ae.zalbenor.common.ui.webview

import ae.zalbenor.colors.R
import ae.zalbenor.common.utils.CrashlyticsUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_webview.*
import javax.inject.Inject

class WebViewActivity : AppCompatActivity() {
    /**
     * Set by AndroidInjection.inject in onCreate; the chrome client reads it whenever the page
     * logs a console error.
     */
    @Inject
    lateinit var crashlyticsUtils: CrashlyticsUtils

    companion object WebViewIntentFactory {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_WEBGL = "EXTRA_WEBGL"

        /**
         * Shortcut for the three-argument factory with WebGL off.
         */
        fun createIntent(context: Context, url: String): Intent {
            return createIntent(context, url, false)
        }

        /**
         * These are the extras onCreate reads back; there, a missing URL stops the activity, while
         * a missing WebGL flag defaults to false.
         */
        fun createIntent(context: Context, url: String, webGl: Boolean): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_WEBGL, webGl)
            }
        }
    }

    private val disposables = CompositeDisposable()

    private fun setupWebView(url: String, webGl: Boolean) {
        setTitle(url)
        btn_close.setOnClickListener { goBackOrFinish() }
        with(webview) {
            isHorizontalScrollBarEnabled = false
            settings.apply {
                //normal webView
                javaScriptEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
                setAllowUniversalAccessFromFileURLs(false)
                allowFileAccessFromFileURLs = false

                if (webGl) { // for webview support webGl
                    javaScriptEnabled = true
                }
            }
        }
        webview.webViewClient = object : WebViewClient() {
        }
        webview.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Only ERROR-level messages are reported; each becomes an Error whose message
                // carries this class name, the console text and the source id.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    crashlyticsUtils.logException(
                        Error(
                            String.format(
                                "Class:%s Message:%s SourceId:%s",
                                WebViewActivity::class.java.name,
                                consoleMessage.message(),
                                consoleMessage.sourceId()
                            )
                        )
                    )
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Shows the bar again when a new load starts after an earlier one hid it; for
                // example, 30 makes it visible with progress 30, and 100 sets full progress, then
                // hides it.
                if (newProgress < 100 && progress_bar.visibility == View.GONE) {
                    progress_bar.visibility = View.VISIBLE
                }
                progress_bar.progress = newProgress
                if (newProgress == 100) {
                    progress_bar.visibility = View.GONE
                }
            }
        }

        webview.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the URL; returning false lets it load
            // in place.
            override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // When no app can handle the dial intent, the link is still consumed and
                    // nothing opens.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                    return true
                } else if (url.contains("matterport.com/vr/show")) {
                    // These links open in another app through ACTION_VIEW rather than inside this
                    // WebView.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                } else {
                    return false
                }
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        webview.loadUrl(url)
    }

    /**
     * Walks back through WebView history first and closes the screen only when there is no earlier
     * page.
     */
    fun goBackOrFinish() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_webview)
        // A missing URL extra fails at once with IllegalStateException rather than loading an
        // empty page.
        val url = intent.getStringExtra(EXTRA_URL) ?: throw IllegalStateException("field $EXTRA_URL missing in Intent")
        setupWebView(url, intent.getBooleanExtra(EXTRA_WEBGL, false))
    }

    override fun onDestroy() {
        // Releases any subscriptions held in disposables before the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBackOrFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
