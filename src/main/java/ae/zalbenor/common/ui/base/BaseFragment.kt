package ae.zalbenor.common.ui.base

import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.manager.R
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Base of the chat and property fragments. It injects the fragment on attach, calls setUp once
 * the view exists, and shows error messages through the host (a Toast without one). Errors given
 * to getErrorHandler() are reported to the crash log.
 */
abstract class BaseFragment : Fragment(), BaseView {

    @Inject
    lateinit var crashlyticsUtils: CrashlyticsUtils

    /** The host, when it is one of the chat and property activities. */
    var baseActivity: BaseActivity? = null
        private set

    private var errorHandler: ErrorHandler? = null
    private var errorReports: Disposable? = null

    protected abstract fun setUp(view: View)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        (context as? CommonBaseActivity)?.attachFragment()
        baseActivity = context as? BaseActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp(view)
    }

    override fun onDestroy() {
        errorReports?.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    /** The host activity, whatever its base. */
    fun getHostActivity(): AppCompatActivity? = activity as? AppCompatActivity

    fun getCompatActivity(): AppCompatActivity? = getHostActivity()

    open fun setTitle(title: String) {
        getCompatActivity()?.supportActionBar?.title = title
    }

    open fun setTitleVisible(visible: Boolean) {
        getCompatActivity()?.supportActionBar?.apply { if (visible) show() else hide() }
    }

    fun hideKeyboard() {
        val view = activity?.currentFocus ?: view ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getErrorHandler(): ErrorHandler = errorHandler ?: ErrorHandler(context).also {
        errorHandler = it
        errorReports = it.observeErrors().subscribe { e ->
            if (::crashlyticsUtils.isInitialized) crashlyticsUtils.logException(e) else Timber.e(e)
        }
    }

    fun getAnalyticsTracker() = AnalyticsTracker()

    /** Shows the message for the error: a connectivity one, or a generic one. */
    open fun onError(throwable: Throwable) {
        Timber.e(throwable)
        onError(getString(if (throwable is NoConnectivityException) R.string.exception_no_connectivity else R.string.exception_undefined))
    }

    override fun onError(message: String) {
        baseActivity?.onError(message) ?: context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun showMessage(message: String) = onError(message)

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun provideResources(): Resources = resources

    override fun getAssets(): AssetManager? = activity?.assets

    /** Reports errors and interactions of the screen to the crash log. */
    inner class AnalyticsTracker {
        fun trackError(throwable: Throwable) = crashlyticsUtils.logException(throwable)

        fun trackEvent(category: String, action: String, label: String, value: Long) =
            crashlyticsUtils.logEvent(category, action, label, value)
    }
}
