/*
 * Models the push notification status payload as three nested Moshi classes: a top level holding
 * "data", a Data holding "attributes" and a "type", and Attributes holding an optional enabled
 * flag. All three ask Moshi to generate adapters.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PushNotificationsStatusRespose(
    @Json(name = "data")
    val content: Data
) {
    @JsonClass(
        generateAdapter = true
    )
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes
    ){
        /**
         * Declared in the body, not the constructor, so it is left out of equals, hashCode,
         * toString and copy. Every new Data starts with this value until it is assigned.
         */
        @Json(name = "type")
        var type: String = "frontend_device_settings"
        @JsonClass(
            generateAdapter = true
        )
        data class Attributes(
            @Json(name = "is_push_notification_enabled")
            val isPushEnabled: Boolean?
        )
    }
}
