/*
 * Renders text messages from other users as left-side bubbles with avatar, date and tail. A row is
 * claimed when its message has an author whose id differs from the session user's, which is the
 * complement of the right-side delegate's check. Binding hides the date and tail when the message
 * groups with the one before it, loads or clears the avatar, and attaches a
 * LeftMessageClickListener that reaches the click listener through the holder's weak reference.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.business.utils.DateFormatter
import ae.zalbenor.chat.ui.utils.ChatListAdapter
import ae.zalbenor.chat.ui.utils.MessageGrouper
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.app.Activity
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.lang.ref.WeakReference
import kotlin.Pair

class MessageTextLeftAdapterDelegate(
    private val activity: Activity,
    private val listener: ChatListAdapter.MessageClickListener,
    private val glideUtils: GlideUtils,
    private val sessionUser: SessionUser
) : AdapterDelegate<List<Message>>() {

    private val adapterUtils: MessageGrouper =
        MessageGrouper()
    private val timeUtils =
        DateFormatter()

    override fun isForViewType(items: List<Message>, position: Int): Boolean {
        // Messages with no author are rejected here and by the right-side text delegate.
        return items[position].type == MessageType.TEXT && items[position].author != null
                && !items[position].author?.id.equals(sessionUser.id)
    }

    override fun onBindViewHolder(
        items: List<Message>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val h = holder as LeftTextHolder
        val message = items[i] as TextualMessage
        h.messageText.text = message.message

        // Both branches set visibility because recycled holders keep whatever the last bind left;
        // a grouped row hides its date and tail so consecutive bubbles read as one block.
        if (adapterUtils.isGroupedWithPrevious(items, i)) {
            h.dateText.visibility = View.GONE
            h.tailImage.visibility = View.GONE
        } else {
            h.dateText.visibility = View.VISIBLE
            h.tailImage.visibility = View.VISIBLE
            h.dateText.text = timeUtils.formatTimestamp(message.createdAt, activity)
        }

        if (!message.author.imageUrl.isNullOrEmpty()) {
            // Loads the author's avatar through GlideUtils at a requested size of 70 by 70.
            glideUtils.loadImage(
                h.avatarImage,
                message.author.imageUrl,
                Pair(70, 70), false
            )
        } else {
            // Clearing matters on recycled holders: it cancels any pending load and removes an
            // avatar left over from the previous author.
            Glide.with(h.avatarImage).clear(h.avatarImage)
        }

        // A new listener is built on each bind so a click reports this row's message and the index
        // it was bound at.
        h.cellLayout.setOnClickListener(LeftMessageClickListener(h, message, i))// don't forget this one if you want to listen to clicks

        // We need this as content can has links
        Linkify.addLinks(h.messageText, Linkify.ALL)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view = activity.layoutInflater.inflate(LayoutRes.cell_chat_left_message, parent, false)

        return LeftTextHolder(view, listener)
    }

    class LeftTextHolder(itemView: View, listener: ChatListAdapter.MessageClickListener) : RecyclerView.ViewHolder(itemView) {

        val cellLayout: View = itemView.findViewById(ResourceIds.cell_chat_layout)
        val avatarImage: ImageView = itemView.findViewById(ResourceIds.chat_cell_img_left)
        val messageText: TextView = itemView.findViewById(ResourceIds.chat_cell_msg_left)
        val dateText: TextView = itemView.findViewById(ResourceIds.chat_cell_date_left)
        val tailImage: ImageView = itemView.findViewById(ResourceIds.chat_cell_tail_left)

        /**
         * Held weakly so the holders do not keep the listener reachable; once it is collected,
         * clicks are dropped.
         */
        val listenerRef: WeakReference<ChatListAdapter.MessageClickListener> =
            WeakReference<ChatListAdapter.MessageClickListener>(listener)

    }
}
