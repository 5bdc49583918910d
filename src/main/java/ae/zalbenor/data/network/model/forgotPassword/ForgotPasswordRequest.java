/*
 * Builds the body for a password reset request. The constructor wraps the email as
 * {"data":{"type":"forgot_password","attributes":{"email":…}}}, with the type taken from
 * REQUEST_TYPE when Data is built.
 */
package ae.zalbenor.data.network.model.forgotPassword;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    private static final String REQUEST_TYPE = "forgot_password";
    @SerializedName("data")
    private final Data data;

    public ForgotPasswordRequest(String email) {
        this.data = new Data(email);
    }

    class Data {

        @SerializedName("type")
        private final String type;
        @SerializedName("attributes")
        private final Attributes attributes;

        public Data(String email) {
            this.type = REQUEST_TYPE;
            this.attributes = new Attributes(email);
        }

        class Attributes {

            /**
             * Not final, unlike the outer fields, but only the constructor assigns it.
             */
            @SerializedName("email")
            private String email;

            private Attributes(String email) {
                this.email = email;
            }
        }
    }
}
