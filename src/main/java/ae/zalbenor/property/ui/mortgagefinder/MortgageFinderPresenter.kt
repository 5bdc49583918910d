/*
 * Turns one listing into the mortgage section's HTML and decides whether the follow-up dialog may
 * appear. setProperty has to come first, because it stores the listing that the dialog check, the
 * two tracking calls and getMortgageFinderUri read; until then these do nothing or return null.
 * The cancel count and the pause flag are kept in Preferences as strings under KEY_CANCELS and
 * KEY_PAUSED, not in this presenter.
 */
package ae.zalbenor.property.ui.mortgagefinder

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.config.AppConfig
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.library.common.prefs.Preferences
import ae.zalbenor.manager.R
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.mortgage.MortgageUrlBuilder
import android.text.TextUtils

/**
 * The mortgage section of the property page and the mortgage prompt shown after a lead. Both lead
 * to the site's mortgage finder for the listing's price. The prompt stops after it was cancelled
 * MAX_CANCELS times, and a click on its button pauses it for good.
 */
class MortgageFinderPresenter<V : MortgageFinderView>(
    errorHandler: ErrorHandler,
    private val urlBuilder: MortgageUrlBuilder,
    private val sessionProvider: SessionProvider,
    private val appConfig: AppConfig,
    private val preferences: Preferences,
    private val analyticsManager: ConsumerAnalyticsManager
) : BasePresenter<V>(errorHandler), MortgageFinderMvpPresenter<V> {

    /**
     * Written only by setProperty; null means no listing has been given yet.
     */
    private var property: Property? = null

    override fun setProperty(property: Property) {
        this.property = property
        val view = getMvpView() ?: return
        // With no price, or price on application, there is nothing to estimate or link to, so the
        // whole section is hidden.
        if (property.price == null || property.poa) {
            view.hideMortgageView()
            return
        }
        val resources = view.provideResources()
        // The estimate paragraph is added only when the listing has a payment; a missing currency
        // or period fills its slot with an empty string. The text is HTML-encoded before it is
        // wrapped in tags, so markup in the values shows as text.
        val estimate = property.mortgage?.payment?.let {
            "<p>" + TextUtils.htmlEncode(resources.getString(R.string.mortgage_finder_estimate, it.toString(),
                property.mortgage.currency ?: "", property.mortgage.currencyPeriod ?: "")) + "</p>"
        } ?: ""
        view.showMortgageView()
        // The link uses the section variant of the URL. Its href is encoded as well, which turns &
        // into &amp;, and HTML parsing reads that back as &.
        view.showEstimateHtml(estimate + "<a href=\"" + TextUtils.htmlEncode(getMortgageFinderUri(false)) + "\">" +
            TextUtils.htmlEncode(resources.getString(R.string.mortgage_finder_link)) + "</a>")
    }

    override fun checkCanShowMortgageDialog() {
        val view = getMvpView() ?: return
        // The dialog is shown only when the listing has a price, the pause key is empty (any
        // non-empty value pauses it) and fewer than MAX_CANCELS cancels are stored. For example, a
        // stored "3" gives 3 >= 3, so it stays hidden.
        if (property?.price == null || preferences.getString(KEY_PAUSED, "").isNotEmpty() || cancels() >= MAX_CANCELS) return
        val resources = view.provideResources()
        view.showMortgageDialog(resources.getString(R.string.mortgage_finder_button),
            resources.getString(R.string.mortgage_finder_title), resources.getString(R.string.mortgage_finder_subtitle))
    }

    override fun trackMortgageButtonClicked() {
        property?.let { analyticsManager.trackMortgageButtonClicked(it) }
    }

    override fun trackMortgageImpression() {
        property?.let { analyticsManager.trackMortgageImpression(it) }
    }

    /** The finder for the listing's price, in the app's language; null before a property is set. */
    override fun getMortgageFinderUri(isPopup: Boolean): String? {
        val price = property?.price ?: return null
        // trimEnd drops a trailing slash from the base, so appending "/%s/..." does not give a
        // double slash. isPopup only picks the utm_content value.
        return urlBuilder.buildUrl(sessionProvider.baseUrl.trimEnd('/') + FINDER_PATH, appConfig.deviceLanguage,
            price.toString(), YEARS, "property_page", if (isPopup) "popup" else "section")
    }

    override fun incrementCancelCounterMortgageFinder() {
        // Read, add one, write back as text: "2" becomes "3".
        preferences.putString(KEY_CANCELS, (cancels() + 1).toString())
    }

    override fun pauseMortgageFinderDialog() {
        preferences.putString(KEY_PAUSED, "true")
    }

    /**
     * A missing key yields "0", and a stored value that is not an int also counts as 0.
     */
    private fun cancels() = preferences.getString(KEY_CANCELS, "0").toIntOrNull() ?: 0

    private companion object {
        const val KEY_CANCELS = "MORTGAGE_FINDER_CANCELS"
        const val KEY_PAUSED = "MORTGAGE_FINDER_PAUSED"
        const val MAX_CANCELS = 3
        const val YEARS = 25
        /** Language, price, years, campaign and content, in MortgageUrlBuilder's order. */
        const val FINDER_PATH = "/%s/mortgage-finder?price=%s&years=%d&utm_campaign=%s&utm_content=%s"
    }
}
