/*
 * A Parcelable amenity whose fields are written and read back in the order id, name, key, then an
 * optional string-resource id.
 */
package ae.zalbenor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class Amenity(val id: Int,
                   val name: String?,
                   val key: String?,
                   @StringRes val resStringId: Int?) : Parcelable, ae.zalbenor.model.Entity {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ae.zalbenor.model.Amenity> = AmenityCreator()
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(key)

            // resStringId gets a presence marker first. When absent it writes just 0; when present
            // it writes 1 and then the id.
            if (resStringId != null) {
                writeInt(1)
                writeInt(resStringId)
            } else {
                writeInt(0)
            }
        }
    }

    private class AmenityCreator : Parcelable.Creator<ae.zalbenor.model.Amenity> {
        /**
         * The takeIf reads the marker and yields null on 0; otherwise it reads the id that
         * follows.
         */
        override fun createFromParcel(parcel: Parcel)
                = ae.zalbenor.model.Amenity(parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.takeIf { 0 != it.readInt() }?.readInt())

        override fun newArray(size: Int) = arrayOfNulls<ae.zalbenor.model.Amenity>(size)
    }
}
