/*
 * Mutable set of trend search filters: location id and name, category, property type, bedroom,
 * completion status code and trend source. A fresh instance starts from the defaults of Category,
 * CompletionStatus and TrendSource, and setters then change single fields. getCopy produces an
 * independent instance with the same values. Instances pass through Parcels via CREATOR, and
 * writeToParcel must keep the exact field order that the Parcel constructor reads. equals and
 * hashCode cover all seven fields, so two searches with the same filters compare equal.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class TrendSearch implements Parcelable {
    private Integer locationId;
    private String locationName;
    private String categoryId;
    private String propertyTypeId;
    private String bedroomId;
    private String completionStatusCode;
    private TrendSource trendSource;

    /**
     * Category id, completion code and source come from defaults, so only location, property type
     * and bedroom start as null.
     */
    public TrendSearch() {
        categoryId = Category.getDefault().getId();
        completionStatusCode = CompletionStatus.getDefault().getCode();
        trendSource = TrendSource.getDefault();
    }

    /**
     * Reads in writeToParcel's order: location flag and id, name, category, property type,
     * bedroom, completion code, then source ordinal.
     */
    protected TrendSearch(Parcel in) {
        // A leading flag records whether a locationId was written, so an absent location stays null.
        locationId = in.readByte() == 0 ? null : in.readInt();
        locationName = in.readString();
        categoryId = in.readString();
        propertyTypeId = in.readString();
        bedroomId = in.readString();
        completionStatusCode = in.readString();
        // The source is stored as its ordinal with no null marker. Reordering TrendSource's
        // constants therefore changes what stored parcels decode to.
        trendSource = TrendSource.values()[in.readInt()];
    }

    public static final Creator<TrendSearch> CREATOR = new Creator<TrendSearch>() {
        @Override
        public TrendSearch createFromParcel(Parcel in) {
            return new TrendSearch(in);
        }

        @Override
        public TrendSearch[] newArray(int size) {
            return new TrendSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public Integer getLocationId() {
        return locationId;
    }

    @Nullable
    public String getLocationName() {
        return locationName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Nullable
    public String getPropertyTypeId() {
        return propertyTypeId;
    }

    @Nullable
    public String getBedroomId() {
        return bedroomId;
    }

    public String getCompletionStatusCode() {
        return completionStatusCode;
    }

    @NonNull
    public TrendSource getTrendSource() {
        return trendSource;
    }

    public void setBedroomId(String bedroomId) {
        this.bedroomId = bedroomId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompletionStatusCode(String completionStatusCode) {
        this.completionStatusCode = completionStatusCode;
    }

    /**
     * Takes a primitive int, so this setter can set a location but cannot clear it back to null.
     */
    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPropertyTypeId(String propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public void setTrendSource(TrendSource trendSource) {
        this.trendSource = trendSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // locationId may be null before a location is chosen, so a presence flag precedes it.
        dest.writeByte(locationId == null ? (byte) 0 : (byte) 1);
        if (locationId != null) {
            dest.writeInt(locationId);
        }
        dest.writeString(locationName);
        dest.writeString(categoryId);
        dest.writeString(propertyTypeId);
        dest.writeString(bedroomId);
        dest.writeString(completionStatusCode);
        // Calls ordinal() on trendSource without a null check. The Parcel constructor reads this
        // int back as an index into TrendSource.values().
        dest.writeInt(trendSource.ordinal());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrendSearch that = (TrendSearch) o;
        return Objects.equals(locationId, that.locationId) &&
                Objects.equals(propertyTypeId, that.propertyTypeId) &&
                Objects.equals(locationName, that.locationName) &&
                Objects.equals(categoryId, that.categoryId) &&
                Objects.equals(bedroomId, that.bedroomId) &&
                Objects.equals(completionStatusCode, that.completionStatusCode) &&
                Objects.equals(trendSource, that.trendSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationId, locationName, categoryId, propertyTypeId, bedroomId, completionStatusCode, trendSource);
    }

    /**
     * The no-argument constructor first sets defaults, and the lines that follow overwrite them,
     * so the copy matches every field, including nulls. All fields are Integer, String or enum
     * values, which cannot change in place, so later setters on either object leave the other
     * unchanged.
     */
    public TrendSearch getCopy() {
        TrendSearch copied = new TrendSearch();
        copied.locationId = this.locationId;
        copied.locationName = this.locationName;
        copied.categoryId = this.categoryId;
        copied.propertyTypeId = this.propertyTypeId;
        copied.bedroomId = this.bedroomId;
        copied.completionStatusCode = this.completionStatusCode;
        copied.trendSource = this.trendSource;
        return copied;
    }
}
