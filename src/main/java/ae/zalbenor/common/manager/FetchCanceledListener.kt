/*
 * Stateless listener that logs a canceled Remote Config fetch-and-activate as an error, only when
 * a Timber tree is planted.
 */
package ae.zalbenor.common.manager

import com.google.android.gms.tasks.OnCanceledListener
import timber.log.Timber

internal object FetchCanceledListener : OnCanceledListener {
    override fun onCanceled() {
        if (Timber.treeCount() > 0) {
            Timber.e("Remote Config: fetchAndActivate canceled")
        }
    }
}
