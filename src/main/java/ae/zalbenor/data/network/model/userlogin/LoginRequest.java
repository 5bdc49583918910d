/*
 * Builds the body of an email-and-password login request as a nested data, type and attributes
 * object that Gson turns into JSON; the constructor fills every level at once, so the object is
 * complete as soon as it exists.
 */
package ae.zalbenor.data.network.model.userlogin;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    private static final String REQUEST_TYPE = "user_login";

    @SerializedName("data")
    private final Data data;

    public LoginRequest(String email, String password) {
        data = new Data(email, password);
    }

    class Data {

        @SerializedName("type")
        private final String type;
        @SerializedName("attributes")
        private final Attributes attributes;

        public Data(String email, String password) {
            type = REQUEST_TYPE;
            attributes = new Attributes(email, password);
        }

        class Attributes {

            @SerializedName("email")
            private String email;
            @SerializedName("password")
            private String password;
            @SerializedName("remember_me")
            private boolean remember_me;

            private Attributes(String email, String password) {
                this.email = email;
                this.password = password;
                // Remember-me is always sent as true, and callers have no way to turn it off.
                this.remember_me = true;
            }
        }
    }
}
