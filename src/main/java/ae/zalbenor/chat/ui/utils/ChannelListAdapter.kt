/*
 * Shows a channel list in a RecyclerView by handing each item to one of six adapter delegates,
 * picked by the item's type, through a shared AdapterDelegatesManager. The public methods replace
 * or rewrite the mutable items list, sort it so channels come before any other item, and may
 * append a single beta message when the configuration is enabled. They then redraw every row with
 * notifyDataSetChanged. All RecyclerView callbacks read the same items list through the manager,
 * so each change to it must be followed by a notify call before the next layout pass.
 */
package ae.zalbenor.chat.ui.utils

import ae.zalbenor.chat.R
import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.ui.utils.delegate.AgentConsumerChannelAdapterDelegate
import ae.zalbenor.chat.ui.utils.delegate.ChannelBetaViewDelegate
import ae.zalbenor.chat.ui.utils.delegate.ChannelEmptyDelegate
import ae.zalbenor.chat.ui.utils.delegate.ChannelErrorLoadingDelegate
import ae.zalbenor.chat.ui.utils.delegate.ChannelLoadingDelegate
import ae.zalbenor.chat.ui.utils.delegate.SupportChannelAdapterDelegate
import ae.zalbenor.chat.ui.utils.marker.ClickableMessage
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.chat.ui.utils.marker.SimpleMessage
import ae.zalbenor.chat.ui.utils.marker.TitledSubtitle
import ae.zalbenor.common.network.utils.GlideUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class ChannelListAdapter(
    val activity: FragmentActivity,
    glideUtils: GlideUtils,
    var items: MutableList<MessageUiMarker>,
    provider: SessionUserProvider,
    private val configuration: ChatConfiguration,
    channelListener: ChannelClickListener,
    retryClickListener: ChannelErrorLoadingDelegate.ErrorListener,
    betaClickListener: ChannelBetaViewDelegate.BetaListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegates are registered in init without explicit view types, so the library numbers view
     * types by registration order. Reordering the addDelegate calls changes those numbers.
     */
    private val delegatesManager: AdapterDelegatesManager<List<MessageUiMarker>> =
        AdapterDelegatesManager()

    // channels first, newest on top; any other item goes after them
    private val comparator = Comparator<MessageUiMarker> { d1, d2 ->
        when {
            (d1 is Channel && d2 is Channel) -> (d1 compareTo d2) * -1
            // Any Channel sorts before any non-channel, and two non-channels compare equal, so the
            // stable sort keeps their relative order. For example, [beta, channelA, channelB]
            // becomes the two channels in reversed Channel order, followed by beta.
            d1 is Channel -> -1
            d2 is Channel -> 1
            else -> 0
        }
    }

    init {
        delegatesManager.addDelegate(
            AgentConsumerChannelAdapterDelegate(
                activity,
                channelListener,
                glideUtils,
                provider,
                configuration
            )
        )
        delegatesManager.addDelegate(
            SupportChannelAdapterDelegate(
                activity,
                channelListener,
                provider,
                configuration
            )
        )
        delegatesManager.addDelegate(
            ChannelErrorLoadingDelegate(activity, retryClickListener)
        )
        delegatesManager.addDelegate(ChannelLoadingDelegate(activity))
        delegatesManager.addDelegate(ChannelEmptyDelegate(activity))
        delegatesManager.addDelegate(
            ChannelBetaViewDelegate(
                activity,
                betaClickListener
            )
        )
    }

    /**
     * Does nothing unless the configuration is enabled. It first drops every existing
     * ClickableMessage, so repeated calls leave exactly one beta item, then appends it at the end,
     * after any already sorted channels.
     */
    private fun addBetaState() {
        if (configuration.isEnabled()) {
            val b1 = activity.getString(R.string.channel_list_beta_message_1_label)
            val b2 =
                activity.getString(R.string.channel_list_beta_message_1_button)
            val betaState = ClickableMessage(b1, b2)
            items.removeAll { it is ClickableMessage }
            items.add(betaState)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(items, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    fun showEmptyListWithBeta(message: String) {
        // Replaces the list reference instead of clearing it, so the list passed to the
        // constructor is not touched here.
        items = mutableListOf(TitledSubtitle(message))
        addBetaState()
        notifyDataSetChanged()
    }

    fun showErrorLoading(message: String) {
        items = mutableListOf(SimpleMessage(message))
        addBetaState()
        notifyDataSetChanged()
    }

    fun updateChannel(channel: Channel) {
        // Swaps in the new object for each Channel with the same id. If no id matches, the old
        // channels stay and the given one is not added. The beta item is not re-added, but as a
        // non-channel it stays after the channels once sorted.
        items = items.map {
            if (it is Channel && it.id == channel.id) channel else it
        }.toMutableList()
        items.sortWith(comparator)
        notifyDataSetChanged()
    }

    fun updateList(channels: List<MessageUiMarker>) {
        // Clears and refills the current list in place. While items is still the constructor's
        // list, that caller-owned list is emptied and rewritten too.
        items.clear()
        items.addAll(channels)
        items.sortWith(comparator)
        addBetaState()
        notifyDataSetChanged()
    }

    interface ChannelClickListener {
        fun onChannelClick(channel: Channel, position: Int)
    }

    interface SessionUserProvider {
        val sessionUserId: String
    }
}
