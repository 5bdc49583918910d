/*
 * Models the body for a search alert subscription: a nullable "data" object holding required
 * attributes (language and filter) plus type, last_sent and created_at. Defaults fill in the type
 * string, null timestamps, isManuallySubscribed false and frequency "daily", so callers need only
 * pass language and filter. Moshi adapters are generated for each nested class.
 */
package ae.zalbenor.common.network.model.request

import ae.zalbenor.model.SearchSubscriptionFilters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchSubscriptionRequest(
    @Json(name = "data") val data: Data?,
) {
    /**
     * type is a constructor parameter here, so it takes part in equals, hashCode and copy.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes") val attributes: Attributes,
        @Json(name = "type") val type: String = "push_notification_search_alert_subscription",
        @Json(name = "last_sent") val lastSent: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
    ) {
        /**
         * language and filter have no defaults and are not nullable, so every instance needs both.
         */
        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "language") val language: String,
            @Json(name = "filter") val filter: SearchSubscriptionFilters,
            @Json(name = "is_manually_subscribed") val isManuallySubscribed: Boolean = false,
            @Json(name = "frequency") val frequency: String = "daily",
        )
    }
}
