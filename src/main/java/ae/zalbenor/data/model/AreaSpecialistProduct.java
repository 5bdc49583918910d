/*
 * Holds one area specialist product offer as strings and a few related objects. It is built
 * through the nested Builder or rebuilt from a Parcel, and appears as an area specialist cell in a
 * typed list. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order. The has* checks decide whether the item has enough to display: a category name, a
 * location name, and a non-empty price with a start date that parses to a month name. Location,
 * category, booking id and some product fields can still change after construction through
 * setters.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.ui.agentspecialist.AdapterViewType;
import ae.zalbenor.ui.agentspecialist.TypedItem;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

public class AreaSpecialistProduct implements Parcelable, TypedItem {

    private final String areaSpecialistId;
    private final String startDate;
    private final String endDate;
    private final String categoryId;
    private final String locationId;
    private final String price;
    /**
     * Both constructors overwrite these starting values. A Builder that never sets them leaves
     * them null, which hasLeadRange treats as no range.
     */
    private Integer leadsFrom = 0;
    private Integer leadsTo = leadsFrom;
    private Location location;
    private ListingCategory listingCategory;
    /**
     * Only setBookingId assigns this; neither constructor does.
     */
    private String bookingId;
    private String areaSpecialistType, productId, productType, attributeName, attributeType;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one order must be
     * mirrored in the other, or every later field reads the wrong value. Lead counts that were
     * null when written arrive here as 0.
     */
    protected AreaSpecialistProduct(Parcel in) {
        areaSpecialistId = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        categoryId = in.readString();
        locationId = in.readString();
        price = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
        listingCategory = in.readParcelable(ListingCategory.class.getClassLoader());
        leadsFrom = in.readInt();
        leadsTo = in.readInt();
        areaSpecialistType = in.readString();
        productId = in.readString();
        productType = in.readString();
        attributeName = in.readString();
        attributeType = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static field, which the framework uses to
     * rebuild single instances and arrays.
     */
    public static final Creator<AreaSpecialistProduct> CREATOR = new Creator<AreaSpecialistProduct>() {
        @Override
        public AreaSpecialistProduct createFromParcel(Parcel in) {
            return new AreaSpecialistProduct(in);
        }

        @Override
        public AreaSpecialistProduct[] newArray(int size) {
            return new AreaSpecialistProduct[size];
        }
    };

    /**
     * Private, so outside code goes through builder(). Values are stored as given, nulls included,
     * with no checks.
     */
    private AreaSpecialistProduct(String areaSpecialistId, String startDate, String endDate, String categoryId, String locationId, String price, Location location, ListingCategory listingCategory, Integer leadsFrom, Integer leadsTo, String areaSpecialistType, String productId, String productType, String attributeName, String attributeType) {
        this.areaSpecialistId = areaSpecialistId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.categoryId = categoryId;
        this.locationId = locationId;
        this.price = price;
        this.location = location;
        this.listingCategory = listingCategory;
        this.leadsFrom = leadsFrom;
        this.leadsTo = leadsTo;
        this.areaSpecialistType = areaSpecialistType;
        this.productId = productId;
        this.productType = productType;
        this.attributeName = attributeName;
        this.attributeType = attributeType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns 0 for any list size of 0 or more; for example, 5 gives 6 > 0, so 0. Only when
     * listSize + 1 is at most 0 does it return Math.min(0, listSize - 1), which for -1 is -2. At
     * Integer.MAX_VALUE the sum overflows to a negative number, but Math.min(0, MAX_VALUE - 1) is
     * still 0.
     */
    public static int getInsertionIndex(int listSize) {
        return (listSize + 1) <= 0 ? Math.min(0, listSize - 1) : 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Hashes every field except bookingId. Because equals compares bookingId too, objects that are
     * equal still hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(areaSpecialistId,
                startDate,
                endDate,
                categoryId,
                locationId,
                price,
                location,
                listingCategory,
                leadsFrom,
                leadsTo,
                areaSpecialistType,
                productId,
                productType,
                attributeName,
                attributeType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals an AreaSpecialistProduct.
        if (obj == null || AreaSpecialistProduct.class != obj.getClass()) {
            return false;
        }
        AreaSpecialistProduct that = (AreaSpecialistProduct) obj;
        return Objects.equals(areaSpecialistId, that.areaSpecialistId) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(endDate, that.endDate) &&
                Objects.equals(categoryId, that.categoryId) &&
                Objects.equals(locationId, that.locationId) &&
                Objects.equals(price, that.price) &&
                Objects.equals(location, that.location) &&
                Objects.equals(listingCategory, that.listingCategory) &&
                Objects.equals(leadsFrom, that.leadsFrom) &&
                Objects.equals(leadsTo, that.leadsTo) &&
                Objects.equals(areaSpecialistType, that.areaSpecialistType) &&
                Objects.equals(productId, that.productId) &&
                Objects.equals(productType, that.productType) &&
                Objects.equals(attributeName, that.attributeName) &&
                Objects.equals(attributeType, that.attributeType) &&
                Objects.equals(bookingId, that.bookingId);
    }

    public String getAreaSpecialistId() {
        return areaSpecialistId;
    }

    public String getAreaSpecialistType() {
        return areaSpecialistType;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public String getBookingId() {
        return bookingId;
    }

    @Override
    public AdapterViewType type() {
        // Fixed view type reported through TypedItem for every instance.
        return AdapterViewType.AREA_SPECIALIST_CELL;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getLeadsFrom() {
        return leadsFrom;
    }

    public Integer getLeadsTo() {
        return leadsTo;
    }

    public ListingCategory getListingCategory() {
        return listingCategory;
    }

    public Location getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Parses startDate as year-month-day in English, then formats the month's full name in the
     * device's default locale, so month 3 yields March under an English default. Any failure
     * returns an empty string. A null startDate makes parse throw. An unparsable one leaves
     * currentTime null, so setTime throws. Both end in the outer catch.
     */
    public String getStartMonth() {
        try {
            Calendar cal = new GregorianCalendar();
            Date currentTime = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                currentTime = sdf.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            cal.setTime(currentTime);
            return new SimpleDateFormat("MMMM").format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True only when a category name, a displayable price and a location name are all present; the
     * lead range is not part of this check.
     */
    public boolean hasAllRequiredData() {
        return hasListingCategory() && hasDisplayablePrice() && hasLocation();
    }

    public boolean hasDisplayablePrice() {
        // Relies on getStartMonth returning an empty string on any date failure, so an item with a
        // price but a bad or missing start date is not displayable.
        return !TextUtils.isEmpty(getStartMonth()) && !TextUtils.isEmpty(price);
    }

    public boolean hasLeadRange() {
        // Both bounds must be non-null and positive. Their order is not compared, so a range from
        // 5 to 2 still counts.
        return leadsFrom != null && leadsFrom > 0
                && leadsTo != null && leadsTo > 0;
    }

    public boolean hasListingCategory() {
        // A null category and an empty name both count as missing, since TextUtils.isEmpty treats
        // null as empty.
        return listingCategory != null && !TextUtils.isEmpty(listingCategory.getCategoryName());
    }

    public boolean hasLocation() {
        // Same rule as the category check: a null location or an empty location name means no
        // location.
        return location != null && !TextUtils.isEmpty(location.getLocationName());
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setListingCategory(ListingCategory listingCategory) {
        this.listingCategory = listingCategory;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaSpecialistId);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(categoryId);
        dest.writeString(locationId);
        dest.writeString(price);
        // Nested parcelables write themselves here; the reading constructor loads each with its
        // own class loader.
        dest.writeParcelable(location, flags);
        dest.writeParcelable(listingCategory, flags);
        // writeInt takes a primitive, so a null lead count is written as 0 and comes back as 0
        // after a round trip.
        dest.writeInt(leadsFrom == null ? 0 : leadsFrom);
        dest.writeInt(leadsTo == null ? 0 : leadsTo);
        dest.writeString(areaSpecialistType);
        dest.writeString(productId);
        dest.writeString(productType);
        dest.writeString(attributeName);
        dest.writeString(attributeType);
    }

    /**
     * Collects values through chainable with* methods. Any field left unset reaches the product as
     * null. build can be called again to make another instance that shares the same object
     * references.
     */
    public static class Builder {

        private String areaSpecialistId, startDate, endDate;
        private String categoryId, locationId, price, areaSpecialistType, productId, productType, attributeName, attributeType;
        private Location location;
        private ListingCategory listingCategory;
        private Integer leadsFrom, leadsTo;

        public AreaSpecialistProduct build() {
            return new AreaSpecialistProduct(
                    areaSpecialistId,
                    startDate,
                    endDate,
                    categoryId,
                    locationId,
                    price,
                    location,
                    listingCategory,
                    leadsFrom,
                    leadsTo,
                    areaSpecialistType,
                    productId,
                    productType,
                    attributeName,
                    attributeType);
        }

        public Builder withAreaSpecialistId(String areaSpecialistId) {
            this.areaSpecialistId = areaSpecialistId;
            return this;
        }

        public Builder withAreaSpecialistType(String areaSpecialistType) {
            this.areaSpecialistType = areaSpecialistType;
            return this;
        }

        public Builder withAttributeName(String attributeName) {
            this.attributeName = attributeName;
            return this;
        }

        public Builder withAttributeType(String attributeType) {
            this.attributeType = attributeType;
            return this;
        }

        public Builder withCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder withEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder withLeadsFrom(Integer leadsFrom) {
            this.leadsFrom = leadsFrom;
            return this;
        }

        public Builder withLeadsTo(Integer leadsTo) {
            this.leadsTo = leadsTo;
            return this;
        }

        public Builder withListingCategory(ListingCategory listingCategory) {
            this.listingCategory = listingCategory;
            return this;
        }

        public Builder withLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder withLocationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder withPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder withProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder withProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder withStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }
    }
}
