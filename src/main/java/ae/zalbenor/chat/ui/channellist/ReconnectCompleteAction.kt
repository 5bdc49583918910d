/*
 * Logs the completion of a connect that reconnect starts, when a Timber tree is planted.
 */
package ae.zalbenor.chat.ui.channellist

import io.reactivex.functions.Action
import timber.log.Timber

object ReconnectCompleteAction : Action {
    override fun run() {
        if (Timber.treeCount() > 0) Timber.d("Connect Complete")
    }
}
