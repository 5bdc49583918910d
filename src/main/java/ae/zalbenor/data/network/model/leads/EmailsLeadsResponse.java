/*
 * Parses a page of email leads: data is the item list, included the related LeadInclude records,
 * meta.total a count and errors any failures. Each starts empty or zero, and the test helpers
 * addData and addError append items and errors.
 */
package ae.zalbenor.data.network.model.leads;

import ae.zalbenor.data.network.model.brokerProperties.LeadInclude;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmailsLeadsResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("data")
    private List<EmailLeadItem> datas = new ArrayList<>();

    @SerializedName("included")
    private List<LeadInclude> includes = new ArrayList<>();

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    public EmailsLeadsResponse() {
        meta = new Meta();
    }

    @VisibleForTesting
    public void addData(String id, String email, String message, String dateTime) {
        EmailLeadItem emailsLead = new EmailLeadItem();
        emailsLead.setId(id);
        emailsLead.getAttributes().setEmail(email);
        emailsLead.getAttributes().setMessage(message);
        emailsLead.getAttributes().setDateTime(dateTime);
        datas.add(emailsLead);
    }

    @VisibleForTesting
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    public List<EmailLeadItem> getEmailsLead() {
        // Returns the live list, not a copy.
        return datas;
    }

    public String getErrorDetail() {
        // Reads the first error; an empty list throws IndexOutOfBoundsException.
        return errors.get(0).detail;
    }

    public List<LeadInclude> getIncludes() {
        return includes;
    }

    public int getTotalEmails() {
        // Reads the total from meta, which the constructor creates with 0.
        return meta.total;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    private class Error {

        @SerializedName("detail")
        private String detail;

    }

    class Meta {

        @SerializedName("total")
        private int total;

        private Meta() {
            total = 0;
        }
    }
}
