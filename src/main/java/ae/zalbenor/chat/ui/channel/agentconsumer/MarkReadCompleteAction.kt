/*
 * Completion callback for the presenter's mark-all-read call; it only logs a debug line.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer

import io.reactivex.functions.Action

import timber.log.Timber

internal object MarkReadCompleteAction : Action {
    override fun run() {
        Timber.d("Messages read from the agent/consumer channel")
    }
}
