package ae.zalbenor.property.ui.container

import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Property2 as Property
import android.app.Activity

/**
 * Presenter contract for the property container screen. A property arrives either as a ready
 * Property (loadProperty, restoreProperty) or by its numeric id (loadPropertyById); the property
 * value holds the last loaded one.
 */
interface PropertyMvpPresenter<V : PropertyDetailsView> : MvpPresenter<V> {

    /**
     * Last loaded property
     */
    fun getProperty(): Property?

    /**
     * Screen analytics tracking
     */
    fun trackScreenEvent(activity: Activity)

    /**
     * Tracks floor plan impression
     */
    fun trackFloorPlanImpression()

    /**
     * Tracks 360 view impression
     */
    fun track360ViewImpression()

    /**
     * Loads property to be displayed
     */
    fun loadProperty(property: Property)

    /**
     * Loads property by id
     */
    fun loadPropertyById(propertyId: Int)

    /**
     * Restores property
     */
    fun restoreProperty(property: Property)

    /**
     * Property saved/favourite action
     */
    fun onSaveClicked()

    /**
     * Property share action
     */
    fun onShareClicked()

    /**
    * Tracks virtual tour impression
    */
    fun trackVirtualTourImpression()

    /**
     * Handle back click
     */
    fun onBackClicked()

}
