/*
 * Parses the reply holding a single call lead under data, along with an errors list. Callers check
 * hasErrors, then read getCallLeadItem or getErrorDetail.
 */
package ae.zalbenor.data.network.model.leads;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CallLeadResponse {

    @SerializedName("data")
    private CallLeadItem callLeadItem = new CallLeadItem();
    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @VisibleForTesting
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    public CallLeadItem getCallLeadItem() {
        return callLeadItem;
    }

    public String getErrorDetail() {
        // Reads the first error only; an empty list throws IndexOutOfBoundsException.
        return errors.get(0).detail;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @VisibleForTesting
    public void setData(String callId, String status, String date) {
        callLeadItem.setId(callId);
        callLeadItem.getAttributes().setStatus(status);
        callLeadItem.getAttributes().setCallDate(date);
    }

    private class Error {

        @SerializedName("detail")
        private String detail;
    }
}
