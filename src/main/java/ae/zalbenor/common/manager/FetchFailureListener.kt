/*
 * Stateless listener that logs a failed Remote Config fetch-and-activate with its exception, only
 * when a Timber tree is planted.
 */
package ae.zalbenor.common.manager

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal object FetchFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Remote Config: fetchAndActivate failed")
        }
    }
}
