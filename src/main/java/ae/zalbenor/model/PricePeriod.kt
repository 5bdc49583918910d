/*
 * Lists price periods, each mapped by Moshi to its lowercase JSON name.
 */
package ae.zalbenor.model

import com.squareup.moshi.Json

enum class PricePeriod {
    @Json(name = "yearly")
    YEARLY,
    @Json(name = "monthly")
    MONTHLY,
    @Json(name = "weekly")
    WEEKLY,
    @Json(name = "daily")
    DAILY,
}
