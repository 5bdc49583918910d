/*
 * Immutable pair of location id and name. It is built directly or through the Builder and passed
 * between Android components as a Parcel.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Location implements Parcelable {
    private final String id;
    private final String locationName;

    /* Constructor */
    public Location(String id, String locationName) {
        this.id = id;
        this.locationName = locationName;
    }

    /**
     * Reads id then name, matching the write order in writeToParcel; swapping the order on either
     * side would swap the two values.
     */
    protected Location(Parcel in) {
        id = in.readString();
        locationName = in.readString();
    }

    /* Factory methods */
    public static Builder builder() {
        return new Builder();
    }

    /* Builder */
    public static class Builder {
        private String id;
        private String locationName;

        /* Setters */
        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        /**
         * The name is stored as locationName, the value getLocationName returns.
         */
        public Builder withName(String name) {
            this.locationName = name;
            return this;
        }

        /* Build */
        public Location build() {
            // Fields not set through the builder are null.
            return new Location(id, locationName);
        }
    }

    /* Methods */
    public String getId() {
        return id;
    }

    public String getLocationName() {
        return locationName;
    }

    @Override
    public int hashCode() {
        // The hash combines id and name, so two locations with the same id but different names
        // usually hash differently.
        return Objects.hash(id, locationName);
    }

    /* Parcelable implementation */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first; writeString accepts null, and a null comes back as null when read.
        dest.writeString(id);
        dest.writeString(locationName);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
