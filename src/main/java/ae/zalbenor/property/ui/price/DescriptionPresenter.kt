/*
 * Turns a property into description view calls: it hides the shimmer placeholder, then passes the
 * description, which may be null, to the view.
 */
package ae.zalbenor.property.ui.price

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Property2

class DescriptionPresenter<V : DescriptionView>
(errorHandler: ErrorHandler,
 private val analyticsManager: ConsumerAnalyticsManager,
 private val crashlyticsUtils: CrashlyticsUtils) : BasePresenter<V>(errorHandler), DescriptionMvpPresenter<V> {

    override fun setProperty(property: Property2) {

        // Loading is hidden first on every call, so calling setProperty again only replaces the
        // text and does not bring the placeholder back while a view is attached.
        getMvpView()?.hideDescriptionLoading()
        // Falls back to the loading state only when no view is attached
        getMvpView()?.showDescription(property.description)
                ?: getMvpView()?.showDescriptionLoading()
    }
}
