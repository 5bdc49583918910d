/*
 * Shows a TitledSubtitle item in the chat list as an empty-state cell with a title and a subtitle.
 * isForViewType claims positions holding a TitledSubtitle. onCreateViewHolder inflates the empty
 * view and caches its two text views in EmptyViewHolder. onBindViewHolder then copies the item's
 * two strings into those views.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.chat.ui.utils.marker.TitledSubtitle
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChannelEmptyDelegate(private val activity: Activity) : AdapterDelegate<List<MessageUiMarker>>() {
    override fun isForViewType(items: List<MessageUiMarker>, position: Int): Boolean {
        return items[position] is TitledSubtitle
    }

    override fun onBindViewHolder(
        items: List<MessageUiMarker>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TitledSubtitle
        // The adapter only hands this delegate the holders it created and the positions it
        // claimed, so both casts hold.
        val holder = viewHolder as EmptyViewHolder

        holder.titleView.text = item.titleMsg
        holder.subtitleView.text = item.subtitleMsg
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(LayoutRes.view_empty, parent, false)
        return EmptyViewHolder(view)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(ResourceIds.view_empty_title)
        val subtitleView: TextView = view.findViewById(ResourceIds.view_empty_sub)
    }
}
