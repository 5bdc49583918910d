/*
 * Decides whether a property's amenities section appears. setProperty stores the property, clears
 * the view's list, then hides the section or asks the view to show it. Every view call goes
 * through the nullable mvpView, so those calls are skipped while no view is attached.
 */
package ae.zalbenor.property.ui.amenities

import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Furnishing
import ae.zalbenor.model.Property2

class AmenitiesPresenter<V : AmenitiesView>(errorHandler: ErrorHandler) : BasePresenter<V>(errorHandler), AmenitiesMvpPresenter<V> {

    private lateinit var property : Property2

    override fun onViewDestroy() = super.onDetach()

    override fun setProperty(property: Property2) {
        this.property = property
        mvpView?.clearAmenities()
        // The section is hidden only when both are missing. No amenities with UNDEFINED furnishing
        // hides it, and either one present shows it.
        if (this.property.amenities.isEmpty() && this.property.furnishing == Furnishing.UNDEFINED)
            mvpView?.hideAmenities()
        else
            mvpView?.showAmenity(this.property)
    }
}
