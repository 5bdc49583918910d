/*
 * Holds the parsed reply to a login call: a list of errors, a data.meta pair of access and refresh
 * tokens, and an included list whose first entry carries the user's id and profile fields. The
 * top-level fields start non-null through their initializers, so a reply that omits errors, data
 * or included still answers hasErrors and the included-based getters without a null pointer.
 * Callers check hasErrors before reading tokens or profile data. The test-only setters and
 * addError build the same shape in tests.
 */
package ae.zalbenor.data.network.model.userlogin;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse {

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();
    @SerializedName("data")
    private Data data = new Data();
    @SerializedName("included")
    private List<Include> included = new ArrayList<>();

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void addError(String detail) {
        Error e = new Error();
        e.detail = detail;
        errors.add(e);
    }

    public String getEmail() {
        if (included.isEmpty()) return "";
        // Only the first included entry is read, and later entries are ignored; an empty list
        // gives an empty string.
        return included.get(0).attributes.email;
    }

    public String getErrorDetail(){
        // Throws IndexOutOfBoundsException when the error list is empty, so call it only after
        // hasErrors returns true.
        return errors.get(0).detail;
    }

    public String getFirstname() {
        if (included.isEmpty()) return "";
        return included.get(0).attributes.firstname;
    }

    public String getImage() {
        if (included.isEmpty()) return "";
        return included.get(0).attributes.image;
    }

    public String getLastname() {
        if (included.isEmpty()) return "";
        return included.get(0).attributes.lastname;
    }

    public String getRefreshToken(){
        // Returns whatever Gson put in meta, with no empty-string fallback, so a reply without a
        // refresh token yields null.
        return data.meta.refresh_token;
    }

    public String getToken(){
        return data.meta.token;
    }

    public String getUserId() {
        if (included.isEmpty()) return "";
        return included.get(0).userId;
    }

    public boolean hasErrors(){
        return !errors.isEmpty();
    }

    public boolean hasImage() {
        // True only when an included entry exists and its image field is set; getImage returns
        // null when the entry exists but has no image.
        return !included.isEmpty() && included.get(0).attributes.image != null;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setUserToken(String token){
        this.data.meta.token = token;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setRefreshToken(String refreshToken){
        this.data.meta.refresh_token = refreshToken;
    }

    private class Data {

        @SerializedName("meta")
        private Meta meta = new Meta();

        private class Meta {

            @SerializedName("token")
            private String token;
            @SerializedName("refresh_token")
            private String refresh_token;
        }
    }

    private class Include {

        @SerializedName("id")
        private String userId;
        @SerializedName("attributes")
        private Attributes attributes = new Attributes();

        private class Attributes {

            @SerializedName("email")
            private String email;
            @SerializedName("first_name")
            private String firstname;
            @SerializedName("last_name")
            private String lastname;
            @SerializedName("image")
            private String image;

        }
    }

    private class Error {

        @SerializedName("detail")
        private String detail;

    }
}
