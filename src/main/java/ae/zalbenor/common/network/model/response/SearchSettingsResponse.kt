package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The search form settings: one filter per search field, under the short keys the search API uses
 * ("c" categories, "pf"/"pt" price from/to, "am" amenities, ...). Absent keys keep the empty
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class SearchSettingsResponse(
    @Json(name = "c") val categories: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "ob") val sorts: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "t") val propertyTypes: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "pf") val minPrice: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "pt") val maxPrice: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "bf") val minBed: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "bt") val maxBed: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "af") val minArea: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "at") val maxArea: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "rp") val priceTypes: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "fu") val furnishing: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "am") val amenities: StringSettingsFilter = StringSettingsFilter(),
    @Json(name = "errors") val errors: MutableList<SearchError> = ArrayList()
) {

    /**
     * A field's current value (any JSON value, or null) and the choices offered for it.
     */
    @JsonClass(generateAdapter = true)
    data class StringSettingsFilter(
        @Json(name = "value") val value_: Any? = null,
        @Json(name = "choices") val choices: List<StringSettingsChoice> = emptyList()
    )

    /**
     * One choice: the value to send, an optional different request value, and the label to show.
     */
    @JsonClass(generateAdapter = true)
    data class StringSettingsChoice(
        @Json(name = "value") val value_: String,
        @Json(name = "request_value") val requestValue: String? = null,
        @Json(name = "label") val label: String
    )

    data class SearchError(
        @Json(name = "detail") val detail: String? = null
    )
}
