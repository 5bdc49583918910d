/*
 * Adds to MvpPresenter the property input and the view-teardown call that the amenities fragment
 * drives.
 */
package ae.zalbenor.property.ui.amenities

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2

interface AmenitiesMvpPresenter<V : AmenitiesView> : MvpPresenter<V> {
    fun onViewDestroy()
    fun setProperty(property: Property2)
}
