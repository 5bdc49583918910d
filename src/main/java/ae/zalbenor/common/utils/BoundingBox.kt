/*
 * Holds a rectangle as min/max X values, used as longitude, and min/max Y values, used as
 * latitude. It exposes the four corners as Location objects and can be passed through a Parcel.
 * The constructor sorts each axis pair, so the rest of the code can rely on min ≤ max. Parceling
 * writes the values in the constructor's (y1, y2, x1, x2) argument order, so the Parcel
 * constructor rebuilds an equal box.
 */
package ae.zalbenor.common.utils

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

open class BoundingBox : Parcelable {
    private var minX: Double = 0.toDouble()
    private var maxX: Double = 0.toDouble()
    private var minY: Double = 0.toDouble()
    private var maxY: Double = 0.toDouble()

    /**
     * Each axis pair may come in either order: BoundingBox(25.3, 25.1, 55.4, 55.2) stores minY
     * 25.1, maxY 25.3, minX 55.2 and maxX 55.4.
     */
    constructor(y1: Double, y2: Double, x1: Double, x2: Double) {
        minX = Math.min(x1, x2)
        maxX = Math.max(x1, x2)
        minY = Math.min(y1, y2)
        maxY = Math.max(y1, y2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass of this open class never equals a
        // plain BoundingBox.
        if (BoundingBox::class.java != other?.javaClass) return false

        other as BoundingBox
        if (minY != other.minY) return false
        if (maxY != other.maxY) return false
        if (minX != other.minX) return false
        if (maxX != other.maxX) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal boxes hash alike.
     */
    override fun hashCode(): Int {
        var result = minY.hashCode()
        result = 31 * result + maxY.hashCode()
        result = 31 * result + minX.hashCode()
        result = 31 * result + maxX.hashCode()
        return result
    }

    /**
     * Each access builds a new Location; the top edge is maxY, so for the box above, topLeft is
     * latitude 25.3, longitude 55.2.
     */
    val topLeft: Location
        get() {
            val location = Location("javaClass")
            location.latitude = maxY
            location.longitude = minX
            return location
        }

    val topRight: Location
        get() {
            val location = Location("javaClass")
            location.latitude = maxY
            location.longitude = maxX
            return location
        }

    val bottomLeft: Location
        get() {
            val location = Location("javaClass")
            location.latitude = minY
            location.longitude = minX
            return location
        }

    val bottomRight: Location
        get() {
            val location = Location("javaClass")
            location.latitude = minY
            location.longitude = maxX
            return location
        }

    override fun toString(): String {
        return "{topLeft: $topLeft, topRight: $topRight, bottomLeft: $bottomLeft, bottomRight: $bottomRight}"
    }

    // Written in the order the Parcel constructor reads them back (y1, y2, x1, x2)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minY)
        parcel.writeDouble(maxY)
        parcel.writeDouble(minX)
        parcel.writeDouble(maxX)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the values in writeToParcel's order; the primary constructor sorts them again, which
     * leaves values that are already sorted unchanged.
     */
    constructor(p: Parcel) : this(p.readDouble(), p.readDouble(), p.readDouble(), p.readDouble())

    companion object CREATOR : Parcelable.Creator<BoundingBox> {
        override fun createFromParcel(parcel: Parcel): BoundingBox {
            return BoundingBox(parcel)
        }

        override fun newArray(size: Int): Array<BoundingBox?> {
            return arrayOfNulls(size)
        }
    }
}
