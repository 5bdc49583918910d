/*
 * Models the JSON body that registers a push token: "data" wraps "attributes", which holds a
 * nullable token and a provider defaulting to firebase, and Data carries a "type" defaulting to
 * push_notification_token.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceTokenRequest(
    @Json(name = "data")
    val content: Data,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes,
    ) {
        @Json(name = "type")
        var type: String = "push_notification_token"
    }

    /**
     * Nested beside Data rather than inside it, unlike the access token request.
     */
    @JsonClass(generateAdapter = true)
    data class Attributes(
        @Json(name = "token")
        val token: String?,
        @Json(name = "provider")
        val provider: String = "firebase",
    )

    companion object
}
