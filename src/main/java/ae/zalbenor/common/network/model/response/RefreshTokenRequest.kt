/*
 * Models a JSON body shaped {"data": {"attributes": {"value": ...}, "type": ...}}. Because type
 * sits outside Data's constructor, it starts as "user_refresh_token" unless it is reassigned after
 * construction.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenRequest(
    @Json(name = "data")
    val content: Data?,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes?
    ) {
        @Json(name = "type")
        var type: String? = "user_refresh_token"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "value")
            val value: String?
        )
    }
}
