/*
 * Models a single-location response: the "data" object as a nullable LocationResponse, plus an
 * "errors" list whose entries each carry an optional detail string.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleLocationResponse(
    @field:Json(name = "data")
    var location: LocationResponse?,
    @field:Json(name = "errors")
    val errors: MutableList<Error> = mutableListOf()
) {
    data class Error(
        @field:Json(name = "detail")
        val detail: String? = null
    )
}
