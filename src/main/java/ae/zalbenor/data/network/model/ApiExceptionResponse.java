/*
 * Wraps an error body whose "errors" array Gson fills, each entry carrying a detail text that
 * becomes the message.
 */
package ae.zalbenor.data.network.model;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiExceptionResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    /**
     * Builds an entry directly so tests can simulate a failed response without JSON.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String errorMsg) {
        Error error = new Error();
        error.detail = errorMsg;
        errors.add(error);
    }

    /**
     * Only the first error's detail is returned; on an empty list get(0) throws
     * IndexOutOfBoundsException, so check hasError first.
     */
    public String getErrorMessage() {
        return errors.get(0).detail;
    }

    public boolean hasError() {
        return !errors.isEmpty();
    }

    public class Error {

        @SerializedName("detail")
        private String detail;
    }
}
