package ae.zalbenor.common.ui.base

import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.NetworkUtils
import ae.zalbenor.config.AppConfig
import ae.zalbenor.manager.R
import android.content.res.Resources
import javax.inject.Inject
import timber.log.Timber

/**
 * Base of the chat and property activities; subclasses inject themselves in onCreate.
 */
abstract class BaseActivity : CommonBaseActivity(), BaseView {

    @Inject
    lateinit var crashlyticsUtils: CrashlyticsUtils

    @Inject
    lateinit var generalConfig: AppConfig

    @Inject
    lateinit var networkUtils: NetworkUtils

    /** Called by bottom sheets as they attach. */
    fun onFragmentAttached() = attachFragment()

    override fun showMessage(message: String) = onError(message)

    override fun onError(message: String) = super.onError(message)

    /** Shows the message for the error (a generic one unless it is a connectivity problem) and logs it. */
    open fun onError(throwable: Throwable) {
        Timber.e(throwable)
        onError(getString(if (throwable is NoConnectivityException) R.string.exception_no_connectivity else R.string.exception_undefined))
        if (::crashlyticsUtils.isInitialized) crashlyticsUtils.logException(throwable)
    }

    override fun provideResources(): Resources = resources
}
