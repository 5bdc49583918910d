/*
 * Logs the completion of the connect that initialConnection starts, when a Timber tree is planted.
 */
package ae.zalbenor.chat.ui.channellist

import io.reactivex.functions.Action
import timber.log.Timber

object ConnectCompleteAction : Action {
    override fun run() {
        if (Timber.treeCount() > 0) Timber.d("Connect Complete")
    }
}
