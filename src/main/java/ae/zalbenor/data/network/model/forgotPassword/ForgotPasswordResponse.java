/*
 * Parses the reply to a password reset request, which carries only an errors list. An empty list
 * means no failure was reported, and getErrorDetail reads the first entry's text.
 */
package ae.zalbenor.data.network.model.forgotPassword;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String detail) {
        Error error = new Error();
        error.setDetail(detail);
        errors.add(error);
    }

    /**
     * Throws IndexOutOfBoundsException when no errors exist, so check hasErrors first.
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    private class Error {

        /**
         * The error text comes from the JSON key title.
         */
        @SerializedName("title")
        private String detail;

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
