/*
 * Turns a property into price view calls: the price label, an optional subtitle, then hiding the
 * shimmer placeholder.
 */
package ae.zalbenor.property.ui.price

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Property2

class PricePresenter<V : PriceView>
(errorHandler: ErrorHandler,
 private val analyticsManager: ConsumerAnalyticsManager,
 private val crashlyticsUtils: CrashlyticsUtils) : BasePresenter<V>(errorHandler), PriceMvpPresenter<V> {


    override fun setProperty(property: Property2) {

        // A null priceLabel is shown as an empty string. A null subtitle makes no call, so the
        // view keeps whatever subtitle it had, which is empty after clearPrice.
        getMvpView()?.showPrice(property.priceLabel ?: "")
        property.subtitle?.let { getMvpView()?.showSubtitle(it) }
        // Falls back to clearing only when no view is attached
        getMvpView()?.hidePriceLoading()
                ?: getMvpView()?.clearPrice()
    }
}
