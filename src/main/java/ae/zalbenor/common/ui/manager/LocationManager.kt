/*
 * Obtains one device position and emits it at most once to a BehaviorSubject.
 * startLocationUpdatesFrom asks the network provider, then GPS, for a single update that comes
 * back through onLocationChanged; with GPS it also publishes any last known fix straight away.
 * When neither provider is enabled, it checks location settings through Play services, restarting
 * the provider check on success and publishing default Coordinates when the settings cannot be
 * resolved. coordinatesSent is shared by every path, so only the first position reaches
 * subscribers.
 */
package ae.zalbenor.common.ui.manager

import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.utils.CommonUtils
import ae.zalbenor.model.Coordinates
import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.reactivex.subjects.BehaviorSubject
import logging.core.Logger

class LocationManager : LocationListener {

    /**
     * As a BehaviorSubject it replays the latest published coordinates to subscribers that join
     * later.
     */
    private lateinit var coordinatesSubject: BehaviorSubject<Coordinates>
    /**
     * Set by the first publish; after that every coordinate, including the default ones from
     * settings failures, is dropped.
     */
    private var coordinatesSent = false

    private lateinit var locationService: android.location.LocationManager

    lateinit var commonUtils: CommonUtils

    /**
     * Callers must already hold location permission, because the lint check for it is suppressed
     * here.
     */
    @SuppressLint("MissingPermission")
    private fun BaseFragment.startLocationUpdates() {
        // Network is preferred over GPS. The single update arrives later in onLocationChanged, and
        // the null Looper means callbacks run on the calling thread's looper.
        if (locationService.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            locationService.requestSingleUpdate(android.location.LocationManager.NETWORK_PROVIDER, this@LocationManager, null)
        } else if (locationService.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            locationService.requestSingleUpdate(android.location.LocationManager.GPS_PROVIDER, this@LocationManager, null)
            // A cached GPS fix is published at once if it exists; the later single update is then
            // dropped by the coordinatesSent latch.
            val locationGPS = locationService.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
            Logger.logMessage("Location: Last Known ${locationGPS?.latitude}")
            if (locationGPS != null) {
                locationGPS.apply {
                    if (!coordinatesSent) {
                        publishCoordinates(Coordinates(latitude = latitude, longitude = longitude))
                    }
                }
            }
        } else {
            // Neither provider is on, so the user is asked to change the location settings
            // instead.
            requestLocationSettings()
        }
    }

    /**
     * Only the first call per manager instance emits and sets the latch; later calls do nothing.
     */
    private fun publishCoordinates(coordinates: Coordinates) {
        if (!coordinatesSent) {
            coordinatesSubject.onNext(coordinates)
            coordinatesSent = true
        }
    }

    private fun BaseFragment.requestLocationSettings(){
        // The fragment must be attached, since a null activity throws here.
        val settingsClient = LocationServices.getSettingsClient(this.activity!!)
        // This request only describes the settings that are needed; no updates are requested with
        // it.
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10000
            fastestInterval = 5000
        }
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .setAlwaysShow(true)
            .build()
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        // The success listener is tied to the activity. On success the whole provider check runs
        // again.
        task.addOnSuccessListener(this.activity!!, {
            startLocationUpdatesFrom(this@LocationManager, this)
        })
        task.addOnFailureListener{
            // Failures are treated as ApiException, and the status code picks the branch. Any
            // other code publishes nothing.
            val statusCode = (it as ApiException).statusCode
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->  {
                    try{
                        val rae = it as ResolvableApiException
                        // This shows the system dialog for turning location on. Its outcome goes
                        // to the activity's onActivityResult under request code 9004, not to this
                        // class.
                        rae.startResolutionForResult(activity!!, 9004)
                    } catch (e: IntentSender.SendIntentException){
                        // If the dialog cannot be shown, default Coordinates are published so
                        // subscribers still receive a value.
                        publishCoordinatesFrom(this@LocationManager, Coordinates())
                        Logger.logMessage("PendingIntent unable to execute request.")
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    // Location settings are inadequate, and cannot be fixed here.
                    val errorMessage = "Location settings are inadequate. Fix in Settings."
                    Logger.logMessage(errorMessage)
                    publishCoordinatesFrom(this@LocationManager, Coordinates())
                }
            }
        }
    }

    /**
     * Receives the single update requested above. It is dropped if a cached GPS fix was already
     * sent.
     */
    override fun onLocationChanged(location: Location) {
        publishCoordinates(Coordinates(location.latitude, location.longitude))
    }

    /**
     * Provider status callbacks are unused; only onLocationChanged publishes.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    companion object {

        /**
         * These entry points let other classes, such as LastKnownLocationListener, reach the
         * private publishing and update methods.
         */
        fun publishCoordinatesFrom(manager: LocationManager, coordinates: Coordinates) {
            manager.publishCoordinates(coordinates)
        }

        fun startLocationUpdatesFrom(manager: LocationManager,
                                     fragment: BaseFragment) {
            // The nested apply supplies both receivers needed by the BaseFragment extension
            // declared inside this class.
            manager.apply {
                fragment.apply {
                    startLocationUpdates()
                }
            }
        }

    }

}
