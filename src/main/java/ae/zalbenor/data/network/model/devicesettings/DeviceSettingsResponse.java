/*
 * Holds the device's push notification settings under data.attributes, with a type tag fixed to
 * frontend_device_settings. isMasterEnabled reads and setMasterPushNotificationStatus writes the
 * one master flag.
 */
package ae.zalbenor.data.network.model.devicesettings;

import com.google.gson.annotations.SerializedName;

public class DeviceSettingsResponse {

    private static final String REQUEST_TYPE = "frontend_device_settings";
    @SerializedName("data")
    private final Data data = new Data();

    public boolean isMasterEnabled() {
        return data.attributes.is_push_notification_enabled;
    }

    public void setMasterPushNotificationStatus(boolean status) {
        data.attributes.is_push_notification_enabled = status;
    }

    class Data {
        @SerializedName("type")
        private String type = REQUEST_TYPE;

        @SerializedName("attributes")
        private final Attributes attributes = new Attributes();

        private Data() {
        }

        class Attributes {

            @SerializedName("is_push_notification_enabled")
            private boolean is_push_notification_enabled = true;
        }
    }
}
