/*
 * A Parcelable bundle of optional contact channels. Every field defaults to null, so callers can
 * pass only the ones they have.
 */
package ae.zalbenor.model

import android.os.Parcel
import android.os.Parcelable

class ContactInfo(val phone: String? = null,
                  val whatsApp: String? = null,
                  val sms: String? = null,
                  private val email: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = ContactInfoCreator()
    }


    override fun describeContents() = 0

    /**
     * writeString accepts null, so each field goes out as-is with no marker, in the order phone,
     * whatsApp, sms, email.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(phone)
            writeString(whatsApp)
            writeString(sms)
            writeString(email)
        }
    }


    private class ContactInfoCreator : Parcelable.Creator<ContactInfo> {
        /**
         * Reads the four strings back in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel)
                = ContactInfo(parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ContactInfo>(size)
    }
}
