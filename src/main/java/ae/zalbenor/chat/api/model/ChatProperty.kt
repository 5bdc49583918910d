/*
 * Listing record with price, currency, four flags, optional room and size strings, and image URLs.
 */
package ae.zalbenor.chat.api.model

data class ChatProperty(
    val id: String,
    val price: Long,
    val currency: String,
    val location: String,
    val type: String,
    val isPremium: Boolean,
    val isFeatured: Boolean,
    val isTopSpot: Boolean,
    val isVerified: Boolean,
    val bedroom: String?,
    val bathroom: String?,
    val size: String?,
    val imagesUrl: List<String>
) {

    companion object {
        /**
         * Sentinel instance with id "-1", zero price, all flags false and no images; empty returns
         * this same object.
         */
        val EMPTY = ChatProperty("-1", 0, "", "", "", false, false, false, false, "", "", "", emptyList())

        val empty get() = EMPTY
    }

}
