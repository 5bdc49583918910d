/*
 * Describes one listing image as a Parcelable value: a default flag plus full-size and thumbnail
 * references, each nullable.
 */
package ae.zalbenor.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PropertyImage2(val isDefault:Boolean,
                          val fullImage:String?,
                          val thumbnail:String?):Parcelable {

    /**
     * Replaces the generated toString, so new fields must be added here by hand.
     */
    override fun toString(): String {
        return "PropertyImage(isDefault=" + isDefault + ", fullImage=" + fullImage + ", thumbnail=" + thumbnail + ")"
    }

}
