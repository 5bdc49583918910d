/*
 * Claims Amenity rows and binds each one's label and icon into the cell_amenities layout. The
 * label follows a fixed priority in the bind step, and the icon comes from AmenityIcons for every
 * amenity.
 */
package ae.zalbenor.property.ui.adapter.delegate

import ae.zalbenor.manager.R.layout as LayoutIds
import ae.zalbenor.color.ViewIds
import ae.zalbenor.common.ui.utils.AmenityIcons
import ae.zalbenor.model.Amenity
import ae.zalbenor.model.Entity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AmenitiesAdapterDelegate (private val activity: Activity) : AdapterDelegate<List<Entity>>() {

    /**
     * A single icon lookup helper, reused for every bind.
     */
    private val amenityUtils = AmenityIcons()

    override fun isForViewType(items: List<Entity>, position: Int): Boolean {
        return items[position] is Amenity
    }

    override fun onBindViewHolder(items: List<Entity>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // These casts hold only because the manager calls this delegate for positions where
        // isForViewType found an Amenity.
        val amenityHolder = holder as AmenityViewHolder
        val amenity = items[position] as Amenity
        // A non-empty name wins. The string resource is used only when id is 0 and there is
        // no name. Otherwise the text view is left empty.
        amenityHolder.text.text = null
        if (!TextUtils.isEmpty(amenity.name)) {
            amenityHolder.text.setText(amenity.name)
        } else if (amenity.id == 0) {
            // A null resStringId leaves the label blank. For example, an amenity with id 3 and an
            // empty name gets no text even when resStringId is set.
            amenity.resStringId?.let { amenityHolder.text.setText(activity.getString(it)) }
        }
        amenityHolder.icon.setImageResource(amenityUtils.getAmenityIconId(activity, amenity))
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(LayoutIds.cell_amenities, parent, false)
        return AmenityViewHolder(view)
    }

    class AmenityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ViewIds.icon_amenity)
        val text: TextView = itemView.findViewById(ViewIds.text_amenity)
    }
}
