/*
 * Call lead record that the app shows as a list row and passes between Android components as a
 * Parcelable. The Builder collects values, parsing the call id from a string, and build() hands
 * them to the private constructor. The CREATOR rebuilds instances through the Parcel constructor
 * from data that writeToParcel wrote in the same order. Most fields are final, but the contact
 * name and the note can change after creation through their setters. type() tags every instance
 * with the call-lead cell view type.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.ui.agentspecialist.AdapterViewType;
import ae.zalbenor.ui.agentspecialist.TypedItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class CallLead implements Parcelable, TypedItem {
    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<CallLead> CREATOR = new Creator<CallLead>() {
        public CallLead createFromParcel(Parcel in) {
            return new CallLead(in);
        }

        public CallLead[] newArray(int size) {
            return new CallLead[size];
        }
    };
    private final long callId;
    private final Date callDate;
    private final long callDuration;
    private final String formattedPhoneNumber;
    private final String phoneNumber;
    private final String recordingUrl;
    private final CallLeadStatus status;
    private final int totalCallLeads;
    /**
     * contactName and note are the only mutable fields, and both take part in equals and hashCode.
     */
    private String contactName;
    private String note;

    private CallLead(final long callId, final String phoneNumber, final CallLeadStatus status, final String recordingUrl,
            final Date callDate, final long callDuration, final int totalCallLeads, final String contactName,
            final String note, final String formattedPhoneNumber) {
        this.callId = callId;
        this.phoneNumber = phoneNumber;
        this.status = status;
        this.recordingUrl = recordingUrl;
        this.callDate = callDate;
        this.callDuration = callDuration;
        this.totalCallLeads = totalCallLeads;
        this.contactName = contactName;
        this.note = note;
        this.formattedPhoneNumber = formattedPhoneNumber;
    }

    /**
     * Mirrors writeToParcel's order: contact name first, then id, phone, status, recording URL,
     * date, duration, total, note and formatted phone. A status of -1 becomes null, and any other
     * int indexes CallLeadStatus.values(), so 2 yields ANSWERED. A date of -1 becomes null;
     * otherwise the value is read as epoch milliseconds.
     */
    protected CallLead(final Parcel in) {
        this.contactName = in.readString();
        this.callId = in.readLong();
        this.phoneNumber = in.readString();
        final int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : CallLeadStatus.values()[tmpStatus];
        this.recordingUrl = in.readString();
        final long tmpCallDate = in.readLong();
        this.callDate = tmpCallDate != -1 ? new Date(tmpCallDate) : null;
        this.callDuration = in.readLong();
        this.totalCallLeads = in.readInt();
        this.note = in.readString();
        this.formattedPhoneNumber = in.readString();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all ten fields, and only an exact CallLead can match. Status is compared by
     * identity because enum constants are singletons, and nulls compare equal through
     * Objects.equals.
     */
    @SuppressWarnings("NewApi")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CallLead.class != o.getClass()) {
            return false;
        }
        final CallLead callLead = (CallLead) o;
        return callId == callLead.callId && callDuration == callLead.callDuration && totalCallLeads == callLead.totalCallLeads && Objects
                .equals(contactName, callLead.contactName) && Objects.equals(phoneNumber, callLead.phoneNumber) && status == callLead.status && Objects
                .equals(recordingUrl, callLead.recordingUrl) && Objects.equals(callDate, callLead.callDate) && Objects.equals(note, callLead.note)
                && Objects.equals(formattedPhoneNumber, callLead.formattedPhoneNumber);
    }

    public Date getCallDate() {
        return callDate;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public long getCallId() {
        return callId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getFormattedPhoneNumber() {
        return formattedPhoneNumber;
    }

    public String getNote() {
        return note;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public CallLeadStatus getStatus() {
        return status;
    }

    public int getTotalCallLeads() {
        return totalCallLeads;
    }

    /**
     * True only for a non-null, non-empty note; a note made only of spaces still counts as
     * present.
     */
    public boolean hasNote() {
        return note != null && !note.isEmpty();
    }

    /**
     * Applies the same null-or-empty test as hasNote to the recording URL.
     */
    public boolean hasRecordingUrl() {
        return recordingUrl != null && !recordingUrl.isEmpty();
    }

    /**
     * Hashes the same ten fields that equals compares, so equal leads produce equal hashes.
     */
    @SuppressWarnings("NewApi")
    @Override
    public int hashCode() {
        return Objects
                .hash(contactName, callId, phoneNumber, status, recordingUrl, callDate, callDuration, totalCallLeads, note, formattedPhoneNumber);
    }

    /**
     * Applies the same null-or-empty test to the contact name.
     */
    public boolean isContactNamePresent() {
        return contactName != null && !contactName.isEmpty();
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    /**
     * Reports CALL_LEAD_CELL as the adapter view type for every call lead.
     */
    @Override
    public AdapterViewType type() {
        return AdapterViewType.CALL_LEAD_CELL;
    }

    /**
     * Stores a nullable status as its ordinal, or -1 when null, and a nullable date as epoch
     * milliseconds, or -1 when null. Because ordinals are written, reordering the CallLeadStatus
     * constants would make earlier parcels read back as different statuses.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.contactName);
        dest.writeLong(this.callId);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.recordingUrl);
        dest.writeLong(this.callDate != null ? this.callDate.getTime() : -1);
        dest.writeLong(this.callDuration);
        dest.writeInt(this.totalCallLeads);
        dest.writeString(this.note);
        dest.writeString(this.formattedPhoneNumber);
    }

    /**
     * Unset fields default to null, zero or false. Each with method returns the builder for
     * chaining, and build() may be called more than once.
     */
    public static class Builder {
        private Date callDate;
        private long callDuration;
        private long callId;
        private String contactName;
        private String formattedPhoneNumber;
        private String note;
        private String phoneNumber;
        private String recordingUrl;
        private CallLeadStatus status;
        private int totalCallLeads;

        public Builder() {
        }

        /**
         * Arguments go by position and must follow the constructor's parameter order. In that
         * order contactName and note come after totalCallLeads.
         */
        public CallLead build() {
            return new CallLead(callId, phoneNumber, status, recordingUrl, callDate, callDuration, totalCallLeads, contactName, note,
                    formattedPhoneNumber);
        }

        public Builder withCallDate(final Date callDate) {
            this.callDate = callDate;
            return this;
        }

        public Builder withCallDuration(final long callDuration) {
            this.callDuration = callDuration;
            return this;
        }

        /**
         * Parses the id with Long.valueOf, so a non-numeric or null string throws
         * NumberFormatException here, before build() is called. For example, "42" stores 42L.
         */
        public Builder withCallId(final String callId) {
            this.callId = Long.valueOf(callId);
            return this;
        }

        public Builder withContactName(final String contactName) {
            this.contactName = contactName;
            return this;
        }

        public Builder withFormattedPhoneNumber(final String formattedPhoneNumber) {
            this.formattedPhoneNumber = formattedPhoneNumber;
            return this;
        }

        public Builder withNote(final String note) {
            this.note = note;
            return this;
        }

        public Builder withPhoneNumber(final String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder withRecordingUrl(final String recordingUrl) {
            this.recordingUrl = recordingUrl;
            return this;
        }

        public Builder withStatus(final CallLeadStatus status) {
            this.status = status;
            return this;
        }

        public Builder withTotalCallLeads(final int totalCallLeads) {
            this.totalCallLeads = totalCallLeads;
            return this;
        }
    }
}
