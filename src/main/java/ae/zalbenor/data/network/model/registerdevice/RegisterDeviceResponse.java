/*
 * Holds the parsed reply to a device registration: either an errors list or a data.attributes
 * block with the access token. Callers check hasErrors() first, then read getErrorDetail() or
 * getToken(). The test-only methods build either shape in code without parsing.
 */
package ae.zalbenor.data.network.model.registerdevice;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegisterDeviceResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @SerializedName("data")
    private Data data = new Data();

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError() {
        // The added error has a null detail, so getErrorDetail() returns null afterwards.
        errors.add(new Error());
    }

    /**
     * Reads only the first error; get(0) on an empty list throws, so call this only after
     * hasErrors() returns true.
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    /**
     * Walks data.attributes with no null checks, so both must be present; the field defaults give
     * that when the object is built in code.
     */
    public String getToken() {
        return data.attributes.access_token;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setToken(String token) {
        data.attributes.access_token = token;
    }

    private class Data {
        @SerializedName("type")
        private String type;

        @SerializedName("attributes")
        private Attributes attributes;

        public Data() {
            attributes = new Attributes();
        }

        private class Attributes {
            @SerializedName("access_token")
            private String access_token;

            @SerializedName("token_type")
            private String token_type;
        }
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }
}
