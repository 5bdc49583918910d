/*
 * Represents one call lead parsed from a data entry, with the id at the top and the call details
 * in attributes. Public getters expose those details field by field. The package-private
 * constructor, getAttributes and the setters let the response classes in this package build items
 * for tests.
 */
package ae.zalbenor.data.network.model.leads;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

public class CallLeadItem {

    @SerializedName("id")
    private String id;
    @SerializedName("attributes")
    private CallAttributes attributes = new CallAttributes();

    CallLeadItem() {
    }

    @VisibleForTesting
    CallAttributes getAttributes() {
        return attributes;
    }

    public String getCallDate() {
        return attributes.callDate;
    }

    public long getCallDuration() {
        // talk_time is held as a long, so a missing key reads as 0.
        return attributes.callDuration;
    }

    public String getCallId() {
        return id;
    }

    public String getNote() {
        return attributes.comment;
    }

    public String getPhoneNumber() {
        return attributes.phoneNumber;
    }

    public String getRecordingUrl() {
        return attributes.recordingUrl;
    }

    public String getStatus() {
        return attributes.status;
    }

    @VisibleForTesting
    void setId(String id) {
        this.id = id;
    }

    /**
     * Public, yet its setters are package-private, so only this package can change a call's date
     * or status.
     */
    public class CallAttributes {

        @SerializedName("caller_id")
        private String phoneNumber;

        @SerializedName("call_start")
        private String callDate;

        @SerializedName("talk_time")
        private long callDuration;

        @SerializedName("recording")
        private String recordingUrl;

        @SerializedName("comment")
        private String comment;

        @SerializedName("status")
        private String status;

        @VisibleForTesting
        void setCallDate(String callDate) {
            this.callDate = callDate;
        }

        @VisibleForTesting
        void setStatus(String status) {
            this.status = status;
        }
    }
}
