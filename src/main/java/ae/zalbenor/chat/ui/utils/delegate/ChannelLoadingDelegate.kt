/*
 * Shows each EmptyItem as a fixed placeholder cell. isForViewType claims positions holding an
 * EmptyItem, and onCreateViewHolder inflates the placeholder layout. Binding does nothing because
 * the layout shows no item data.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.ui.utils.marker.EmptyItem
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.manager.R.layout as LayoutRes
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChannelLoadingDelegate(
    private val activity: Activity
) : AdapterDelegate<List<MessageUiMarker>>() {
    override fun isForViewType(items: List<MessageUiMarker>, position: Int): Boolean {
        return items[position] is EmptyItem
    }

    override fun onBindViewHolder(
        items: List<MessageUiMarker>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The placeholder cell has nothing to bind.
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = activity.layoutInflater
        val view =
            layoutInflater.inflate(LayoutRes.cell_channel_agent_consumer_placeholder, parent, false)
        return LoadingViewHolder(view)
    }

    /**
     * A bare holder with no child views looked up, since binding never touches the view.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
