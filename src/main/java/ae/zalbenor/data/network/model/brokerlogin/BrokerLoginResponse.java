/*
 * Holds the parsed login reply: the token sits under data.attributes.access_token and failures go
 * in an errors list. Callers check hasErrors before reading getErrorDetail or getToken.
 */
package ae.zalbenor.data.network.model.brokerlogin;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrokerLoginResponse {

    @SerializedName("data")
    private final Data data = new Data();
    /**
     * Has no SerializedName, so Gson matches the JSON key by the field name, errors. The list
     * starts empty, so hasErrors is false until an entry is added.
     */
    private List<Error> errors = new ArrayList<>();

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    /**
     * Reads only the first error, and throws IndexOutOfBoundsException when the list is empty, so
     * guard it with hasErrors.
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    public String getToken() {
        return data.attributes.token;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setToken(String token) {
        this.data.attributes.token = token;
    }

    private class Error {

        /**
         * The text returned as the error detail is read from the JSON key title, not detail.
         */
        @SerializedName("title")
        private String detail;
    }

    class Data {

        @SerializedName("attributes")
        final Attributes attributes = new Attributes();

        private Data() {
        }

        class Attributes {

            @SerializedName("access_token")
            private String token;
        }
    }
}
