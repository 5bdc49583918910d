/*
 * Immutable pair of image addresses, one full-size and one thumbnail, that can pass through an
 * Android Parcel. The framework calls CREATOR to rebuild an instance from a Parcel. The Parcel
 * constructor and writeToParcel must use the same field order: full image first, then thumbnail.
 * equals and hashCode both use the two strings, so two images are equal when both strings match.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class PropertyImage implements Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping these two lines
     * would swap the full image and the thumbnail on every round trip.
     */
    protected PropertyImage(Parcel in) {
        fullImage = in.readString();
        thumbnail = in.readString();
    }

    public static final Creator<PropertyImage> CREATOR = new Creator<PropertyImage>() {
        @Override
        public PropertyImage createFromParcel(Parcel in) {
            return new PropertyImage(in);
        }

        @Override
        public PropertyImage[] newArray(int size) {
            return new PropertyImage[size];
        }
    };

    private final String fullImage;
    private final String thumbnail;

    public PropertyImage(@NonNull String fullImage, @NonNull String thumbnail) {
        this.fullImage = fullImage;
        this.thumbnail = thumbnail;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PropertyImage that = (PropertyImage) o;
        // Objects.equals lets this comparison finish without throwing when either string is null.
        return Objects.equals(fullImage, that.fullImage) && Objects.equals(thumbnail,
                that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fullImage, thumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullImage);
        dest.writeString(thumbnail);
    }
}
