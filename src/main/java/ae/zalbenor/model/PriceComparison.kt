/*
 * A Parcelable price and size comparison for a location, where every field is optional.
 * writeToParcel emits a 1/0 presence marker before each nullable number or Boolean and writes
 * strings directly. PriceComparisonCreator decodes the same sequence in the same order. The class
 * is open and its fields are @JvmField, so Java code reads them as plain public fields with no
 * getters.
 */
package ae.zalbenor.model

import android.os.Parcel
import android.os.Parcelable

open class PriceComparison(
        @JvmField val locationId: Int? = null,
        @JvmField val locationName: String? = null,
        @JvmField val bedrooms: Int? = null,
        @JvmField val propertyType: String? = null,
        @JvmField val isCheaper: Boolean? = null,
        @JvmField val isSmaller: Boolean? = null,
        @JvmField val isEqual: Boolean? = null,
        @JvmField val isSizeEqual: Boolean? = null,
        @JvmField val priceDifference: Float? = null,
        @JvmField val areaDifference: Float? = null,
        @JvmField val priceAverage: Int? = null,
        @JvmField val areaAverage: Int? = null,
        @JvmField val axisTitle: String? = null,
        @JvmField val priceUnit: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceComparison> = PriceComparisonCreator()
    }


    override fun describeContents() = 0

    /**
     * Each optional field costs one int when null and two slots when set. For example, bedrooms 3
     * writes 1 then 3, while a null bedrooms writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (locationId != null) {
                writeInt(1)
                writeInt(locationId)
            } else {
                writeInt(0)
            }

            writeString(locationName)

            if (bedrooms != null) {
                writeInt(1)
                writeInt(bedrooms)
            } else {
                writeInt(0)
            }

            writeString(propertyType)

            // Each Boolean is encoded as a second int after the marker: 1 for true, 0 for false.
            if (isCheaper != null) {
                writeInt(1)
                writeInt(if (isCheaper) 1 else 0)
            } else {
                writeInt(0)
            }

            if (isSmaller != null) {
                writeInt(1)
                writeInt(if (isSmaller) 1 else 0)
            } else {
                writeInt(0)
            }

            if (isEqual != null) {
                writeInt(1)
                writeInt(if (isEqual) 1 else 0)
            } else {
                writeInt(0)
            }

            if (isSizeEqual != null) {
                writeInt(1)
                writeInt(if (isSizeEqual) 1 else 0)
            } else {
                writeInt(0)
            }

            // The two difference fields follow their marker with a Float, not an Int, so the
            // reader must use readFloat at these two positions.
            if (priceDifference != null) {
                writeInt(1)
                writeFloat(priceDifference)
            } else {
                writeInt(0)
            }

            if (areaDifference != null) {
                writeInt(1)
                writeFloat(areaDifference)
            } else {
                writeInt(0)
            }

            if (priceAverage != null) {
                writeInt(1)
                writeInt(priceAverage)
            } else {
                writeInt(0)
            }

            if (areaAverage != null) {
                writeInt(1)
                writeInt(areaAverage)
            } else {
                writeInt(0)
            }

            // The two strings close the sequence with no markers, since writeString handles null.
            writeString(axisTitle)
            writeString(priceUnit)
        }
    }

    private class PriceComparisonCreator : Parcelable.Creator<PriceComparison> {
        /**
         * Each takeIf reads a marker and, when it is non-zero, reads the value. For the Boolean
         * fields, the value int then becomes true unless it is 0.
         */
        override fun createFromParcel(parcel: Parcel)
                = PriceComparison(
                parcel.takeIf { 0 != it.readInt() }?.readInt(),
                parcel.readString(),
                parcel.takeIf { 0 != it.readInt() }?.readInt(),
                parcel.readString(),
                parcel.takeIf { 0 != it.readInt() }?.readInt()?.run { 0 != this },
                parcel.takeIf { 0 != it.readInt() }?.readInt()?.run { 0 != this },
                parcel.takeIf { 0 != it.readInt() }?.readInt()?.run { 0 != this },
                parcel.takeIf { 0 != it.readInt() }?.readInt()?.run { 0 != this },
                parcel.takeIf { 0 != it.readInt() }?.readFloat(),
                parcel.takeIf { 0 != it.readInt() }?.readFloat(),
                parcel.takeIf { 0 != it.readInt() }?.readInt(),
                parcel.takeIf { 0 != it.readInt() }?.readInt(),
                parcel.readString(),
                parcel.readString())

        /**
         * Creates an array of nulls of the requested size, for parceling arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<PriceComparison>(size)
    }
}
