/*
 * This is the contract the fragment uses to drive its presenter. It passes in the property, the
 * location id and the fallback text, asks for the reviews link and the property id, and reports
 * taps for tracking.
 */
package ae.zalbenor.property.ui.buildingreviews

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2
import ae.zalbenor.model.Screen
import android.app.Activity

interface BuildingReviewsMvpPresenter<V : BuildingReviewsView> : MvpPresenter<V> {
    fun onViewDestroy()
    fun setLocationId(locationId: String?)
    fun setProperty(property: Property2)
    fun setFallbackValue(fallbackLocation: String?)
    fun trackBuildingReviewsClicked()
    fun trackMapClicked()
    fun trackScreenEvent(screen: Screen, activity: Activity?)
    fun getBuildingReviewsLink(): String
    fun getPropertyId(): Int
}
