/*
 * Models the refresh-token response body: a required "data" object holding an "attributes" object
 * with a non-null "payload" string, plus an optional "errors" list of entries whose "detail" may
 * be null.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "data")
    val content: Data,
    @Json(name = "errors")
    val errors: List<Error> = ArrayList()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes
    ) {
        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "payload")
            val payload: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "detail")
        val detail: String?
    )
}
