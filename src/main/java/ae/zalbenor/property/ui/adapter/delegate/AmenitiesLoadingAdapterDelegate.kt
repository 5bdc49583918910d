/*
 * Claims EmptyEntity rows and shows each one as a placeholder cell whose shimmer animation starts
 * every time the row is bound.
 */
package ae.zalbenor.property.ui.adapter.delegate

import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.model.Entity
import ae.zalbenor.model.state.EmptyEntity

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AmenitiesLoadingAdapterDelegate(private val activity: Activity) : AdapterDelegate<List<Entity>>() {
    override fun isForViewType(items: List<Entity>, position: Int): Boolean {
        return items[position] is EmptyEntity
    }

    /**
     * The shimmer starts on bind, not on create, so a recycled placeholder holder starts again
     * each time it is reused.
     */
    override fun onBindViewHolder(items: List<Entity>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LoadingViewHolder).shimmerLayout?.startShimmer()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoadingViewHolder(
                activity.layoutInflater.inflate(LayoutIds.cell_amenities_placeholder, parent, false)
        )
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The placeholder layout must contain this view id. Because the field is non-null,
         * building the holder throws if findViewById finds nothing.
         */
        val shimmerLayout: ShimmerFrameLayout = itemView.findViewById(ViewIds.shimmer_plp_amenity_cell)
    }
}
