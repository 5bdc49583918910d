/*
 * Holds the master push notification switch, which defaults to enabled when the key is absent.
 */
package ae.zalbenor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationStatus(
    @Json(name = "masterEnabled")
    val masterEnabled: Boolean = true
)
