/*
 * Builds the request body for publishing a live viewing. It nests the property id, live viewing id
 * and broadcast id under data.attributes beside a type key. Every field is final and has no
 * getter, so the object is only built and handed to Gson for serialization.
 */
package ae.zalbenor.data.network.model.liveviewing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveViewingPublishRequest {

    @SerializedName("data")
    @Expose
    private final Data data;

    public LiveViewingPublishRequest(Integer propertyId, Integer liveViewingId, String broadcastId) {
        // Unlike the create bodies, the type string is passed into Data from here rather than set
        // inside it, and Data keeps whatever it is given.
        this.data = new Data("live_viewing_publish", propertyId, liveViewingId, broadcastId);
    }

    class Data {

        @SerializedName("type")
        @Expose
        private final String type;

        @SerializedName("attributes")
        @Expose
        private final Attributes attributes;

        public Data(String type, Integer propertyId, Integer liveViewingId, String broadcastId) {
            this.type = type;
            this.attributes = new Attributes(propertyId, liveViewingId, broadcastId);
        }

        class Attributes {

            @SerializedName("property_id")
            @Expose
            private final Integer propertyId;

            @SerializedName("live_viewing_id")
            @Expose
            private final Integer liveViewingId;

            @SerializedName("broadcast_id")
            @Expose
            private final String broadcastId;

            public Attributes(Integer propertyId, Integer liveViewingId, String broadcastId) {
                this.propertyId = propertyId;
                this.liveViewingId = liveViewingId;
                this.broadcastId = broadcastId;
            }
        }
    }
}
