/*
 * Holds search filter values read from JSON with short keys, and is Parcelable so it can be passed
 * in Android bundles.
 */
package ae.zalbenor.model.deeplink

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument call or an empty JSON object gives null strings
 * and two empty lists; bedroom bounds are strings while noOfBedrooms holds integers.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SearchNotification(
    @Json(name = "c") val category: String? = null,
    @Json(name = "t") val type: String? = null,
    @Json(name = "pf") val minPrice: String? = null,
    @Json(name = "pt") val maxPrice: String? = null,
    @Json(name = "bf") val minBedroom: String? = null,
    @Json(name = "bt") val maxBedroom: String? = null,
    @Json(name = "af") val minArea: String? = null,
    @Json(name = "at") val maxArea: String? = null,
    @Json(name = "rp") val priceType: String? = null,
    @Json(name = "l") val location: String? = null,
    @Json(name = "fu") val furnishing: String? = null,
    @Json(name = "am") val amenities: List<String> = mutableListOf(),

    @Json(name = "nob") val noOfBedrooms: List<Int> = mutableListOf()
) : Parcelable
