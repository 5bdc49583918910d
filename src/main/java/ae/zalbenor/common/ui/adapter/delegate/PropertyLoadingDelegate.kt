/*
 * Renders EmptyEntity items as a fixed loading row inflated from a layout. Nothing in the row
 * depends on the item, so binding does no work.
 */
package ae.zalbenor.common.ui.adapter.delegate

import ae.zalbenor.design.resources.R
import ae.zalbenor.model.Entity
import ae.zalbenor.model.state.EmptyEntity

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PropertyLoadingDelegate(private val activity: Activity) : AdapterDelegate<List<Entity>>() {
    override fun isForViewType(items: List<Entity>, position: Int): Boolean {
        // Any EmptyEntity claims the position, whatever its contents.
        return items[position] is EmptyEntity
    }

    override fun onBindViewHolder(items: List<Entity>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // no action
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoadingViewHolder(activity.layoutInflater
                .inflate(R.layout.view_search_list_loading, parent, false))
    }

    /**
     * Holds no view references because the row never changes after inflation.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
