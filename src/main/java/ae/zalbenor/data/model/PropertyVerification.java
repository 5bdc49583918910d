/*
 * Immutable verification record for a property: its id, a status, an optional reason and an
 * optional submission date. Instances come from the Builder or from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order. A null
 * status or a null date is written as a -1 sentinel so it survives the round trip. equals and
 * hashCode cover all four fields.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Objects;

public class PropertyVerification implements Parcelable {

    /**
     * Fields are read in writeToParcel's order: id, status ordinal, reason, then date in
     * milliseconds.
     */
    protected PropertyVerification(Parcel in) {
        propertyId = in.readString();
        int tmpStatus = in.readInt();
        // The status travels as its ordinal. -1 means null, and any other number indexes
        // VerificationStatus.values(), so reordering that enum's constants changes what stored
        // parcels decode to.
        status = tmpStatus == -1 ? null : VerificationStatus.values()[tmpStatus];
        reason = in.readString();
        long tmpSubmissionDate = in.readLong();
        // A date is stored as epoch milliseconds, and -1 is read back as no date.
        submissionDate = tmpSubmissionDate != -1 ? new Date(tmpSubmissionDate) : null;
    }

    public static final Creator<PropertyVerification> CREATOR = new Creator<PropertyVerification>() {
        @Override
        public PropertyVerification createFromParcel(Parcel in) {
            return new PropertyVerification(in);
        }

        @Override
        public PropertyVerification[] newArray(int size) {
            return new PropertyVerification[size];
        }
    };

    public static Builder builder() {
        return new Builder();
    }

    private final String propertyId;
    private final VerificationStatus status;
    private final String reason;
    private final Date submissionDate;

    private PropertyVerification(@NonNull String propertyId,
                                 @NonNull VerificationStatus status,
                                 @Nullable String reason,
                                 @Nullable Date submissionDate) {
        this.propertyId = propertyId;
        this.status = status;
        this.reason = reason;
        this.submissionDate = submissionDate;
    }

    public String getPropertyId() {
        return propertyId;
    }

    @Nullable
    public String getReason() {
        return reason;
    }

    @NonNull
    public VerificationStatus getStatus() {
        return status;
    }

    @Nullable
    public Date getSubmissionDate() {
        return submissionDate;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PropertyVerification that = (PropertyVerification) o;
        // Status is an enum, so comparing references with == is enough. The other fields go
        // through Objects.equals so that nulls compare without throwing.
        return Objects.equals(propertyId, that.propertyId) &&
                status == that.status &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(submissionDate, that.submissionDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(propertyId);
        // Mirrors the decoding in the Parcel constructor: null becomes -1, otherwise the ordinal
        // is written.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(reason);
        dest.writeLong(submissionDate != null ? submissionDate.getTime() : -1);
    }

    @Override
    public int hashCode() {
        return Objects.hash(propertyId, status, reason, submissionDate);
    }

    static public class Builder {
        private String propertyId;
        private VerificationStatus status;
        private String reason;
        private Date submissionDate;

        public Builder withPropertyId(@NonNull String propertyId) {
            this.propertyId = propertyId;
            return this;
        }

        public Builder withStatus(@NonNull VerificationStatus status) {
            this.status = status;
            return this;
        }

        public Builder withReason(@Nullable String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withSubmissionDate(@Nullable Date submissionDate) {
            this.submissionDate = submissionDate;
            return this;
        }

        /**
         * Passes the fields exactly as set, with no checks. A status that was never set reaches
         * writeToParcel as null and is written as -1.
         */
        public PropertyVerification build(){
            return new PropertyVerification(propertyId, status, reason, submissionDate);
        }
        
    }

}
