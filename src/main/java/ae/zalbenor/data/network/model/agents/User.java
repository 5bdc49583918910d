/*
 * Wraps a relationship whose data holds the linked user's id and type; BrokerListResponse reads
 * the id from it.
 */
package ae.zalbenor.data.network.model.agents;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("data")
    Data data;

    class Data {

        @SerializedName("id")
        String id;

        @SerializedName("type")
        String type;
    }
}
