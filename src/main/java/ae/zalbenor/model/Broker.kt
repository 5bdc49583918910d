package ae.zalbenor.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The brokerage that lists a property.
 */
@Parcelize
data class Broker(
    val brokerId: Int,
    val name: String?,
    val logo: String?,
    val orn: String?
) : Parcelable
