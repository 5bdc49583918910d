/*
 * Renders each DateMessage as a date separator cell in the chat. onCreateViewHolder inflates the
 * date layout and caches its text view in DateViewHolder. onBindViewHolder formats the item's
 * createdAt and writes the result into that view.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.DateMessage
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.text.SimpleDateFormat
import java.util.Locale

class MessageDateAdapterDelegate(
    private val activity: Activity,
    private val glideUtils: GlideUtils
) :
    AdapterDelegate<List<Message>>() {
    override fun isForViewType(items: List<Message>, position: Int): Boolean {
        return items[position] is DateMessage
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(LayoutRes.cell_chat_date, parent, false)
        return DateViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Message>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as DateViewHolder
        val item = items[position] as DateMessage
        // A formatter is built on every bind, so no instance is shared between binds. The pattern
        // gives the day, an abbreviated month name and the year. Month names come from
        // Locale.getDefault(), so the text follows the device language.
        val simpleDateFormat = SimpleDateFormat("dd MMM yyy", Locale.getDefault())
        // format turns createdAt into text, and apply only exposes that string as this so it can
        // be set on the view.
        simpleDateFormat.format(item.createdAt).apply {
            viewHolder.dateView.text = this
        }
    }

    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateView: TextView = view.findViewById(ResourceIds.cell_message_date)
    }
}
