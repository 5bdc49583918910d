/*
 * Builds the JSON body that asks for a password reset for one email address. data.type is a fixed
 * constant, and data.attributes holds the address. The constructor passes the email through Data
 * into Attributes, where it is stored unchanged.
 */
package ae.zalbenor.data.network.model.resetpassword;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    private static final String REQUEST_TYPE = "user_reset_password";

    @SerializedName("data")
    private final Data data;

    public ResetPasswordRequest(String email) {
        data = new Data(email);
    }

    class Data {
        @SerializedName("type")
        private final String type;

        @SerializedName("attributes")
        private final Attributes attributes;

        public Data(String email) {
            type = REQUEST_TYPE;
            attributes = new Attributes(email);
        }

        class Attributes {
            @SerializedName("email")
            private String email;

            private Attributes(String email) {
                this.email = email;
            }
        }
    }
}
