/*
 * Models the body that sets whether push notifications are enabled: "data" holds "attributes" with
 * the flag, plus a "type" string.
 */
package ae.zalbenor.common.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationsRequest(

    @Json(name = "data")
    val content: Data
) {

    @JsonClass(generateAdapter = true)
    data class Data(

        @Json(name = "attributes")
        val attributes: Attributes,
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it.
         */
        @Json(name = "type")
        var type: String = "frontend_device_settings"

        @JsonClass(generateAdapter = true)
        data class Attributes(

            @Json(name = "is_push_notification_enabled")
            val isPushEnabled: Boolean?,
        )
    }
}
