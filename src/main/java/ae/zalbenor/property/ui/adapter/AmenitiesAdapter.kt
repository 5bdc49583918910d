/*
 * Feeds a RecyclerView a mixed list of entities and hands each row to one of three delegates
 * chosen by the item's type: amenities, furnishing values, and EmptyEntity placeholders that
 * shimmer while loading. The delegates manager does all view-type lookup, holder creation and
 * binding against the current items list. Each list method here replaces items and then calls
 * notifyDataSetChanged. Calling showShimmer and later updateList with loaded data swaps the
 * placeholder rows for real ones.
 */
package ae.zalbenor.property.ui.adapter

import ae.zalbenor.common.network.utils.GlideUtils
import ae.zalbenor.model.Entity
import ae.zalbenor.model.state.EmptyEntity
import ae.zalbenor.property.ui.adapter.delegate.AmenitiesAdapterDelegate
import ae.zalbenor.property.ui.adapter.delegate.AmenitiesLoadingAdapterDelegate
import ae.zalbenor.property.ui.adapter.delegate.FurnishingAdapterDelegate

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

open class AmenitiesAdapter(
        val activity: Activity,
        glideUtils: GlideUtils,
        items: List<Entity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Entity> = items
    /**
     * Each item must be claimed by one registered delegate through isForViewType. An item that
     * none of them claims gets no view type from the manager.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Entity>>().apply {
        addDelegate(AmenitiesAdapterDelegate(activity))
        addDelegate(FurnishingAdapterDelegate(activity))
        addDelegate(AmenitiesLoadingAdapterDelegate(activity))
    }

    fun updateList(newItems: List<Entity>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun clearList() {
        // Assigns a fresh empty list, so getItemCount returns 0 and no rows are shown.
        items = ArrayList()
        notifyDataSetChanged()
    }

    // Placeholder rows rendered by the loading delegate while amenities load
    fun showShimmer() {
        // Shows a fixed count of four placeholder rows and drops any earlier items until
        // updateList runs.
        items = listOf(EmptyEntity(), EmptyEntity(), EmptyEntity(), EmptyEntity())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    /**
     * Both bind overloads go to the same delegates. The delegates shown ignore payloads, so either
     * overload does a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }
}
