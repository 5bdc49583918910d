/*
 * Holds the parsed list of per-property verification records plus any errors from the same call.
 * Each record exposes its property id, and the reason, status and submission date from its
 * attributes, with an empty string when the attributes block is absent. Both lists start empty
 * through field initializers, so hasErrors and getVerifications work on a reply that omits either
 * key. addData and addError build the same shape in tests.
 */
package ae.zalbenor.data.network.model.verification;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VerificationStatusResponse {

    @SerializedName("data")
    private List<Data> verifications = new ArrayList<>();
    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @VisibleForTesting()
    public void addData(String propertyId, String reason, String status, String submissionDate) {
        Data data = new Data();
        data.propertyId = propertyId;
        data.attributes.reason = reason;
        data.attributes.status = status;
        data.attributes.submissionDate = submissionDate;
        verifications.add(data);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String detail) {
        Error e = new Error();
        e.detail = detail;
        errors.add(e);
    }

    public String getErrorDetail(){
        // Throws IndexOutOfBoundsException on an empty error list, so check hasErrors first.
        return errors.get(0).detail;
    }

    public List<Data> getVerifications() {
        // Returns the field itself rather than a copy, so changes made by callers show up in this
        // response.
        return verifications;
    }

    public boolean hasErrors(){
        return !errors.isEmpty();
    }

    private class Error {

        @SerializedName("detail")
        private String detail;

    }

    public class Data {

        @SerializedName("id")
        private String propertyId;
        @SerializedName("attributes")
        private Attributes attributes = new Attributes();

        public String getPropertyId() {
            return propertyId;
        }

        public String getReason() {
            // Attributes starts from the field initializer, but an explicit JSON null sets it to
            // null, which is why the fallback is needed.
            if (attributes != null)
                return attributes.reason;
            return "";
        }

        public String getStatus() {
            if (attributes != null)
                return attributes.status;
            return "";
        }

        public String getSubmissionDate() {
            if (attributes != null)
                return attributes.submissionDate;
            return "";
        }
    }

    class Attributes {
        @SerializedName("reason")
        private String reason;
        @SerializedName("status")
        private String status;
        @SerializedName("submission_date")
        private String submissionDate;

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getSubmissionDate() {
            return submissionDate;
        }
    }
}
