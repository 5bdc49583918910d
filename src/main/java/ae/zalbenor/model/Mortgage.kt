/*
 * Holds mortgage figures read from JSON with Moshi and passed between Android components as a
 * Parcelable; every field is nullable and defaults to null.
 */
package ae.zalbenor.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Mortgage(
    @Json(name = "interest_rate")
    val interestRate: Float? = null,
    val payment: Int? = null,
    val period: String? = null,
    val currency: String? = null,
    @Json(name = "currency_period")
    val currencyPeriod: String? = null,
) : Parcelable
