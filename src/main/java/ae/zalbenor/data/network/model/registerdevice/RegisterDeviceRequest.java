/*
 * Builds the JSON body that asks for an access token with a client id and a client secret.
 * data.type is fixed, and data.attributes holds client_id and client_secret. The outer constructor
 * passes both values through Data into Attributes. Every field is final, so a request cannot be
 * altered once it is built.
 */
package ae.zalbenor.data.network.model.registerdevice;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceRequest {

    private static final String REQUEST_TYPE = "access_token_request";

    @SerializedName("data")
    private final Data data;

    public RegisterDeviceRequest(String clientId, String clientSecret) {
        data = new Data(clientId, clientSecret);
    }

    class Data {
        @SerializedName("type")
        private final String type;

        @SerializedName("attributes")
        private final Attributes attributes;

        private Data(String clientId, String clientSecret) {
            type = REQUEST_TYPE;
            attributes = new Attributes(clientId, clientSecret);
        }

        class Attributes {
            @SerializedName("client_id")
            private final String client_id;

            @SerializedName("client_secret")
            private final String client_secret;

            private Attributes(String clientId, String clientSecret) {
                client_id = clientId;
                client_secret = clientSecret;
            }
        }
    }
}
