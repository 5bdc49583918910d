/*
 * Moshi model for the saved-properties payload. The top-level object holds an optional list of
 * entries. Each entry must carry an attributes object, which in turn must carry an integer
 * property id and an insert-date object. The date object's three string fields may each be null or
 * absent. The adapters in this package read and write these types field by field.
 */
package ae.zalbenor.common.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response model for the saved properties list.
 *
 * JSON structure:
 * ```
 * {
 *   "data": [
 *     {
 *       "attributes": {
 *         "property_id": <int>,
 *         "date_insert": {
 *           "date": <string>,
 *           "timezone_type": <string>,
 *           "timezone": <string>
 *         }
 *       }
 *     }
 *   ]
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
class SavedPropertiesResponse(
    @Json(name = "data")
    val content: List<Data>?
) {
    /**
     * Each entry must contain a non-null attributes object, and the entry adapter rejects one
     * where it is null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "attributes")
        val attributes: Attributes
    ) {
        /**
         * Both fields are non-nullable, so a missing or null property_id or date_insert makes the
         * entry adapter throw.
         */
        @JsonClass(generateAdapter = true)
        data class Attributes(
            @Json(name = "property_id")
            val propertyid: Int,
            @Json(name = "date_insert")
            val dateInsert: DateInsert
        ) {
            /**
             * All three values are kept as the strings sent, and nothing here parses the date or
             * the timezone.
             */
            @JsonClass(generateAdapter = true)
            data class DateInsert(
                @Json(name = "date")
                val timestamp: String?,
                @Json(name = "timezone_type")
                val timezoneType: String?,
                @Json(name = "timezone")
                val timezone: String?
            )
        }
    }
}
