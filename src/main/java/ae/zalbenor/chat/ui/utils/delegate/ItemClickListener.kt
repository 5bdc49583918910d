/*
 * Relays a click on a channel item to the view holder's listener, passing the channel and position
 * fixed at construction.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.AgentConsumerChannel

import android.view.View

internal class ItemClickListener(
    private val viewHolder: AgentConsumerChannelAdapterDelegate.ViewHolder,
    private val channel: AgentConsumerChannel,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // If the reference yields null, the click does nothing.
        viewHolder.listenerRef.get()?.onChannelClick(channel, position)
    }
}
