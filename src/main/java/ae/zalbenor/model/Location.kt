/*
 * Describes a named location that Moshi can read from JSON and Android can pass between components
 * as a Parcelable. Only id and name are required; the rest default to null, zero or OTHER.
 */
package ae.zalbenor.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "abbreviation") var abbreviation: String? = null,
    @field:Json(name = "pathName") var pathName: String? = null,
    val type: DisplayType = DisplayType.OTHER,
    @field:Json(name = "reviewsCount") val reviewsCount: Int? = 0,
    @field:Json(name = "reviewScore") val reviewScore: Float? = 0f,
    @field:Json(name = "communityGuideId") var communityGuideId: Int? = null,
    @Json(name = "building_reviews") var reviewsLink: String? = null
) : Parcelable, Entity {

    /**
     * type carries no Json annotation, yet the generated adapter still reads and writes it under
     * the key type.
     */
    enum class DisplayType {
        SUGGESTED, SEARCH, RECENT, NEAR, OTHER
    }
}
