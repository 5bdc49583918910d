/*
 * Parses a page of call leads: data holds the list of items, meta.total a total count and errors
 * any failures. The constructor and field initialisers start with an empty list, a zero total and
 * no errors. The test helpers addData and addError append to those lists.
 */
package ae.zalbenor.data.network.model.leads;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CallsLeadsResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("data")
    private List<CallLeadItem> datas = new ArrayList<>();

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    public CallsLeadsResponse() {
        meta = new Meta();
    }

    @VisibleForTesting
    public void addData(String callId, String status, String date) {
        // Builds an item with only id, status and call date set; its other attributes keep their
        // defaults.
        CallLeadItem callsLead = new CallLeadItem();
        callsLead.setId(callId);
        callsLead.getAttributes().setStatus(status);
        callsLead.getAttributes().setCallDate(date);
        datas.add(callsLead);
    }

    @VisibleForTesting
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    public List<CallLeadItem> getCalls() {
        // Returns the live list, not a copy, so changes made by the caller alter this response.
        return this.datas;
    }

    public String getErrorDetail() {
        // Reads the first error; an empty list throws IndexOutOfBoundsException.
        return errors.get(0).detail;
    }

    public int getTotalCalls() {
        // Reads 0 until a total is set, since the Meta constructor zeroes it.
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
