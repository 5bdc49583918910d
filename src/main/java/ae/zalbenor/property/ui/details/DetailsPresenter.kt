/*
 * Turns a Property into show/hide calls on the details view, and answers that view's requests for
 * media URLs and analytics. setProperty stores the property. The URL getters and click trackers
 * read that stored value, so they return null or do nothing until setProperty has run.
 * trackScreenEvent gets user identity from UserRepository and sends it with the screen.
 */
package ae.zalbenor.property.ui.details

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.AreaFormatter
import ae.zalbenor.config.AppConfig
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.AreaUnit
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.Screen
import android.app.Activity
import java.util.Locale

/**
 * Presenter for the details fragment
 */
class DetailsPresenter<V : DetailsView> constructor(
    errorHandler: ErrorHandler,
    private val generalConfig: AppConfig,
    private val analyticsManager: ConsumerAnalyticsManager,
    private val userRepository: UserRepository
) : BasePresenter<V>(errorHandler), DetailsMvpPresenter<V> {

    /**
     * Null until the first setProperty. Each later call replaces it.
     */
    private var property: Property? = null

    override fun getFloorPlanResUrl(): String? =
        property?.floorPlan

    override fun get360ViewResUrl(): String? =
        property?.view360

    override fun setProperty(property: Property) {
        this.property = property
        property.title?.let { mvpView?.showTitle(it) }

        val typeName = property.typeName
        // Only when the configured language equals "en" is the type name capitalized, e.g. "villa"
        // becomes "Villa". Other languages show it unchanged.
        when (generalConfig.getLanguage() == Locale.ENGLISH.language) {
            true -> mvpView?.showPropertyType(typeName.capitalize())
            false -> mvpView?.showPropertyType(typeName)
        }

        // The bedroom row shows only when both id and value exist and the value is non-empty.
        // Otherwise hideBedrooms hides the bedroom views.
        if (property.bedroomId != null && property.bedroomValue != null
            && property.bedroomValue!!.length > 0
        ) {
            mvpView?.showBedrooms(property.bedroomValue!!)
        } else {
            mvpView?.hideBedrooms()
        }

        // The bathroom key is passed on as a string resource id. With no bathroom, hideBathrooms
        // hides that row.
        property.bathroom?.let { mvpView?.showBathrooms(it.key) } ?: mvpView?.hideBathrooms()

        // areaSize is cut to an Int (e.g. 120.7 becomes 120) and formatted in the other unit. For
        // SQM, the SQFT text comes first and then property.area, e.g. "X / Y". Otherwise
        // property.area comes first and the SQM text follows.
        property.areaSize?.let { areaSize ->
            val area = areaSize.toInt()
            val sb = StringBuilder()
            if (property.sizeUnit == AreaUnit.SQM) {
                sb.append(
                    AreaFormatter().formatArea(
                    mvpView?.resources!!,
                    area,
                    AreaUnit.SQFT
                ))
                sb.append(" / ")
                sb.append(property.area!!)
            } else {
                sb.append(property.area!!)
                sb.append(" / ")
                sb.append(
                    AreaFormatter().formatArea(
                    mvpView?.resources!!,
                    area,
                    AreaUnit.SQM
                ))
            }

            mvpView?.showPropertySize(sb.toString())
        } ?: mvpView?.hidePropertySize()

        // The button is shown only for a non-empty URL, matching what getFloorPlanResUrl later
        // hands to the fragment.
        if (property.floorPlan.isNullOrEmpty()) {
            mvpView?.hideFloorPlanButton()
        } else {
            mvpView?.showFloorPlanButton()
        }

        if (property.view360.isNullOrEmpty()) {
            mvpView?.hide360Button()
        } else {
            mvpView?.show360Button()
        }

        // The separator is hidden only when both media are missing. For example, with only view360
        // set, it still shows.
        if (property.floorPlan.isNullOrEmpty() && property.view360.isNullOrEmpty()) {
            mvpView?.hideFloorPlanSeparator()
        } else {
            mvpView?.showFloorPlanSeparator()
        }

        mvpView?.hideDetailsLoading() ?: mvpView?.showDetailsLoading()
    }

    /**
     * Does nothing if no property has been set.
     */
    override fun track360ViewClick() {
        property?.let { analyticsManager.trackPlp360ViewClicked(it) }
    }

    override fun trackFloorPlanClick() {
        property?.let { analyticsManager.trackPlpFloorPlanClicked(it) }
    }

    /**
     * With a null activity, nothing is tracked. Missing user details give empty strings for both
     * ids. userToken is sent as the user id and userId as the account id.
     */
    override fun trackScreenEvent(screen: Screen, activity: Activity?) {
        if (activity != null) {
            val userId = userRepository.userDetails()?.userToken?: ""
            val accountId = userRepository.userDetails()?.userId?: ""
            analyticsManager.trackScreenEvent(screen, userId, accountId, userRepository.loginStatus, activity)
        }
    }
}
