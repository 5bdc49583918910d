/*
 * Immutable description of a published video: id, type string, url, thumbnail url, a
 * PublishedVideoType and an optional publication date. It is built through the Builder, where the
 * video type defaults to UNVERIFIED, or rebuilt from a Parcel through CREATOR. writeToParcel and
 * the Parcel constructor share one field order. getBroadCastId derives an id from the url's "v"
 * query parameter on each call instead of storing it.
 */
package ae.zalbenor.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

import java.util.Date;
import java.util.Objects;

public class PublishedVideo implements Parcelable {
    private final String id;
    private final String type;
    private final String url;
    private final String thumbnailUrl;
    private final PublishedVideoType videoType;
    private final Date publicationDate;

    /**
     * Read order must stay id, type, url, thumbnail url, type ordinal, date milliseconds, matching
     * writeToParcel.
     */
    protected PublishedVideo(Parcel in) {
        id = in.readString();
        type = in.readString();
        url = in.readString();
        thumbnailUrl = in.readString();
        int tmpPublishedVideoType = in.readInt();
        // -1 stands for a null video type. Any other value indexes PublishedVideoType.values(), so
        // the enum's constant order is part of the parcel format.
        videoType = tmpPublishedVideoType == -1 ? null : PublishedVideoType.values()[tmpPublishedVideoType];
        long tmpPublicationDate = in.readLong();
        // A date travels as epoch milliseconds, with -1 meaning no date.
        publicationDate = tmpPublicationDate != -1 ? new Date(tmpPublicationDate) : null;
    }

    public static final Creator<PublishedVideo> CREATOR = new Creator<PublishedVideo>() {
        @Override
        public PublishedVideo createFromParcel(Parcel in) {
            return new PublishedVideo(in);
        }

        @Override
        public PublishedVideo[] newArray(int size) {
            return new PublishedVideo[size];
        }
    };


    public static Builder builder(){
        return new Builder();
    }

    private PublishedVideo(@NonNull String id,
                           @NonNull String type,
                           @NonNull String url,
                           @NonNull String thumbnailUrl,
                           @NonNull PublishedVideoType videoType,
                           @Nullable Date publicationDate) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.videoType = videoType;
        this.publicationDate = publicationDate;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public Date getPublicationDate() {
        return publicationDate;
    }

    @NonNull
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public PublishedVideoType getVideoType() {
        return videoType;
    }

    /**
     * Parses url on every call and returns its "v" query value. For a url ending in "?v=abc" the
     * result is "abc", and a url without a v parameter yields null. Any exception during parsing
     * is logged through Timber and also yields null instead of propagating.
     */
    @Nullable
    public String getBroadCastId() {
        try {
            return Uri.parse(url).getQueryParameter("v");
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PublishedVideo that = (PublishedVideo) o;
        // The four strings are compared by calling equals on this object's values directly. Only
        // publicationDate goes through Objects.equals, which tolerates null.
        return id.equals(that.id) && type.equals(that.type) && url.equals(that.url) &&
                thumbnailUrl.equals(that.thumbnailUrl) && videoType == that.videoType &&
                Objects.equals(publicationDate, that.publicationDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, url, thumbnailUrl, videoType, publicationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(thumbnailUrl);
        // Writes -1 for a null type so that the Parcel constructor restores null instead of
        // indexing the enum values.
        dest.writeInt(videoType == null ? -1 : videoType.ordinal());
        dest.writeLong(publicationDate != null ? publicationDate.getTime() : -1);
    }

    static public class Builder {
        private String id;
        private String type;
        private String url;
        private String thumbnailUrl;
        /**
         * Starts as UNVERIFIED, so a builder that never calls withVideoType still produces a
         * non-null type.
         */
        private PublishedVideoType videoType = PublishedVideoType.UNVERIFIED;
        private Date publicationDate;

        public Builder withId(@NonNull String value) {
            this.id = value;
            return this;
        }

        public Builder withType(@NonNull String value) {
            this.type = value;
            return this;
        }

        public Builder withUrl(@NonNull String value) {
            this.url = value;
            return this;
        }

        public Builder withThumbnailUrl(@NonNull String value) {
            this.thumbnailUrl = value;
            return this;
        }

        public Builder withVideoType(@NonNull PublishedVideoType value) {
            this.videoType = value;
            return this;
        }

        public Builder withPublicationDate(@Nullable Date value) {
            this.publicationDate = value;
            return this;
        }
        
        public PublishedVideo build(){
            return new PublishedVideo(id, type, url, thumbnailUrl, videoType, publicationDate);
        }
    }

}
