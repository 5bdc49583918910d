/*
 * Renders chat messages of type INFO or ADMIN as an admin cell with one text view. Binding picks
 * the concrete class from the type: ADMIN items are cast to TextMessage and INFO items to
 * TextualMessage. An item whose class does not match its type makes the cast throw. Linkify then
 * turns web addresses, email addresses, phone numbers and similar text into links.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.TextMessage
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.app.Activity
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MessageAdminAdapterDelegate(private val activity: Activity) :
    AdapterDelegate<List<Message>>() {
    override fun isForViewType(items: List<Message>, position: Int): Boolean {
        // Matches on the type field rather than the class, so any Message subclass with one of
        // these two types is claimed.
        return items[position].type in listOf(MessageType.INFO, MessageType.ADMIN)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(LayoutRes.cell_chat_admin, parent, false)
        return AdminViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Message>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val viewHolder: AdminViewHolder = holder as AdminViewHolder
        when (items[position].type) {
            MessageType.ADMIN -> viewHolder.messageView.text =
                (items[position] as TextMessage).message

            MessageType.INFO -> viewHolder.messageView.text =
                (items[position] as TextualMessage).message

            else -> {
            }
        }
        Linkify.addLinks(viewHolder.messageView, Linkify.ALL)
    }

    class AdminViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val layout: View = view.findViewById(ResourceIds.cell_chat_layout)
        }

        val messageView: TextView = view.findViewById(ResourceIds.chat_cell_msg_right)
    }
}
