/*
 * Models the JSON body for an access token request: "data" wraps "attributes", which holds a
 * nullable client_id and client_secret.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceRequest(
    @Json(name = "data")
    val content: Data
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes
    ) {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode and copy ignore
         * it, and a copy gets the default value back.
         */
        @Json(name = "type")
        var type: String = "access_token_request"

        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "client_id")
            val clientId: String?,
            @Json(name = "client_secret")
            val clientSecret: String?
        )
    }

    companion object
}
