/*
 * Turns a property's location tree, or a location looked up by id, into header text and rating
 * state for the view. setProperty shows the deepest location in the property's tree right away.
 * setLocationId fetches a location on an IO thread and applies it on the main thread, and it shows
 * the comma-separated fallback string when the id is empty or the lookup fails. The last applied
 * location and property are kept so the fragment can ask for the reviews link and the property id,
 * and so click tracking has a property to report.
 */
package ae.zalbenor.property.ui.buildingreviews

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.LocationRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.ui.utils.RatingFormatter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.config.AppConfig
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Location
import ae.zalbenor.model.Property2
import ae.zalbenor.model.Screen
import android.app.Activity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class BuildingReviewsPresenter<V : BuildingReviewsView>(
    errorHandler: ErrorHandler,
    private val locationRepository: LocationRepository,
    private val analyticsManager: ConsumerAnalyticsManager,
    private val crashlyticsUtils: CrashlyticsUtils,
    private val generalConfig: AppConfig,
    private val userRepository: UserRepository
) : BasePresenter<V>(errorHandler), BuildingReviewsMvpPresenter<V> {

    private var location: Location? = null
    private var property: Property2? = null
    private var fallbackLocation: String? = null

    /**
     * Reverses a comma-separated path, so "A, B, C" becomes "C, B, A".
     */
    private fun getReversedLocationTree(pathName: String): String {
        return pathName.split(", ").reversed().joinToString(", ")
    }

    /**
     * The first comma-separated part becomes the title and the rest becomes the subtitle: "A, B,
     * C" gives the title "A" and the subtitle "B, C", and a single part gives an empty subtitle. A
     * null fallback shows no text, yet the rating is still hidden and the progress ended.
     */
    private fun updateFallbackLocation() {
        fallbackLocation?.also { fallback ->
            val titles = fallback.split(", ").toMutableList()
            mvpView?.showTitle(titles.first())
            titles.removeAt(0)
            mvpView?.showSubtitle(titles.joinToString(", "))
        }
        mvpView?.hideRating()
        mvpView?.hideProgress()
    }

    /**
     * The location is stored even when it is null, so a null result clears the reviews link, and
     * the progress is hidden in every case. When skipLocationTree is false, pathName must not be
     * null.
     */
    private fun updateLocation(location: Location?, skipLocationTree: Boolean = false) {
        this.location = location
        if (location != null) {
            mvpView?.showTitle(location.name)
            if (!skipLocationTree) {
                mvpView?.showSubtitle(getReversedLocationTree(location.pathName!!))
            }
            // ratings are only shown when the app language is English
            if (generalConfig.language == Locale.ENGLISH.language) {
                if ((location.reviewScore ?: 0f) > 0) {
                    val review = RatingFormatter().formatRating(location.reviewScore!!)
                    mvpView?.showRating(review)
                } else {
                    mvpView?.hideRating()
                }
                // showRating never makes the rating visible. This branch decides it, so the
                // rating shows only when the count is also positive.
                if ((location.reviewsCount ?: 0) > 0) {
                    mvpView?.showReviewCount(location.reviewsCount!!)
                } else {
                    mvpView?.hideRating()
                }
            } else {
                mvpView?.hideRating()
            }
        }
        mvpView?.hideProgress()
    }

    override fun setLocationId(locationId: String?) {
        // A null or empty id shows the fallback straight away; otherwise the shimmer runs until
        // the lookup ends.
        if (locationId.isNullOrEmpty()) {
            updateFallbackLocation()
        } else {
            mvpView?.showProgress()
            compositeDisposable.add(
                locationRepository
                    .searchLocationById(locationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            updateLocation(it)
                        },
                        {
                            // A failed lookup is logged, reported to Crashlytics and replaced by
                            // the fallback text.
                            timber.log.Timber.e(it)
                            crashlyticsUtils.logException(it)
                            updateFallbackLocation()
                        }
                    )
            )
        }
    }

    override fun setProperty(loadedProperty: Property2) {
        this.property = loadedProperty
        val locationTree = loadedProperty.locationTree
        if (!locationTree.isNullOrEmpty()) {
            // The title comes from the last entry in the tree, but the subtitle is built here:
            // every entry except the first, joined with ", ". For a tree of A, B, C the title is C
            // and the subtitle is "B, C". A null or empty tree changes nothing on screen.
            updateLocation(locationTree.last(), true)
            val locationFilterTitle = StringBuilder()
            val names = locationTree.drop(1)
            names.forEach {
                if (locationFilterTitle.isNotEmpty()) {
                    locationFilterTitle.append(", ")
                }
                locationFilterTitle.append(it.name)
            }
            mvpView?.showSubtitle(locationFilterTitle.toString())
        }
    }

    override fun getBuildingReviewsLink(): String {
        // An empty string means there is no link, and the fragment checks for that before it
        // navigates.
        return location?.reviewsLink ?: ""
    }

    override fun getPropertyId(): Int {
        return property?.id ?: 0
    }

    override fun onViewDestroy() {
        super.onDetach()
    }

    override fun setFallbackValue(fallbackLocation: String?) {
        this.fallbackLocation = fallbackLocation
    }

    override fun trackBuildingReviewsClicked() {
        property?.let {
            analyticsManager.trackPlpBuildingReviewsClicked(it)
        }
    }

    override fun trackMapClicked() {
        property?.let {
            analyticsManager.trackPlpMapClicked(it)
        }
    }

    override fun trackScreenEvent(
        screen: Screen,
        activity: Activity?
    ) {
        // Nothing is tracked without an activity, and a missing user gives an empty token and id.
        activity?.let {
            analyticsManager.trackScreenEvent(
                screen,
                userRepository.userDetails()?.userToken ?: "",
                userRepository.userDetails()?.userId ?: "",
                userRepository.getLoginStatus(),
                activity
            )
        }
    }
}
