/*
 * Turns consumer property-screen actions into Firebase Analytics events whose parameters go into a
 * fresh Bundle per call. Apart from screen views, which only hand the screen id to the dispatcher,
 * each method fixes an event name and builds its Bundle from propertyParams, optionally extended
 * by the withUser extension with screen and login fields. List events then add page and position
 * through logListEvent, and lead events add the lead type through leadParams. Every Firebase event
 * leaves through logEvent, and logLead sends the Snowplow event just before it.
 */
package ae.zalbenor.analytics.manager

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.analytics.model.LeadType
import ae.zalbenor.analytics.snowplow.SnowplowTracker
import ae.zalbenor.model.LoginStatus
import ae.zalbenor.model.Property2
import ae.zalbenor.model.Screen
import ae.zalbenor.tracking.TrackingDispatcher
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen views go through the dispatcher, so all four trackers record them under the screen id.
 * Lead events go to Snowplow as a "lead" category/action pair and to Firebase Analytics with their
 * details. The property, list and virtual-tour events have no counterpart in the broker trackers
 * and go to Firebase Analytics only.
 *
 * The user token is never sent, and a sent lead reports only the length of its message, not the
 * contact details typed by the consumer.
 */
class ConsumerAnalyticsManagerImpl(
    private val trackingDispatcher: TrackingDispatcher,
    private val snowplowTracker: SnowplowTracker,
    private val firebaseAnalytics: FirebaseAnalytics
) : ConsumerAnalyticsManager {

    /**
     * Lets callers that hold only a Context build the manager; FirebaseAnalytics.getInstance gives
     * the app-wide instance for that context.
     */
    constructor(trackingDispatcher: TrackingDispatcher, snowplowTracker: SnowplowTracker, context: Context) :
            this(trackingDispatcher, snowplowTracker, FirebaseAnalytics.getInstance(context))

    override fun trackScreenEvent(screen: Screen, userToken: String, userId: String, loginStatus: LoginStatus, activity: Activity) {
        trackingDispatcher.trackScreenView(screen.id)
    }

    /**
     * Property-only events: e.g. trackPlpDisplayed logs "plp_displayed" with property_id,
     * property_type and listing_level and no screen or user fields. These event names are what
     * Firebase records, so renaming one changes the event reported.
     */
    override fun trackPlpDisplayed(property: Property2) = logProperty("plp_displayed", property)

    override fun trackPlpFloorPlanImpression(property: Property2) = logProperty("plp_floor_plan_impression", property)

    override fun trackPlpFloorPlanClicked(property: Property2) = logProperty("plp_floor_plan_click", property)

    override fun trackPlp360ViewImpression(property: Property2) = logProperty("plp_360_view_impression", property)

    override fun trackPlp360ViewClicked(property: Property2) = logProperty("plp_360_view_click", property)

    override fun trackPlpBuildingReviewsClicked(property: Property2) = logProperty("plp_building_reviews_click", property)

    override fun trackPlpMapClicked(property: Property2) = logProperty("plp_map_click", property)

    override fun trackMortgageImpression(property: Property2) = logProperty("plp_mortgage_impression", property)

    override fun trackMortgageButtonClicked(property: Property2) = logProperty("plp_mortgage_click", property)

    override fun trackPropertySaved(property: Property2) = logProperty("property_saved", property)

    override fun trackPropertyUnsaved(property: Property2) = logProperty("property_unsaved", property)

    override fun trackPropertyShared(property: Property2) = logProperty("property_shared", property)

    /**
     * Unlike trackVirtualSaveClicked, the three virtual-tour events that take screen and user
     * arguments also carry screen_name, login_status and, when the user id is not empty, uid.
     */
    override fun trackVirtualImpression(property: Property2, screen: Screen, userToken: String, userId: String,
                                        loginStatus: LoginStatus) =
        logEvent("virtual_tour_impression", propertyParams(property).withUser(screen, userId, loginStatus))

    override fun trackVirtualviewClicked(property: Property2, screen: Screen, userToken: String, userId: String,
                                         loginStatus: LoginStatus) =
        logEvent("virtual_tour_click", propertyParams(property).withUser(screen, userId, loginStatus))

    override fun trackVirtualWatchAgainClicked(property: Property2, screen: Screen, userToken: String, userId: String,
                                               loginStatus: LoginStatus) =
        logEvent("virtual_tour_watch_again_click", propertyParams(property).withUser(screen, userId, loginStatus))

    override fun trackVirtualSaveClicked(property: Property2) = logProperty("virtual_tour_save_click", property)

    /**
     * Load, impression and click of a list item differ only in event name; each carries the same
     * page, position and search flag.
     */
    override fun trackLoadProperty(screen: Screen, property: Property2, page: Int, position: Int, userToken: String,
                                   userId: String, loginStatus: LoginStatus, isSearchResult: Boolean) =
        logListEvent("property_loaded", screen, property, page, position, userId, loginStatus, isSearchResult)

    override fun trackDisplayedProperty(screen: Screen, property: Property2, page: Int, position: Int, userToken: String,
                                        userId: String, loginStatus: LoginStatus, isSearchResult: Boolean) =
        logListEvent("property_impression", screen, property, page, position, userId, loginStatus, isSearchResult)

    override fun trackClickedProperty(screen: Screen, property: Property2, page: Int, position: Int, userToken: String,
                                      userId: String, loginStatus: LoginStatus, isSearchResult: Boolean) =
        logListEvent("property_click", screen, property, page, position, userId, loginStatus, isSearchResult)

    /**
     * For a CALL lead this sends Snowplow action "lead_click_call" and Firebase event "lead_click"
     * with lead_type "call".
     */
    override fun trackLeadClickedEvent(leadType: LeadType, property: Property2, screen: Screen, userToken: String,
                                       userId: String, loginStatus: LoginStatus) =
        logLead("lead_click", leadType, leadParams(leadType, property, screen, userId, loginStatus))

    override fun trackLeadSentEvent(leadType: LeadType, name: String, email: String, phone: String, message: String,
                                    property: Property2, screen: Screen, userToken: String, userId: String,
                                    loginStatus: LoginStatus) {
        // Adds message_length to the shared lead fields before logging, e.g. 42 for a 42-character
        // message and 0 for an empty one.
        val params = leadParams(leadType, property, screen, userId, loginStatus)
        params.putInt("message_length", message.length)
        logLead("lead_sent", leadType, params)
    }

    /**
     * Same fields as a lead click, under event "lead"; for WHATSAPP the Snowplow action is
     * "lead_whatsapp".
     */
    override fun trackLeadUnifiedEvent(leadType: LeadType, property: Property2, screen: Screen, userToken: String,
                                       userId: String, loginStatus: LoginStatus) =
        logLead("lead", leadType, leadParams(leadType, property, screen, userId, loginStatus))

    /** Snowplow gets the lead as category "lead" and action "<event>_<lead type>", e.g. "lead_click_call". */
    private fun logLead(event: String, leadType: LeadType, params: Bundle) {
        snowplowTracker.trackEvent(LEAD_CATEGORY, event + "_" + leadType.value)
        // Firebase gets the bare event name; callers pass leadParams, so the lead type reaches
        // Firebase as the lead_type parameter rather than in the name.
        logEvent(event, params)
    }

    private fun leadParams(leadType: LeadType, property: Property2, screen: Screen, userId: String,
                           loginStatus: LoginStatus): Bundle {
        // Property and user fields come first and lead_type last, so a lead event has property_id,
        // property_type, listing_level, screen_name, login_status, uid when signed in, and
        // lead_type.
        val params = propertyParams(property).withUser(screen, userId, loginStatus)
        params.putString("lead_type", leadType.value)
        return params
    }

    private fun logListEvent(event: String, screen: Screen, property: Property2, page: Int, position: Int, userId: String,
                             loginStatus: LoginStatus, isSearchResult: Boolean) {
        val params = propertyParams(property).withUser(screen, userId, loginStatus)
        params.putInt("page", page)
        params.putInt("position", position)
        // The flag is stored as the string "true" or "false", not as a Bundle boolean.
        params.putString("is_search_result", isSearchResult.toString())
        logEvent(event, params)
    }

    private fun logProperty(event: String, property: Property2) = logEvent(event, propertyParams(property))

    private fun propertyParams(property: Property2): Bundle {
        // A new Bundle per call means no event shares parameters with another, so withUser and the
        // callers can add to it freely.
        val params = Bundle()
        // The id is sent in its string form and listing_level as the level's code.
        params.putString("property_id", property.id.toString())
        params.putString("property_type", property.typeName)
        params.putString("listing_level", property.listingLevel.code)
        return params
    }

    /** An empty user id (nobody signed in) is left out. */
    private fun Bundle.withUser(screen: Screen, userId: String, loginStatus: LoginStatus): Bundle {
        // Mutates the receiver and returns it, so it chains directly on propertyParams without
        // building a second Bundle.
        putString("screen_name", screen.id)
        // E.g. userId "" gives screen_name and login_status only; userId "123" adds uid "123".
        if (userId.isNotEmpty()) {
            putString("uid", userId)
        }
        putString("login_status", loginStatus.provider)
        return this
    }

    private fun logEvent(event: String, params: Bundle) {
        // The only place in this class where Firebase Analytics is called.
        firebaseAnalytics.logEvent(event, params)
    }

    private companion object {
        /**
         * Snowplow category shared by every lead event.
         */
        const val LEAD_CATEGORY = "lead"
    }
}
