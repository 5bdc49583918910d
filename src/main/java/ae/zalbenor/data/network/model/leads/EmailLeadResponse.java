/*
 * Parses the reply for a single email lead. data becomes one EmailLeadItem, included a list of
 * LeadInclude records returned with it, and errors any failures. The getters hand out these
 * objects and lists directly.
 */
package ae.zalbenor.data.network.model.leads;

import ae.zalbenor.data.network.model.brokerProperties.LeadInclude;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmailLeadResponse {

    @SerializedName("data")
    private EmailLeadItem emailLeadItem = new EmailLeadItem();

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @SerializedName("included")
    private List<LeadInclude> includes = new ArrayList<>();

    @VisibleForTesting
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    public EmailLeadItem getEmailLeadItem() {
        return emailLeadItem;
    }

    public String getErrorDetail() {
        // Throws IndexOutOfBoundsException on an empty list, so call it after hasErrors.
        return errors.get(0).detail;
    }

    public List<LeadInclude> getIncludes() {
        return includes;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @VisibleForTesting
    public void setData(String id, String email, String message, String dateTime) {
        emailLeadItem.setId(id);
        emailLeadItem.getAttributes().setEmail(email);
        emailLeadItem.getAttributes().setMessage(message);
        emailLeadItem.getAttributes().setDateTime(dateTime);
    }

    private class Error {

        @SerializedName("detail")
        private String detail;

    }
}
