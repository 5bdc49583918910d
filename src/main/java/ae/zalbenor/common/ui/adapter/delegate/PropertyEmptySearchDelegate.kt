/*
 * Shows a TitledMessage entity from the same List<Entity> as an empty-search view. isForViewType
 * routes TitledMessage rows here, onCreateViewHolder inflates the empty-search layout, and
 * onBindViewHolder copies the message's title and subtitle into the cached text views.
 */
package ae.zalbenor.common.ui.adapter.delegate

import ae.zalbenor.manager.R.layout as Layout
import ae.zalbenor.colors.ResourceIds
import ae.zalbenor.model.Entity
import ae.zalbenor.model.state.TitledMessage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PropertyEmptySearchDelegate(
    private val activity: Activity
) : AdapterDelegate<List<Entity>>() {

    override fun isForViewType(items: List<Entity>, position: Int): Boolean = items[position] is TitledMessage

    override fun onBindViewHolder(
        items: List<Entity>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Despite its name, this value is the TitledMessage at this position, which isForViewType
        // has already checked.
        val property = items[position] as TitledMessage
        viewHolder as ViewHolder

        viewHolder.title.text = property.titleMsg
        viewHolder.subtitle.text = property.subtitleMsg
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(Layout.view_search_empty, parent, false)
        return ViewHolder(view)
    }

    /**
     * Caches the title and subtitle views once per inflated layout.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(ResourceIds.view_search_empty_title)
        val subtitle: TextView = itemView.findViewById(ResourceIds.view_search_empty_sub)
    }
}
