/*
 * Holds the parsed reply to a user sign-up. It has an errors list, a data.meta block with the
 * token and refresh token, and an included list whose first entry describes the user. Callers
 * check hasErrors() first. The profile getters read only included.get(0) and fall back to an empty
 * string when included is empty, while the token getters read data.meta directly. The test-only
 * methods fill the same fields, so a response can be built without parsing.
 */
package ae.zalbenor.data.network.model.registeruser;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegisterUserResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    @SerializedName("data")
    private Data data = new Data();

    @SerializedName("included")
    private List<Include> included = new ArrayList<>();

    /**
     * Unlike the device response, the detail is set here, so getErrorDetail() returns exactly this
     * string.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;
        errors.add(error);
    }

    /**
     * Profile getters share one pattern: "" when included is empty, otherwise the first entry's
     * field, which can still be null if it was never set.
     */
    public String getEmail() {
        return included.isEmpty() ? "" : included.get(0).attributes.email;
    }

    /**
     * Only the first error is read; get(0) on an empty list throws, so guard with hasErrors().
     */
    public String getErrorDetail() {
        return errors.get(0).detail;
    }

    public String getFirstname() {
        return included.isEmpty() ? "" : included.get(0).attributes.firstname;
    }

    public String getImage() {
        return included.isEmpty() ? "" : included.get(0).attributes.image;
    }

    public String getLastname() {
        return included.isEmpty() ? "" : included.get(0).attributes.lastname;
    }

    /**
     * No null checks: data and meta must exist, as they do by default, and an unset refresh_token
     * yields null.
     */
    public String getRefreshToken() {
        return data.meta.refresh_token;
    }

    public String getToken() {
        return data.meta.token;
    }

    public String getUserId() {
        // The id comes from the included entry itself, not from its attributes.
        return included.isEmpty() ? "" : included.get(0).userId;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    /**
     * True only when included has an entry and its image is non-null; an empty-string image still
     * counts as present.
     */
    public boolean hasImage() {
        return !included.isEmpty() && included.get(0).attributes.image != null;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setRefreshToken(String refreshToken) {
        data.meta.refresh_token = refreshToken;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setUserToken(String token) {
        // Writes the same field that getToken() reads.
        data.meta.token = token;
    }

    private class Data {
        @SerializedName("meta")
        private Meta meta;

        public Data() {
            meta = new Meta();
        }

        private class Meta {
            @SerializedName("refresh_token")
            private String refresh_token;

            @SerializedName("token")
            private String token;
        }
    }

    private class Include {
        @SerializedName("id")
        private String userId;

        @SerializedName("attributes")
        private Attributes attributes;

        public Include() {
            attributes = new Attributes();
        }

        private class Attributes {
            @SerializedName("email")
            private String email;

            @SerializedName("first_name")
            private String firstname;

            @SerializedName("image")
            private String image;

            @SerializedName("last_name")
            private String lastname;
        }
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }
}
