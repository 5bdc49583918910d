/*
 * Declares the property-screen tracking calls that screens make; in ConsumerAnalyticsManagerImpl
 * the property-only methods become Firebase events with property fields, the ones taking screen,
 * user and login status add those too, and the lead methods also reach Snowplow.
 */
package ae.zalbenor.analytics.manager.api

import ae.zalbenor.analytics.model.LeadType
import ae.zalbenor.model.LoginStatus
import ae.zalbenor.model.Property2
import ae.zalbenor.model.Screen
import android.app.Activity

/**
 * Tracking for the consumer property screens (property details, its sections and property lists).
 * userToken and userId are empty strings when nobody is signed in.
 */
interface ConsumerAnalyticsManager {

    /**
     * The implementation forwards only the screen id to the tracking dispatcher.
     */
    fun trackScreenEvent(screen: Screen, userToken: String, userId: String, loginStatus: LoginStatus, activity: Activity)

    // Property details page (PLP) and its sections
    fun trackPlpDisplayed(property: Property2)

    /**
     * Impression methods report that a section was shown and clicked methods that it was tapped;
     * each maps to its own event name.
     */
    fun trackPlpFloorPlanImpression(property: Property2)

    fun trackPlpFloorPlanClicked(property: Property2)

    fun trackPlp360ViewImpression(property: Property2)

    fun trackPlp360ViewClicked(property: Property2)

    fun trackPlpBuildingReviewsClicked(property: Property2)

    fun trackPlpMapClicked(property: Property2)

    fun trackMortgageImpression(property: Property2)

    fun trackMortgageButtonClicked(property: Property2)

    fun trackPropertySaved(property: Property2)

    fun trackPropertyUnsaved(property: Property2)

    fun trackPropertyShared(property: Property2)

    // Virtual tour section
    fun trackVirtualImpression(property: Property2, screen: Screen, userToken: String, userId: String, loginStatus: LoginStatus)

    fun trackVirtualviewClicked(property: Property2, screen: Screen, userToken: String, userId: String, loginStatus: LoginStatus)

    fun trackVirtualWatchAgainClicked(property: Property2, screen: Screen, userToken: String, userId: String, loginStatus: LoginStatus)

    /**
     * Takes only the property, so unlike the other virtual-tour calls its event has no screen or
     * user fields.
     */
    fun trackVirtualSaveClicked(property: Property2)

    // Property lists: page is the result page, position the index within it
    fun trackLoadProperty(screen: Screen, property: Property2, page: Int, position: Int, userToken: String, userId: String,
                          loginStatus: LoginStatus, isSearchResult: Boolean)

    /**
     * Loaded, displayed and clicked carry identical fields and differ only by event name, so the
     * caller picks the method for the stage the item reached.
     */
    fun trackDisplayedProperty(screen: Screen, property: Property2, page: Int, position: Int, userToken: String, userId: String,
                               loginStatus: LoginStatus, isSearchResult: Boolean)

    fun trackClickedProperty(screen: Screen, property: Property2, page: Int, position: Int, userToken: String, userId: String,
                             loginStatus: LoginStatus, isSearchResult: Boolean)

    // Leads
    fun trackLeadClickedEvent(leadType: LeadType, property: Property2, screen: Screen, userToken: String, userId: String,
                              loginStatus: LoginStatus)

    /**
     * Logs both a Snowplow and a Firebase event, like the other two lead methods.
     */
    fun trackLeadSentEvent(leadType: LeadType, name: String, email: String, phone: String, message: String,
                           property: Property2, screen: Screen, userToken: String, userId: String, loginStatus: LoginStatus)

    /**
     * Logged as event "lead" with the same fields as a lead click.
     */
    fun trackLeadUnifiedEvent(leadType: LeadType, property: Property2, screen: Screen, userToken: String, userId: String,
                              loginStatus: LoginStatus)
}
