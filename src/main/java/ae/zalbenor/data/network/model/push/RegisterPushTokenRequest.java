/*
 * Builds the JSON body that registers a device's push token, using Gson's SerializedName keys. The
 * body has a top-level data object that holds a fixed type string and an attributes object with
 * the token. The outer constructor picks one of two paths, and each passes its arguments down
 * through Data into Attributes. The final references are set once, so a request keeps its nested
 * objects for its whole life.
 */
package ae.zalbenor.data.network.model.push;

import com.google.gson.annotations.SerializedName;

public class RegisterPushTokenRequest {

    /**
     * Sent as data.type by both Data constructors, so every body built here carries the same type.
     */
    private static final String REQUEST_TYPE = "push_notification_token";
    private static final String PROVIDER_FIREBASE = "firebase";

    @SerializedName("data")
    private final Data data;

    public RegisterPushTokenRequest(String pushToken) {
        data = new Data(pushToken);
    }

    public RegisterPushTokenRequest(
        String pushToken,
        String deviceId,
        String packageName) {
        data = new Data(pushToken, deviceId, packageName);
    }

    class Data {
        @SerializedName("type")
        private final String type;

        @SerializedName("attributes")
        private final Attributes attributes;

        private Data(String pushToken) {
            type = REQUEST_TYPE;
            attributes = new Attributes(pushToken);
        }

        private Data(
            String pushToken,
            String deviceId,
            String packageName) {
            type = REQUEST_TYPE;
            attributes = new Attributes(pushToken, deviceId, packageName);
        }

        class Attributes {
            @SerializedName("token")
            private final String token;

            @SerializedName("provider")
            private String provider;

            @SerializedName("device_id")
            private String deviceId;

            @SerializedName("package_name")
            private String packageName;

            /**
             * Token-only form: provider is set to the firebase constant, while deviceId and
             * packageName stay null.
             */
            private Attributes(String pushToken) {
                token = pushToken;
                provider = PROVIDER_FIREBASE;
            }

            /**
             * Three-argument form: deviceId and packageName are filled, and provider is left null
             * rather than set to the firebase constant.
             */
            private Attributes(String pushToken, String deviceId, String packageName) {
                token = pushToken;
                this.deviceId = deviceId;
                this.packageName = packageName;
            }
        }
    }
}
