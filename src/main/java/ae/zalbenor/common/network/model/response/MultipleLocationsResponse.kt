/*
 * Holds a list of locations under "data" and error details under "errors"; an absent key leaves an
 * empty list.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultipleLocationsResponse(
    @Json(name = "data")
    val locations: List<LocationResponse> = ArrayList(),
    @Json(name = "errors")
    val errors: MutableList<Error> = ArrayList()
) {
    data class Error(
        @Json(name = "detail")
        val detail: String? = null
    )
}
