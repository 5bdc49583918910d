/*
 * Contract for the virtual-tour presenter: it takes a property, starts its tour video for a button
 * state, and toggles whether it is saved.
 */
package ae.zalbenor.property.ui.virtualtour

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2 as Property

interface VirtualTourMvpPresenter<in V : VirtualTourView> : MvpPresenter<V> {

    fun setProperty(property: Property)

    fun watchVirtualTour(@WatchTourButtonState state: Int)

    fun saveProperty()
}
