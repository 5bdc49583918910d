/*
 * Renders the session user's own text messages as right-side bubbles whose caption joins a
 * delivery-state label with the creation time. Rows are claimed when the author's id matches the
 * session user's, the complement of the left-side delegate's check. On bind, grouping with the
 * previous message hides the caption and tail; otherwise the message state picks the label, and
 * FAILED swaps in the error background and red tail. Each bind ends by linkifying the text and
 * attaching a RightMessageClickListener that reaches the listener through the holder's weak
 * reference.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.business.utils.DateFormatter
import ae.zalbenor.chat.ui.utils.ChatListAdapter
import ae.zalbenor.chat.ui.utils.MessageGrouper
import ae.zalbenor.manager.R.drawable as DrawableRes2
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import ae.zalbenor.manager.R.string as StringRes2
import android.app.Activity
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.lang.ref.WeakReference
import timber.log.Timber

class MessageTextRightAdapterDelegate(
    private val activity: Activity,
    private val listener: ChatListAdapter.MessageClickListener,
    private val sessionUser: SessionUser
): AdapterDelegate<List<Message>>() {

    /**
     * Decides whether a row joins the previous message's block, which hides its caption and tail.
     */
    private val adapterUtils: MessageGrouper = MessageGrouper()
    private val timeUtils: DateFormatter =
        DateFormatter()

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(LayoutRes.cell_chat_right_message, parent, false)
        return RightTextHolder(view, listener)
    }


    override fun isForViewType(items: List<Message>, position: Int): Boolean {
        // A QUEUED text by the session user also passes the queued delegate's check, so which of
        // the two renders it depends on the order in which the delegates are registered with the
        // adapter.
        return items[position].type == MessageType.TEXT && items[position].author != null
                && items[position].author?.id.equals(sessionUser.id)
    }

    override fun onBindViewHolder(
        items: List<Message>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val h = holder as RightTextHolder
        val message = items[i] as TextualMessage
        // Skips building the formatted log string when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d(
                String.format(
                    "Right Text: pos(%s) size(%s) text(%s)",
                    i,
                    items.size,
                    message.message
                )
            )
        }
        h.messageText.text = message.message

        // Grouped rows still reset the background and tail image, so a recycled holder that last
        // showed a failed message loses its red styling.
        if (adapterUtils.isGroupedWithPrevious(items, i)) {
            h.dateText.visibility = View.GONE
            h.tailImage.visibility = View.GONE
            h.messageText.setBackground(ContextCompat.getDrawable(activity, DrawableRes2.chat_bg))
            h.tailImage.setImageResource(DrawableRes2.ic_blue_buble_tail)
        } else {
            h.dateText.visibility = View.VISIBLE
            h.tailImage.visibility = View.VISIBLE
            // FAILED overrides every other style: for example, the caption is message_status_date
            // filled with the not-sent label and the formatted time, over the error background
            // with the red tail.
            if (message.state === MessageState.FAILED) {
                h.dateText.text = activity.getString(
                    StringRes2.message_status_date,
                    activity.getString(StringRes2.channel_messages_not_sent_label),
                    timeUtils.formatTimestamp(message.createdAt, activity)
                )
                h.messageText.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        DrawableRes2.chat_error_bg
                    )
                )
                h.tailImage.setImageResource(DrawableRes2.ic_red_buble_tail)
            } else {
                // Each listed state fills message_status_date with its own label plus the time;
                // UNDEFINED shares the sent label, and any state not listed, including null, shows
                // only the timestamp.
                when (message.state) {
                    MessageState.SENDING -> h.dateText.text = activity.getString(
                        StringRes2.message_status_date,
                        activity.getString(StringRes2.channel_messages_sending_label),
                        timeUtils.formatTimestamp(message.createdAt, activity)
                    )
                    MessageState.UNDEFINED, MessageState.SENT -> h.dateText.text =
                        activity.getString(
                            StringRes2.message_status_date,
                            activity.getString(StringRes2.channel_messages_sent_label),
                            timeUtils.formatTimestamp(message.createdAt, activity)
                        )
                    MessageState.READ -> h.dateText.text = activity.getString(
                        StringRes2.message_status_date,
                        activity.getString(StringRes2.chat_read_label),
                        timeUtils.formatTimestamp(message.createdAt, activity)
                    )
                    MessageState.RECEIVED -> h.dateText.text = activity.getString(
                        StringRes2.message_status_date,
                        activity.getString(StringRes2.message_state_received),
                        timeUtils.formatTimestamp(message.createdAt, activity)
                    )
                    else -> h.dateText.text =
                        timeUtils.formatTimestamp(message.createdAt, activity)
                }
                // Non-failed rows reset to the normal background and blue tail, undoing failed
                // styling left on a recycled holder.
                h.messageText.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        DrawableRes2.chat_bg
                    )
                )
                h.tailImage.setImageResource(DrawableRes2.ic_blue_buble_tail)
            }
        }

        // We need this as content can has links
        Linkify.addLinks(h.messageText, Linkify.ALL)

        // Attached after styling on every bind, so the click reports this row's message and bound
        // index.
        h.cellLayout.setOnClickListener(RightMessageClickListener(h, message, i))
    }

    class RightTextHolder(itemView: View, listener: ChatListAdapter.MessageClickListener) :
        RecyclerView.ViewHolder(itemView) {

        val cellLayout: View = itemView.findViewById(ResourceIds.cell_chat_layout)
        val messageText: TextView = itemView.findViewById(ResourceIds.chat_cell_msg_right)
        val dateText: TextView = itemView.findViewById(ResourceIds.chat_cell_date_right)
        val tailImage: ImageView = itemView.findViewById(ResourceIds.chat_cell_tail)


        val listenerRef: WeakReference<ChatListAdapter.MessageClickListener> =
            WeakReference<ChatListAdapter.MessageClickListener>(listener)
    }
}
