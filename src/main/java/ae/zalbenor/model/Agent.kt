/*
 * Carries an agent's profile through Android Parcels. writeToParcel flattens each field in a fixed
 * order, and AgentCreator reads the fields back in that same order to rebuild the object. Each
 * nullable Int or Boolean is written with a leading 1/0 presence marker, so the writer and the
 * reader must change together.
 */
package ae.zalbenor.model

import android.os.Parcel
import android.os.Parcelable

class Agent(val id: Int,
            private val userId: Int?,
            val phone: String?,
            private val phoneDid: String?,
            private val phoneIsMobile: Boolean,
            private val position: String?,
            private val nationality: String?,
            private val experience: Int?,
            private val country: String?,
            val name: String?,
            val licenceNo: String?,
            private val verified: Boolean?,
            val photo: String?,
            val languages: List<String>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agent> = AgentCreator()
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)

            // A null userId writes only the marker 0, so the reader skips the value. For example,
            // userId 7 writes 1 and then 7.
            if (userId != null) {
                writeInt(1)
                writeInt(userId)
            } else {
                writeInt(0)
            }

            writeString(phone)
            writeString(phoneDid)
            writeInt(if (phoneIsMobile) 1 else 0)

            writeString(position)
            writeString(nationality)

            if (experience != null) {
                writeInt(1)
                writeInt(experience)
            } else {
                writeInt(0)
            }

            writeString(country)
            writeString(name)
            writeString(licenceNo)

            // When set, verified takes two ints: the marker 1, then 1 for true or 0 for false.
            // When null it takes only the marker 0.
            if (verified != null) {
                writeInt(1)
                writeInt(if (verified) 1 else 0)
            } else {
                writeInt(0)
            }

            writeString(photo)
            // The list is written last, matching the reader's final createStringArrayList, whose
            // result is asserted non-null.
            writeStringList(languages)
        }
    }


    private class AgentCreator : Parcelable.Creator<Agent> {
        /**
         * Kotlin evaluates the arguments left to right, so each read must match the write order.
         * Each takeIf consumes a marker and reads the value only when the marker is non-zero;
         * otherwise it yields null.
         */
        override fun createFromParcel(parcel: Parcel)
                = Agent(parcel.readInt(),
                        parcel.takeIf { it.readInt() != 0 }?.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.takeIf { it.readInt() != 0 }?.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.takeIf { it.readInt() != 0 }?.run { readInt() != 0 },
                        parcel.readString(),
                        parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<Agent>(size)
    }
}
