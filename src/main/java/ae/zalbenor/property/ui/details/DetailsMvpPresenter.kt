package ae.zalbenor.property.ui.details

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.Screen
import android.app.Activity

/**
 * Presenter contract for the details fragment. Both URL getters are nullable, and the fragment
 * opens or tracks a viewer only when a URL comes back.
 */
interface DetailsMvpPresenter<V : DetailsView> : MvpPresenter<V> {

    /**
     * Set content of the fragment
     */
    fun setProperty(property: Property)

    /**
     * Screen analytics tracking
     */
    fun trackScreenEvent(screen: Screen, activity: Activity?)

    /**
     * Track floor plan clicked
     */
    fun trackFloorPlanClick()

    /**
     * Get floor plan URL
     */
    fun getFloorPlanResUrl(): String?

    /**
     * Track 360 view clicked
     */
    fun track360ViewClick()

    /**
     * Get 360 view URL
     */
    fun get360ViewResUrl(): String?

}
