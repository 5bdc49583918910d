/*
 * Presenter contract: loads trends for a property id, given as a string.
 */
package ae.zalbenor.property.ui.trends

import ae.zalbenor.common.ui.base.MvpPresenter

interface PriceTrendsMvpPresenter<V : PriceTrendsView> : MvpPresenter<V> {
  fun loadTrends(propertyId: String)
}
