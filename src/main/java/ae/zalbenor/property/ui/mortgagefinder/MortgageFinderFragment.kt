/*
 * Shows a mortgage finder screen whose main view, dialog and web content are driven by an injected
 * presenter. The presenter is attached in onCreateView and calls back into this fragment to show
 * or hide the view, show an offer dialog, or render estimate HTML. A property reaches the
 * presenter from the fragment arguments in setUp or through onModel. The dialog's button, logo and
 * footer open the presenter's mortgage URL in WebViewActivity, while the back key and the cross
 * count a cancellation.
 */
package ae.zalbenor.property.ui.mortgagefinder

import ae.zalbenor.R
import ae.zalbenor.callbacks.ModelCallback
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.ui.webview.WebViewActivity
import ae.zalbenor.model.Property2
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.android.synthetic.main.fragment_mortgage_finder.*
import javax.inject.Inject

class MortgageFinderFragment : BaseFragment(), MortgageFinderView,
    ModelCallback {

    companion object MortgageFinderFragmentFactory {
        fun newInstance(): MortgageFinderFragment {
            return MortgageFinderFragment()
        }

        /**
         * The property is stored under "EXTRA_PLP_PROPERTY", the key setUp reads back, so both
         * must change together.
         */
        fun newInstanceWithProperty(property: Property2): MortgageFinderFragment {
            val args = Bundle()
            args.putParcelable("EXTRA_PLP_PROPERTY", property)
            val fragment = MortgageFinderFragment()
            fragment.setArguments(args)
            return fragment
        }
    }


    @Inject
    lateinit var presenter: MortgageFinderMvpPresenter<MortgageFinderView>
    /**
     * Holds the dialog currently shown so a later showMortgageDialog call and onDestroy can cancel
     * it; null until the first dialog.
     */
    private var dialog: MaterialDialog? = null


    /**
     * Only asks the presenter; a dialog appears only if the presenter then calls
     * showMortgageDialog.
     */
    fun checkMortgageDialog() {
        presenter.checkCanShowMortgageDialog()
    }

    override fun showMortgageDialog(buttonLabel: String, popupTitle: String, subTitle: String) {
        // Cancels any earlier dialog first so repeated requests from the presenter do not stack
        // dialogs.
        dialog?.cancel()
        // Throws if the fragment is not attached to an activity.
        val activityContext = activity!!
        dialog = MaterialDialog(activityContext)
        dialog?.apply {
            // Not cancelable, so closing is left to the back key listener and the cross below,
            // which both record a cancellation.
            cancelable(false)
            setContentView(R.layout.dialog_mortgage_finder)
            val dismiss = findViewById<TextView>(R.id.dialog_mortgage_cta_button)
            val title = findViewById<View>(R.id.dialog_mortgage_title) as TextView?
            val subTitleView = findViewById<View>(R.id.dialog_mortgage_sub_title) as TextView?
            val pwr = findViewById<View>(R.id.dialog_mortgage_footer_pwr)
            val logo = findViewById<View>(R.id.dialog_mortgage_footer_img)
            val cross = findViewById<View>(R.id.dialog_mortgage_cross)

            // Texts are set only on views found in the layout; missing ones are skipped.
            dismiss?.text = buttonLabel
            title?.text = popupTitle
            subTitleView?.text = subTitle

            // Interaction for page close with the back key
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancel()
                    presenter?.incrementCancelCounterMortgageFinder()
                }
                // Returns true only for back, consuming it, so other keys keep their default
                // handling.
                keyCode == KeyEvent.KEYCODE_BACK
            }
            // Interaction for page close with button
            cross.setOnClickListener {
                cancel()
                presenter?.incrementCancelCounterMortgageFinder()
            }

            // Listeners for open mortage layer
            dismiss.setOnClickListener { v ->
                cancel()
                presenter?.pauseMortgageFinderDialog()
                presenter?.trackMortgageButtonClicked()
                val mortageURL = presenter?.getMortgageFinderUri(true)
                if (mortageURL != null) {
                    startActivity(
                        WebViewActivity.createIntent(activity!!, mortageURL!!)
                    )
                }
            }

            // Shared by the logo and pwr views; it opens the same URL as the main button but
            // neither pauses the dialog nor tracks a click.
            val mortgageCalculator = View.OnClickListener {
                cancel()
                val mortageURL = presenter?.getMortgageFinderUri(true)
                if (mortageURL != null) {
                    startActivity(
                        WebViewActivity.createIntent(activity!!, mortageURL!!)
                    )
                }

            }

            logo.setOnClickListener(mortgageCalculator)
            pwr.setOnClickListener(mortgageCalculator)

            show()
        }
        // The impression is tracked once per call, after show().
        presenter?.trackMortgageImpression()
    }

    /**
     * Called through ModelCallback and forwards the property in the same way setUp does with the
     * arguments.
     */
    override fun onModel(property: Property2) {
        presenter.setProperty(property)
    }

    /**
     * This makes the main view visible, and hideMortgageView() hides it again with GONE.
     */
    override fun showMortgageView() {
        mortgage_main_view?.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mortgage_finder, container, false)
        // Attaching here lets the presenter call back as soon as the view exists.
        presenter?.onAttach(this)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the dialog when the fragment is destroyed so it does not stay on screen
        // afterwards.
        dialog?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hideMortgageView() {
        mortgage_main_view?.visibility = View.GONE
    }

    override fun setUp(view: View) {
        // Reads the property stored by newInstanceWithProperty; fragments made with newInstance
        // have no arguments, so nothing is set.
        arguments?.getParcelable<Property2>("EXTRA_PLP_PROPERTY")?.let {
            presenter?.setProperty(it)
        }
    }

    override fun showEstimateHtml(html: String) {
        // A new client on each call holds the current context; when the fragment is detached this
        // is null and link taps open nothing.
        mortgage_webview.webViewClient = MortgageWebViewClient(
            context = context
        )
        mortgage_webview.setInitialScale(100)
        mortgage_webview.clearView()
        mortgage_webview.measure(100, 100)
        // Passing false clears only the in-memory cache and keeps disk files.
        mortgage_webview.clearCache(false)
        val webSettings: WebSettings = mortgage_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        webSettings.setDomStorageEnabled(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(mortgage_webview, true);
        mortgage_webview.getSettings().setUseWideViewPort(true);
        mortgage_webview.getSettings().setLoadWithOverviewMode(true);
        mortgage_webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Page console output goes to logcat under the tag WebView; returning true marks each
        // message as handled.
        mortgage_webview.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("WebView", consoleMessage.message())
                return true
            }
        }
        // The asset base URL lets relative paths in the HTML resolve to files in the app's assets
        // folder.
        mortgage_webview.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * Most overrides only call super; this class changes link navigation and logs SSL errors.
     */
    class MortgageWebViewClient(
       private val context: Context?
    ) : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            Log.d("WebView", error.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every navigation is opened in a separate web view screen
            context?.startActivity(
                WebViewActivity.createIntent(context, url)
            )

            // Returning true stops this web view from loading the URL itself, even when context is
            // null and nothing is opened.
            return true
        }
    }

}
