/*
 * Maps an amenity to a drawable by building a resource name from its lowercased key, and falls
 * back to a default icon when no such drawable exists.
 */
package ae.zalbenor.common.ui.utils

import ae.zalbenor.model.Amenity as Amenity2
import android.content.Context
import java.util.Locale

class AmenityIcons {

  fun getAmenityIconId(context: Context, amenity: Amenity2): Int {
    // The name is resolved at runtime. A null key throws.
    val id: Int = context.resources.getIdentifier("ic_amenity_${amenity.key!!.toLowerCase(Locale.ROOT)}", "drawable", context.packageName)

    // getIdentifier returns 0 for a missing name; for example, key WIFI looks up ic_amenity_wifi.
    return if (id == 0) {
      context.resources.getIdentifier("ic_amenity_default", "drawable", context.packageName)
    } else id

  }

}
