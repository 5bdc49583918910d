/*
 * Broker login request body, shaped as {"data": {"attributes": {"email", "password"}, "type":
 * "access_token"}} and converted by the Moshi adapters alongside.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrokerLoginRequest(
    @Json(name = "data") val content: Data?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes") val attributes: Attributes?
    ) {
        /**
         * Declared in the body rather than the constructor, so data class equals, hashCode and
         * copy ignore it; copy resets it to "access_token".
         */
        @Json(name = "type")
        var type: String = "access_token"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "email") val email: String?,
            @Json(name = "password") val password: String?
        )
    }

    companion object
}
