/*
 * Holds one property listing as an immutable-by-default Parcelable data object, so it can be
 * passed between Android components through a Parcel. Nested values such as Category, Currency,
 * Location lists and PropertyImage2 lists travel inside it. Two computed flags, hasView360 and
 * hasVideo, tell callers which optional media the listing can show. A hand-written toString
 * replaces the generated one.
 */
package ae.zalbenor.model

import ae.zalbenor.model.Amenity as Amenity2
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read for every constructor property, in declaration
 * order. typeName, listingLevel, agent and furnishing are var and can be reassigned after
 * construction. Because data class equals and hashCode use them, reassigning one changes the
 * object's hash.
 */
@Parcelize
data class Property2(val id: Int,
                     val description: String?,
                     val title: String?,
                     val reference: String?,
                     val type: Int,
                     var typeName: String,
                     val category: Category,
                     val images: List<PropertyImage2>,
                     val price: Long?,
                     val pricePeriod: String?,
                     val priceLabel: String?,
                     val currency: Currency,
                     var listingLevel: ListingLevel,
                     val locationTree: List<Location>,
                     val area: String?,
                     val areaSize: Int?,
                     val sizeUnit: AreaUnit?,
                     val poa: Boolean,
                     val bathroom: Bathroom?,
                     val bedroomId: Int?,
                     val bedroomValue: String?,
                     val amenities: List<Amenity2>,
                     val latitude: Double?,
                     val longitude: Double?,
                     val hideLocation: Boolean,
                     val verified: Boolean,
                     val broker: Broker?,
                     val brokerId: Int?,
                     var agent: Agent?,
                     val agentId: Int?,
                     val reraPermit: String?,
                     val view360: String?,
                     val floorPlan: String?,
                     val url: String?,
                     val subtitle: String?,
                     val mortgage: Mortgage?,
                     val contactDetail: ContactInfo?,
                     var furnishing: Furnishing,
                     val videoUrl:String?,
                     val videoThumbnail:String?):Parcelable,Entity{
    // TextUtils.isEmpty counts null as empty, so both null and "" give false here.
    val hasView360: Boolean
        get() = !TextUtils.isEmpty(view360)
    val hasVideo:Boolean
        get() {
            // Both values are required: a videoUrl with a null or empty videoThumbnail still gives
            // false.
            return (!TextUtils.isEmpty(videoUrl)) && (!TextUtils.isEmpty(videoThumbnail))
        }

    // Overriding replaces the data class's generated toString, so a property added to the
    // constructor will not appear in this output until it is appended here by hand.
    override fun toString(): String {
        return "Property(id=" + id + ", description=" + description + ", title=" + title +
                ", reference=" + reference + ", type=" + type + ", typeName=" + typeName +
                ", category=" + category + ", images=" + images + ", price=" + price +
                ", pricePeriod=" + pricePeriod + ", priceLabel=" + priceLabel + ", currency=" + currency +
                ", listingLevel=" + listingLevel + ", locationTree=" + locationTree + ", area=" + area +
                ", areaSize=" + areaSize + ", sizeUnit=" + sizeUnit + ", poa=" + poa +
                ", bathroom=" + bathroom + ", bedroomId=" + bedroomId + ", bedroomValue=" + bedroomValue +
                ", amenities=" + amenities + ", latitude=" + latitude + ", longitude=" + longitude +
                ", hideLocation=" + hideLocation + ", verified=" + verified + ", broker=" + broker +
                ", brokerId=" + brokerId + ", agent=" + agent + ", agentId=" + agentId +
                ", reraPermit=" + reraPermit + ", view360=" + view360 + ", floorPlan=" + floorPlan +
                ", url=" + url + ", subtitle=" + subtitle + ", mortgage=" + mortgage +
                ", contactDetail=" + contactDetail + ", furnishing=" + furnishing +
                ", videoUrl=" + videoUrl + ", videoThumbnail=" + videoThumbnail + ")"
    }

}
