/*
 * Builds the body of a token-based login request. It uses the same data, type and attributes shape
 * as the email login request but a different fixed type. The constructor fills every level, and
 * Gson serializes the result.
 */
package ae.zalbenor.data.network.model.userlogin;

import com.google.gson.annotations.SerializedName;

public class ProviderLoginRequest {

    private static final String REQUEST_TYPE = "access_token_request";

    @SerializedName("data")
    private final Data data;

    public ProviderLoginRequest(String accessToken) {
        data = new Data(accessToken);
    }

    class Data {

        @SerializedName("type")
        private final String type;
        @SerializedName("attributes")
        private final Attributes attributes;

        public Data(String accessToken) {
            type = REQUEST_TYPE;
            attributes = new Attributes(accessToken);
        }

        class Attributes {

            @SerializedName("access_token")
            private String access_token;

            private Attributes(String accessToken) {
                this.access_token = accessToken;
            }
        }
    }
}
