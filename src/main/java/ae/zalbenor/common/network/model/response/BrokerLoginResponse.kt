/*
 * Models the broker login reply: an optional data object holding the token type and access token,
 * and a list of error details. Missing string fields default to empty.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrokerLoginResponse(
    @field:Json(name = "data") val data: Data?,
    @field:Json(name = "errors") val errors: List<Error> = ArrayList(),
) {
    data class Data(
        @field:Json(name = "type") val type: String = "",
        @field:Json(name = "attributes") val attributes: Attributes = Attributes(),
    ) {
        data class Attributes(
            @field:Json(name = "token_type") val token_type: String = "",
            @field:Json(name = "access_token") val access_token: String = "",
        )
    }

    data class Error(
        @field:Json(name = "detail") val detail: String = "",
    )
}
