/*
 * Describes one live viewing of a property: its broadcast and stream ids, ingestion endpoint,
 * timezone, start date, broadcast status and publication state. Instances are made through the
 * Builder, which starts the status at UNVERIFIED, and are passed between components as a Parcel.
 * Status, the published flag and the published date can be changed later through setters, and all
 * three feed equals and hashCode. getRtmpUrl joins the ingestion address and name into one URL
 * when both are present.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;
import java.util.Objects;

public class LiveViewing implements Parcelable {
    /* Fields */
    private final Date startDate;
    private final String broadcastId;
    private final String streamId;
    private final String ingestionName;
    private final String ingestionAddress;
    private final String timezone;
    private final int id;
    private final int propertyId;
    private final int timezoneType;
    /**
     * These three fields stay mutable so status and publication can be updated; the fields above
     * are final.
     */
    private LiveBroadcastStatus status;
    private boolean isPublished;
    private Date publishedDate;

    /* Constructor */
    private LiveViewing(LiveBroadcastStatus status, Date startDate, String broadcastId, int id, int propertyId, String streamId, String ingestionName, String ingestionAddress, String timezone, int timezoneType, boolean isPublished, Date publishedDate) {
        this.status = status;
        this.startDate = startDate;
        this.broadcastId = broadcastId;
        this.id = id;
        this.propertyId = propertyId;
        this.streamId = streamId;
        this.ingestionName = ingestionName;
        this.ingestionAddress = ingestionAddress;
        this.timezone = timezone;
        this.timezoneType = timezoneType;
        this.isPublished = isPublished;
        this.publishedDate = publishedDate;
    }

    /**
     * Reads in the same order writeToParcel writes. Status arrives as an ordinal and dates as
     * epoch milliseconds, with -1 meaning null.
     */
    protected LiveViewing(Parcel in) {
        int tmpStatus = in.readInt();
        // The ordinal indexes LiveBroadcastStatus.values(), so adding or reordering constants
        // changes which status an already-written parcel decodes to; ordinal 3 is LIVE in the
        // current order.
        status = tmpStatus == -1 ? null : LiveBroadcastStatus.values()[tmpStatus];
        long tmpStartDate = in.readLong();
        startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        broadcastId = in.readString();
        id = in.readInt();
        propertyId = in.readInt();
        streamId = in.readString();
        ingestionName = in.readString();
        ingestionAddress = in.readString();
        timezone = in.readString();
        timezoneType = in.readInt();
        // Published is stored as an int with 1 meaning true; any other value reads as false.
        isPublished = in.readInt() == 1;
        long tmpPublishedDate = in.readLong();
        publishedDate = tmpPublishedDate != -1 ? new Date(tmpPublishedDate) : null;
    }

    /* Builder */
    public static class Builder {
        /**
         * Defaults to UNVERIFIED so a built object has a status even if withStatus is never
         * called, though withStatus(null) can still set null.
         */
        private LiveBroadcastStatus status = LiveBroadcastStatus.UNVERIFIED;
        private Date startDate;
        private String broadcastid;
        private int id;
        private int propertyId;
        private String streamId;
        private String ingestionName;
        private String ingestionAddress;
        private String timezone;
        private int timezoneType;
        private boolean isPublished;
        private Date publishedDate;

        /* Setters */
        public Builder withStatus(LiveBroadcastStatus status) {
            this.status = status;
            return Builder.this;
        }

        public Builder withStartDate(Date startDate) {
            this.startDate = startDate;
            return Builder.this;
        }

        public Builder withBroadcastId(String broadcastid) {
            this.broadcastid = broadcastid;
            return Builder.this;
        }

        /**
         * The Integer is unboxed into an int, so passing null throws NullPointerException;
         * withPropertyId behaves the same way.
         */
        public Builder withId(Integer id) {
            this.id = id;
            return Builder.this;
        }

        public Builder withPropertyId(Integer propertyid) {
            this.propertyId = propertyid;
            return Builder.this;
        }

        public Builder withStreamId(String streamid) {
            this.streamId = streamid;
            return Builder.this;
        }

        public Builder withIngestionName(String ingestionName) {
            this.ingestionName = ingestionName;
            return Builder.this;
        }

        public Builder withIngestionAddress(String ingestionAddress) {
            this.ingestionAddress = ingestionAddress;
            return Builder.this;
        }

        public Builder withTimezone(String timezone) {
            this.timezone = timezone;
            return Builder.this;
        }

        public Builder withTimezoneType(int timezoneType) {
            this.timezoneType = timezoneType;
            return Builder.this;
        }

        public Builder withIsPublished(boolean isPublished) {
            this.isPublished = isPublished;
            return Builder.this;
        }

        public Builder withPublishedDate(Date publishedDate){
            this.publishedDate = publishedDate;
            return Builder.this;
        }

        /* Build */
        public LiveViewing build() {
            // Unset ints stay 0 and unset references stay null; status is the one field with a
            // non-null default.
            return new LiveViewing(status, startDate, broadcastid, id, propertyId, streamId, ingestionName, ingestionAddress, timezone, timezoneType, isPublished, publishedDate);
        }
    }

    /* Factory methods */
    public static Builder builder() {
        return new Builder();
    }

    /* Methods */

    public String getBroadcastId() {
        return broadcastId;
    }

    public int getId() {
        return id;
    }

    public String getIngestionAddress() {
        return ingestionAddress;
    }

    public String getIngestionName() {
        return ingestionName;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getPropertyIdString() {
        // Plain decimal text of the int id, so 1203 becomes "1203".
        return String.valueOf(propertyId);
    }
    public Date getPublishedDate() {
        return publishedDate;
    }

    /**
     * @return the RTMP url or null
     */
    public String getRtmpUrl() {
        // Both parts must be non-null and non-empty. With address "A" and name "B" the result is
        // "A/B"; if either part is missing the method returns null.
        if (!TextUtils.isEmpty(ingestionAddress) && !TextUtils.isEmpty(ingestionName)) {
            return ingestionAddress + "/" + ingestionName;
        }
        return null;
    }

    public Date getStartDate() {
        return startDate;
    }

    public LiveBroadcastStatus getStatus() {
        return status;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getTimezoneType() {
        return timezoneType;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public void setPublishedDate(Date date){
        publishedDate = date;
    }
    public void setStatus(LiveBroadcastStatus newStatus) {
        status = newStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (o == null || LiveViewing.class != o.getClass()) {
            return false;
        }
        LiveViewing target = (LiveViewing) o;
        // Every field is compared, the mutable ones included, consistent with hashCode.
        return id == target.id &&
                propertyId == target.propertyId &&
                timezoneType == target.timezoneType &&
                status == target.status &&
                Objects.equals(startDate, target.startDate) &&
                Objects.equals(publishedDate, target.publishedDate) &&
                Objects.equals(broadcastId, target.broadcastId) &&
                Objects.equals(streamId, target.streamId) &&
                Objects.equals(ingestionName, target.ingestionName) &&
                Objects.equals(ingestionAddress, target.ingestionAddress) &&
                Objects.equals(timezone, target.timezone) &&
                Objects.equals(isPublished, target.isPublished);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, propertyId, status, startDate, broadcastId, streamId, ingestionName, ingestionAddress, timezone, timezoneType, isPublished, publishedDate);
    }

    /* Parcelable implementation */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as -1, otherwise as its ordinal; the reader maps -1 back to
        // null.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeLong(startDate != null ? startDate.getTime() : -1L);
        dest.writeString(broadcastId);
        dest.writeInt(id);
        dest.writeInt(propertyId);
        dest.writeString(streamId);
        dest.writeString(ingestionName);
        dest.writeString(ingestionAddress);
        dest.writeString(timezone);
        dest.writeInt(timezoneType);
        // Written as int 1 or 0, which the Parcel constructor reads back with readInt.
        dest.writeInt(isPublished ? 1 : 0);
        // publishedDate uses the same -1 sentinel for null as startDate.
        dest.writeLong(publishedDate != null ? publishedDate.getTime() : -1L);
    }

    public static final Creator<LiveViewing> CREATOR = new Creator<LiveViewing>() {
        @Override
        public LiveViewing createFromParcel(Parcel in) {
            return new LiveViewing(in);
        }

        @Override
        public LiveViewing[] newArray(int size) {
            return new LiveViewing[size];
        }
    };
}
