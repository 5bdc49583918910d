/*
 * Turns a completed last-location task into coordinates: a non-null result is published through
 * the manager, otherwise the task's exception is logged and fresh updates are started for the
 * fragment.
 */
package ae.zalbenor.common.ui.manager

import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.model.Coordinates
import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.core.Logger

class LastKnownLocationListener(private val manager: LocationManager,
                                private val fragment: BaseFragment) : OnCompleteListener<Location> {

    override fun onComplete(task: Task<Location>) {
        // A successful task does not guarantee a location, so the null check guards the !! below.
        if (task.isSuccessful && task.result != null) {
            task.result!!.apply {
                LocationManager.publishCoordinatesFrom(manager,Coordinates(latitude, longitude))
            }
        } else {
            Logger.logThrowable(task.exception)
            LocationManager.startLocationUpdatesFrom(manager, fragment)
        }
    }

}
