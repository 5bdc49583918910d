/*
 * Presents a property's virtual tour. setProperty stores the property, reads its saved state from
 * the repository and shows it. watchVirtualTour logs an analytics event for the button state and
 * hands a video ID to the view. saveProperty sends an add or remove request, then updates the
 * view. The other two actions do nothing until setProperty has run, because both read the stored
 * property, and isSaved is shared state that is refreshed from the repository before each save.
 */
package ae.zalbenor.property.ui.virtualtour

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Property2 as Property
import ae.zalbenor.model.PropertyStateTracker
import ae.zalbenor.model.Screen
import ae.zalbenor.model.UserPropertyState
import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VirtualTourPresenter<V : VirtualTourView>(
    errorHandler: ErrorHandler,
    private val analyticsManager: ConsumerAnalyticsManager,
    private val propertyRepository: PropertyRepository,
    private val userRepository: UserRepository,
    private val crashlyticsUtils: CrashlyticsUtils
) : BasePresenter<V>(errorHandler), VirtualTourMvpPresenter<V> {

    private var property: Property? = null
    /**
     * Whether the property is in the user's saved list; the request callback flips it only after a
     * successful save request.
     */
    private var isSaved = false

    override fun setProperty(loadedProperty: Property) {
        property = loadedProperty
        isSaved = propertyRepository.isUserProperty(loadedProperty.id)
        // The flag is kept even when no view is attached, but it is shown only when mvpView is
        // set.
        mvpView?.setSaved(isSaved)
    }

    override fun watchVirtualTour(@WatchTourButtonState state: Int) {
        property?.also { property ->
            when(state) {
                1 -> {
                    analyticsManager.trackVirtualviewClicked(
                        property,
                        Screen.PROPERTY_DETAILS,
                        userRepository.userDetails()?.userToken ?: "",
                        userRepository.userDetails()?.userId ?: "",
                        userRepository.getLoginStatus()
                    )
                }
                2 -> {
                    analyticsManager.trackVirtualWatchAgainClicked(
                        property,
                        Screen.PROPERTY_DETAILS,
                        userRepository.userDetails()?.userToken ?: "",
                        userRepository.userDetails()?.userId ?: "",
                        userRepository.getLoginStatus()
                    )
                }
            }

            // The ID comes from the "v" query parameter first and falls back to the last path
            // segment. A URL ending in "watch?v=abc" yields abc, and one ending in "/abc" with no
            // query also yields abc. If neither gives an ID, nothing plays.
            val videoId = Uri.parse(property.videoUrl).getQueryParameter("v")
            if (videoId != null) {
                mvpView?.playVideo(videoId)
            } else {
                val uri = Uri.parse(property.videoUrl)
                val videoId = uri.lastPathSegment
                if (videoId != null) {
                    mvpView?.playVideo(videoId)
                }
            }
        }
    }

    override fun saveProperty() {
        // The event is chosen from the state before the request: a saved property sends REMOVED,
        // otherwise ADDED. The repository keeps that state for this and the toolbar's Save.
        property?.let { isSaved = propertyRepository.isUserProperty(it.id) }
        val event = if (isSaved) {
            UserPropertyState.REMOVED
        } else {
            UserPropertyState.ADDED
        }

        // The request runs on the IO scheduler and its results arrive on the main thread, and
        // compositeDisposable holds the subscription. doOnComplete logs analytics before the
        // subscriber flips isSaved. doFinally runs after the subscriber's callbacks, so on success
        // the view gets the flipped value and on error the unchanged one.
        property?.let { p ->
            compositeDisposable.add(propertyRepository.updateUserProperty(PropertyStateTracker(p.id, event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    analyticsManager.trackVirtualSaveClicked(p)
                }
                .doFinally {
                    mvpView?.setSaved(isSaved)
                    mvpView?.setRefreshing(isSaved)
                }
                .subscribe(
                    { isSaved = !isSaved },
                    { err ->
                        crashlyticsUtils.logException(err)
                        // On failure the error is only logged and reported, and isSaved keeps its
                        // previous value.
                        Timber.e(err, "error in VirtualTourPresenter#saveProperty")
                    }
                ))
        }
    }
}
