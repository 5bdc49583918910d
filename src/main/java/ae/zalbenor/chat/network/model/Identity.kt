/*
 * Models one identity entry with a required id and optional attributes and meta, and exposes
 * getters that replace missing parts with fallbacks.
 */
package ae.zalbenor.chat.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Identity(
    @Json(name = "id") var chatId: String,
    @Json(name = "attributes") var attributes: Attributes?,
    @Json(name = "meta") var meta: Meta?,
) {
    /**
     * Each id is 0 when attributes is null, so a missing block looks the same as a real 0.
     */
    val usrId get() = attributes?.userId ?: 0
    val agentId get() = attributes?.agentId ?: 0
    val brokerId get() = attributes?.brokerId ?: 0
    /**
     * This is false when meta is null, not only when the flag is false.
     */
    val isChatEnabled get() = meta?.chatEnabled == true

    @JsonClass(generateAdapter = true)
    data class Attributes(
        @Json(name = "agent_id") var agentId: Int,
        @Json(name = "broker_id") var brokerId: Int,
        @Json(name = "name") var name: String,
        @Json(name = "photo_url") var photoUrl: String,
        @Json(name = "user_id") var userId: Int
    )

    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "is_eligible_for_chat") var chatEnabled: Boolean
    )
}
