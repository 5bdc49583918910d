/*
 * Adds to the base presenter contract one call that hands over a property.
 */
package ae.zalbenor.property.ui.price

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2

interface DescriptionMvpPresenter<V : DescriptionView> : MvpPresenter<V> {


    fun setProperty(property: Property2)
}
