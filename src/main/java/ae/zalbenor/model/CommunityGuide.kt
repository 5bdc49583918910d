/*
 * A Parcelable community guide. writeToParcel and CommunityGuideCreator share one field order,
 * with the tags list last.
 */
package ae.zalbenor.model

import android.os.Parcel
import android.os.Parcelable

data class CommunityGuide(val id: Int,
                          val name: String,
                          val reviewScore: Float,
                          val reviewCount: Int,
                          val weblink: String,
                          val imageUrl: String,
                          val tags: List<String>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityGuide> = CommunityGuideCreator()
    }


    override fun describeContents() = 0

    /**
     * There are no presence markers here: name, weblink and imageUrl are non-null strings written
     * directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            // reviewScore is a Float, so the reader must use readFloat in this same slot.
            writeFloat(reviewScore)
            writeInt(reviewCount)
            writeString(weblink)
            writeString(imageUrl)
            writeStringList(tags)
        }
    }


    private class CommunityGuideCreator : Parcelable.Creator<CommunityGuide> {
        /**
         * The !! on each string and on the list assumes the parcel came from writeToParcel. A null
         * read there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel)
                = CommunityGuide(parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readFloat(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<CommunityGuide>(size)
    }
}
