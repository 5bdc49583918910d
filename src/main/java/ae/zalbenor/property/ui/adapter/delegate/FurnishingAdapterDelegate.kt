/*
 * Claims Furnishing rows and binds a label and an icon into the same cell layout that amenity rows
 * use. The label comes from the enum's key string resource, and the icon is picked by a when over
 * its values, with UNFURNISHED and UNDEFINED sharing one drawable.
 */
package ae.zalbenor.property.ui.adapter.delegate

import ae.zalbenor.manager.R.drawable as DrawableIds
import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.model.Entity
import ae.zalbenor.model.Furnishing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FurnishingAdapterDelegate(private val activity: Activity) : AdapterDelegate<List<Entity>>() {
    override fun isForViewType(items: List<Entity>, position: Int): Boolean {
        return items[position] is Furnishing
    }

    override fun onBindViewHolder(items: List<Entity>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val furnishingHolder = holder as FurnishingViewHolder
        val furnishing = items[position] as Furnishing
        // key is used as a string resource id, so getString throws if it names no string resource.
        furnishingHolder.text.setText(activity.getString(furnishing.key))
        // Any Furnishing value not listed in this when sets no icon, so a recycled holder keeps
        // the previous row's image.
        when (furnishing) {
            Furnishing.FURNISHED -> furnishingHolder.icon.setImageResource(DrawableIds.ic_attribute_furnished)
            Furnishing.UNFURNISHED, Furnishing.UNDEFINED -> furnishingHolder.icon.setImageResource(DrawableIds.ic_attribute_unfurnished)
            Furnishing.PARTLY -> furnishingHolder.icon.setImageResource(DrawableIds.ic_attribute_partly_furnished)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Reuses cell_amenities so furnishing rows look like amenity rows. The holder looks up the
        // same two view ids as the amenity holder.
        return FurnishingViewHolder(
                activity.layoutInflater.inflate(LayoutIds.cell_amenities, parent, false)
        )
    }

    class FurnishingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ViewIds.icon_amenity)
        val text: TextView = itemView.findViewById(ViewIds.text_amenity)
    }
}
