/*
 * Holds four optional listing counters and a listing level, built through Builder and passed
 * between Android components as a Parcelable. Each Integer is written as a presence byte: 1
 * followed by the int, or just 0 for null, so nulls survive the round trip. The level follows as a
 * Serializable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, or later values land in the wrong fields.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

public class PerformanceData implements Parcelable {
    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<PerformanceData> CREATOR = new Creator<PerformanceData>() {
        @Override
        public PerformanceData createFromParcel(Parcel in) {
            return new PerformanceData(in);
        }

        @Override
        public PerformanceData[] newArray(int size) {
            return new PerformanceData[size];
        }
    };

    private Integer listingCount;
    private Integer searchResultCount;
    private Integer listingViewsCount;
    private Integer interestsCount;

    private ListingLevel listingLevel;

    /**
     * Reached only through Builder.build, and the count parameter fills listingCount.
     */
    private PerformanceData(ListingLevel listingLevel, Integer count, Integer searchResultCount, Integer listingViewsCount, Integer interestsCount) {
        this.listingLevel = listingLevel;
        listingCount = count;
        this.searchResultCount = searchResultCount;
        this.listingViewsCount = listingViewsCount;
        this.interestsCount = interestsCount;
    }

    protected PerformanceData(Parcel in) {
        // For example, a null listingCount and a searchResultCount of 7 arrive as byte 0, then
        // byte 1 and the int 7. A 0 byte means no int follows for that field.
        if (in.readByte() == 0) {
            listingCount = null;
        } else {
            listingCount = in.readInt();
        }
        if (in.readByte() == 0) {
            searchResultCount = null;
        } else {
            searchResultCount = in.readInt();
        }
        if (in.readByte() == 0) {
            listingViewsCount = null;
        } else {
            listingViewsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            interestsCount = null;
        } else {
            interestsCount = in.readInt();
        }
        // Read last because writeToParcel writes the level after all four counters.
        listingLevel = (ListingLevel) in.readSerializable();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && object.getClass() == PerformanceData.class) {
            PerformanceData entity = (PerformanceData) object;
            // The level is an enum, so == is enough here, and Objects.equals treats two null
            // counts as equal.
            return listingLevel == entity.listingLevel
                    && Objects.equals(listingCount, entity.listingCount)
                    && Objects.equals(searchResultCount, entity.searchResultCount)
                    && Objects.equals(listingViewsCount, entity.listingViewsCount)
                    && Objects.equals(interestsCount, entity.interestsCount);
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    public Integer getInterestsCount() {
        return interestsCount;
    }

    public Integer getListingCount() {
        return listingCount;
    }

    @Nullable
    public ListingLevel getListingLevel() {
        return listingLevel;
    }

    public Integer getListingViewsCount() {
        return listingViewsCount;
    }

    public Integer getSearchResultCount() {
        return searchResultCount;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects share a hash.
        return Objects.hash(listingLevel, listingCount, searchResultCount, listingViewsCount, interestsCount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each counter here must stay in step with the matching read in the Parcel constructor,
        // both in order and in the 0 or 1 presence byte.
        if (listingCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(listingCount);
        }
        if (searchResultCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(searchResultCount);
        }
        if (listingViewsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(listingViewsCount);
        }
        if (interestsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(interestsCount);
        }
        dest.writeSerializable(listingLevel);
    }

    /**
     * Unset fields stay null and reach the built object as null. build can be called again to make
     * another instance with the current values.
     */
    public static class Builder {
        private ListingLevel listingLevel;
        private Integer listingCount;
        private Integer searchResultCount;
        private Integer listingViewsCount;
        private Integer interestsCount;

        public PerformanceData build() {
            return new PerformanceData(listingLevel, listingCount, searchResultCount, listingViewsCount, interestsCount);
        }

        public Builder withInterestsCount(Integer interestsCount) {
            this.interestsCount = interestsCount;
            return this;
        }

        public Builder withListingCount(Integer count) {
            listingCount = count;
            return this;
        }

        public Builder withListingLevel(ListingLevel listingLevel) {
            this.listingLevel = listingLevel;
            return this;
        }

        public Builder withListingViewsCount(Integer listingViewsCount) {
            this.listingViewsCount = listingViewsCount;
            return this;
        }

        public Builder withSearchResultCount(Integer searchResultCount) {
            this.searchResultCount = searchResultCount;
            return this;
        }
    }
}
