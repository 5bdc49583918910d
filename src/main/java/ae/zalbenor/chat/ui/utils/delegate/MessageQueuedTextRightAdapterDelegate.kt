/*
 * Renders text messages still waiting in the send queue as right-side bubbles. Through the
 * AdapterDelegate contract, isForViewType claims a row, onCreateViewHolder inflates the
 * right-message cell into a QueuedTextHolder, and onBindViewHolder fills in the text and creation
 * time. Unlike the sent-message delegate, it does no grouping, shows no state label and attaches
 * no click listener, so every queued row shows its date and ignores taps.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.LocalTextMessage as TextMessage2
import ae.zalbenor.chat.business.utils.DateFormatter
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class MessageQueuedTextRightAdapterDelegate(private var  activity: FragmentActivity) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Message>>() {

    private val timeUtils =
        DateFormatter()

    override fun isForViewType(items: List<Message>, position: Int): Boolean {
        // Claims only TEXT items in the QUEUED state. The !! throws on any item whose state is
        // null, so every item the adapter checks here must carry a state.
        return items[position].type == MessageType.TEXT && items[position].state!! == MessageState.QUEUED
    }

    override fun onBindViewHolder(
        items: List<Message>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val h = holder as QueuedTextHolder
        // The cast requires every queued text item to be a LocalTextMessage; any other Message
        // subtype that passes the check above would throw here.
        val message = items[i] as TextMessage2
        if (Timber.treeCount() > 0) {
            Timber.d(
                String.format(
                    "Queued Text: pos(%s) size(%s) text(%s)",
                    i,
                    items.size,
                    message.message
                )
            )
        }
        h.messageView.text = message.message
        // Queued rows skip the grouping check, so the date is shown on every one.
        h.dateView.visibility = View.VISIBLE
        h.dateView.text = timeUtils.formatTimestamp(message.createdAt, activity)
        // We need this as content can has links
        Linkify.addLinks(h.messageView, Linkify.ALL)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view = activity.layoutInflater.inflate(LayoutRes.cell_chat_right_message, parent, false)

        return QueuedTextHolder(view)
    }

    class QueuedTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cellLayout: View = itemView.findViewById(ResourceIds.cell_chat_layout)
        val messageView: TextView = itemView.findViewById(ResourceIds.chat_cell_msg_right)
        val dateView: TextView = itemView.findViewById(ResourceIds.chat_cell_date_right)

    }
}
