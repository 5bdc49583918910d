/*
 * Shows chat messages in a RecyclerView by routing each Message to one of five delegates through
 * an AdapterDelegatesManager. The manager reads the adapter's current list on every view-type
 * lookup and bind. The list starts empty, and updateList swaps in a new list reference that all
 * later callbacks and countUserMessages read.
 */
package ae.zalbenor.chat.ui.utils

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.ui.utils.delegate.MessageAdminAdapterDelegate
import ae.zalbenor.chat.ui.utils.delegate.MessageDateAdapterDelegate
import ae.zalbenor.chat.ui.utils.delegate.MessageQueuedTextRightAdapterDelegate
import ae.zalbenor.chat.ui.utils.delegate.MessageTextLeftAdapterDelegate
import ae.zalbenor.chat.ui.utils.delegate.MessageTextRightAdapterDelegate
import ae.zalbenor.common.network.utils.GlideUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class ChatListAdapter(
    activity: FragmentActivity,
    glideUtils: GlideUtils,
    private var items: List<Message>,
    channelListListener: MessageClickListener,
    private val sessionUser: SessionUser
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager: AdapterDelegatesManager<List<Message>> = AdapterDelegatesManager()

    init {
        // Discards the list passed to the constructor, so the adapter reports zero items until
        // updateList is called.
        items = ArrayList()
        delegatesManager.addDelegate(
            MessageTextRightAdapterDelegate(activity, channelListListener, sessionUser)
        )
        delegatesManager.addDelegate(
            MessageTextLeftAdapterDelegate(activity, channelListListener, glideUtils, sessionUser)
        )
        delegatesManager.addDelegate(
            MessageDateAdapterDelegate(activity, glideUtils)
        )
        delegatesManager.addDelegate(MessageAdminAdapterDelegate(activity))
        delegatesManager.addDelegate(MessageQueuedTextRightAdapterDelegate(activity))
    }

    /**
     * Counts the session user's own text messages: type TEXT, a non-null author whose id equals
     * the session user id, and a state other than QUEUED. For [own TEXT not queued, own TEXT
     * QUEUED, someone else's TEXT] the result is 1. The state!! check runs only after the earlier
     * conditions pass, so a matching message with a null state throws.
     */
    fun countUserMessages(): Int =
        items.filter {
            it.type == MessageType.TEXT &&
                    it.author != null &&
                    it.author?.id.equals(sessionUser.id) &&
                    it.state!! != MessageState.QUEUED
        }.size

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

    fun showEmptyList() {
    }

    fun showErrorLoading(error: String) {
    }

    fun showShimmer() {
    }

    fun updateList(items: List<Message>) {
        this.items = items
    }

    interface MessageClickListener {
        fun onMessageClick(message: Message, position: Int)
    }
}
