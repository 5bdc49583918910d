/*
 * Presenter contract for the price view: the base calls plus taking a property.
 */
package ae.zalbenor.property.ui.price

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2

interface PriceMvpPresenter<V : PriceView> : MvpPresenter<V> {


    fun setProperty(property: Property2)
}
