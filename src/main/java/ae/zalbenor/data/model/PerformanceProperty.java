/*
 * Describes one property listing for the performance screens. Display strings come from the
 * constructor, and counters are filled in later through setters, for example by
 * PerformanceViewModel. The object travels as a Parcelable, writing six strings, the listing
 * level, the id and four counts in one fixed order that the Parcel constructor reads back field by
 * field.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PerformanceProperty implements Parcelable {
    public static final Creator<PerformanceProperty> CREATOR = new Creator<PerformanceProperty>() {
        @Override
        public PerformanceProperty createFromParcel(Parcel in) {
            return new PerformanceProperty(in);
        }

        @Override
        public PerformanceProperty[] newArray(int size) {
            return new PerformanceProperty[size];
        }
    };
    private String price;
    private String title;
    private String treePath;
    private String bedroom;
    private String bathroom;
    private String urlThumbnail;
    private Integer searchesCount;
    private Integer listingViewsCount;
    private int propertyId;

    private Integer interestsCount;
    private Integer directLeadsCount;
    private ListingLevel listingLevel;

    /**
     * The counts are left null here. The level arrives as a code string and is converted by
     * ListingLevel.fromCode, and the arguments take bathroom before bedroom.
     */
    public PerformanceProperty(String price, String title, String treePath, String bathroom, String bedroom, String urlThumbnail, String listingLevel, int propertyId) {
        this.price = price;
        this.title = title;
        this.treePath = treePath;
        this.bathroom = bathroom;
        this.bedroom = bedroom;
        this.urlThumbnail = urlThumbnail;
        this.listingLevel = ListingLevel.fromCode(listingLevel);
        this.propertyId = propertyId;
    }

    protected PerformanceProperty(Parcel in) {
        price = in.readString();
        title = in.readString();
        treePath = in.readString();
        bathroom = in.readString();
        bedroom = in.readString();
        urlThumbnail = in.readString();

        // The level is stored by ordinal, with -1 for null. Null becomes -1 and reads back as
        // null, and a constant with ordinal 2 reads back as values()[2], so both sides need the
        // same ListingLevel declaration order.
        int tmpListingLevel = in.readInt();
        this.listingLevel = tmpListingLevel == -1 ? null : ListingLevel.values()[tmpListingLevel];
        propertyId = in.readInt();
        // readInt always yields a value, so after unparceling all four counts are non-null
        // Integers.
        searchesCount = in.readInt();
        listingViewsCount = in.readInt();
        interestsCount = in.readInt();
        directLeadsCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBathroom() {
        return bathroom;
    }

    public String getBedroom() {
        return bedroom;
    }

    public Integer getDirectLeadsCount() {
        return directLeadsCount;
    }

    public Integer getInterestsCount() {
        return interestsCount;
    }

    public ListingLevel getListingLevel() {
        return listingLevel;
    }

    public Integer getListingViewsCount() {
        return listingViewsCount;
    }

    public String getPrice() {
        return price;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public Integer getSearchesCount() {
        return searchesCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTreePath() {
        return treePath;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    /**
     * Setters change this object in place, so the change shows through every reference to it,
     * including the lists in PerformanceViewModel.
     */
    public void setDirectLeadsCount(Integer directLeadsCount) {
        this.directLeadsCount = directLeadsCount;
    }

    public void setInterestsCount(Integer interestsCount) {
        this.interestsCount = interestsCount;
    }

    public void setListingViewsCount(Integer listingViewsCount) {
        this.listingViewsCount = listingViewsCount;
    }

    public void setSearchesCount(Integer searchesCount) {
        this.searchesCount = searchesCount;
    }

    /**
     * Writes in the same order the Parcel constructor reads. writeInt takes an int, so each count
     * is unboxed here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(price);
        parcel.writeString(title);
        parcel.writeString(treePath);
        parcel.writeString(bathroom);
        parcel.writeString(bedroom);
        parcel.writeString(urlThumbnail);
        parcel.writeInt(listingLevel == null ? -1 : listingLevel.ordinal());
        parcel.writeInt(propertyId);
        parcel.writeInt(searchesCount);
        parcel.writeInt(listingViewsCount);
        parcel.writeInt(interestsCount);
        parcel.writeInt(directLeadsCount);
    }
}
