/*
 * Enumerates listing levels, pairing each constant with a lowercase code string and a string
 * resource id; COMMUNITY_EXPERT is the one constant whose code, featured_agent, differs from its
 * name.
 */
package ae.zalbenor.model

import ae.zalbenor.manager.R.string as StringResourceIds
import androidx.annotation.StringRes

enum class ListingLevel(val code: String, @StringRes val key: Int) {
    CTS("cts", StringResourceIds.listing_level_cts),
    SMARTAD("smartad", StringResourceIds.listing_level_smartad),
    STANDARD("standard", StringResourceIds.listing_level_standard),
    FEATURED("featured", StringResourceIds.listing_level_featured),
    COMMUNITY_EXPERT("featured_agent", StringResourceIds.listing_level_community_expert),
    PREMIUM("premium", StringResourceIds.listing_level_premium);

    companion object
}
