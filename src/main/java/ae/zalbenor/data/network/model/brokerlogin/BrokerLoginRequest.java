/*
 * Builds the JSON body for a broker login. The constructor wraps the credentials as
 * {"data":{"type":"access_token","attributes":{"email":…,"password":…}}}. The type is always the
 * REQUEST_TYPE constant, and the email and password are set only once, through the constructor.
 */
package ae.zalbenor.data.network.model.brokerlogin;

import com.google.gson.annotations.SerializedName;

public class BrokerLoginRequest {

    private static final String REQUEST_TYPE = "access_token";
    @SerializedName("data")
    private final Data data;

    public BrokerLoginRequest(String email, String password) {
        this.data = new Data(email, password);
    }

    class Data {

        @SerializedName("type")
        private final String type = REQUEST_TYPE;
        @SerializedName("attributes")
        private final Attributes attributes;

        private Data(String email, String password) {

            attributes = new Attributes(email, password);
        }

        class Attributes {

            @SerializedName("email")
            private final String email;
            @SerializedName("password")
            private final String password;

            private Attributes(String email, String password) {
                this.email = email;
                this.password = password;
            }
        }
    }
}
