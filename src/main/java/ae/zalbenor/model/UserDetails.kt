/*
 * Carries a user's profile fields and tokens as a Parcelable; only userId can never be null.
 */
package ae.zalbenor.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserDetails(
    val userId: String,
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val picture: String?,
    val userToken: String?,
    val refreshToken: String?
) : Parcelable
