/*
 * Carries per-property view and interest counts, any of which may be null to mean no value.
 * Objects come only from the Builder, since the constructor is private. They travel between
 * components as a Parcel that encodes each nullable Integer as a presence byte followed by an int.
 * Equality and hashing use all four values.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ListingPerformance implements Parcelable {
    /* Fields */
    private Integer propertyId;
    private Integer searchResultViews;
    private Integer listingViews;
    private Integer interests;

    /* Constructor */
    private ListingPerformance(Integer propertyId, Integer searchResultViews, Integer listingViews, Integer interests) {
        this.propertyId = propertyId;
        this.searchResultViews = searchResultViews;
        this.listingViews = listingViews;
        this.interests = interests;
    }

    /**
     * Each field is read as a flag byte and then, only when the flag is non-zero, an int. A field
     * written as null uses one byte and no int, so these reads must mirror writeToParcel exactly.
     */
    protected ListingPerformance(Parcel in) {
        if (in.readByte() == 0) {
            propertyId = null;
        } else {
            propertyId = in.readInt();
        }
        if (in.readByte() == 0) {
            searchResultViews = null;
        } else {
            searchResultViews = in.readInt();
        }
        if (in.readByte() == 0) {
            listingViews = null;
        } else {
            listingViews = in.readInt();
        }
        if (in.readByte() == 0) {
            interests = null;
        } else {
            interests = in.readInt();
        }
    }

    /* Builder */
    public static class Builder {
        private Integer propertyId;
        private Integer searchResultViews;
        private Integer listingViews;
        private Integer interests;

        public Builder withPropertyId(Integer propertyId) {
            this.propertyId = propertyId;
            return Builder.this;
        }

        /**
         * The count is stored as searchResultViews, the value getSearchResultViews returns.
         */
        public Builder withSearchResultCount(Integer count) {
            this.searchResultViews = count;
            return Builder.this;
        }

        public Builder withListingViewsCount(Integer count) {
            this.listingViews = count;
            return Builder.this;
        }

        public Builder withInterestsCount(Integer count) {
            this.interests = count;
            return Builder.this;
        }

        /**
         * Counts never set remain null.
         */
        public ListingPerformance build() {
            return new ListingPerformance(
                    propertyId,
                    searchResultViews,
                    listingViews,
                    interests);
        }
    }

    /* Methods */
    public Integer getInterests() {
        return interests;
    }

    public Integer getListingViews() {
        return listingViews;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public Integer getSearchResultViews() {
        return searchResultViews;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ListingPerformance.class != o.getClass()) {
            return false;
        }
        ListingPerformance target = (ListingPerformance) o;
        // Objects.equals lets two null counts match, so two builders left empty produce equal
        // objects.
        return Objects.equals(propertyId, target.propertyId) && Objects.equals(searchResultViews, target.searchResultViews) && Objects.equals(listingViews, target.listingViews) && Objects.equals(interests, target.interests);
    }

    @Override
    public int hashCode() {
        return Objects.hash(propertyId, searchResultViews, listingViews, interests);
    }

    /* Parcelable implementation */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 marks null, and byte 1 is followed by the value: a propertyId of 57 writes 1 then
        // 57, while null writes just 0. The other three fields follow the same pattern.
        if (propertyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(propertyId);
        }
        if (searchResultViews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(searchResultViews);
        }
        if (listingViews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(listingViews);
        }
        if (interests == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(interests);
        }
    }

    public static final Creator<ListingPerformance> CREATOR = new Creator<ListingPerformance>() {
        @Override
        public ListingPerformance createFromParcel(Parcel in) {
            return new ListingPerformance(in);
        }

        @Override
        public ListingPerformance[] newArray(int size) {
            return new ListingPerformance[size];
        }
    };
}
