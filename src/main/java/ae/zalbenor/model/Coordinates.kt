/*
 * A parcelable latitude/longitude pair read and written by Moshi; both fields are mutable and
 * default to null.
 */
package ae.zalbenor.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coordinates(
    @Json(name = "latitude")
    var latitude: Double? = null,

    @Json(name = "longitude")
    var longitude: Double? = null
) : Cloneable,
    Parcelable {
    /**
     * Builds a new instance field by field, so changing the copy's vars leaves the original
     * untouched.
     */
    public override fun clone(): Coordinates {
        return Coordinates(latitude = latitude, longitude = longitude)
    }
}
