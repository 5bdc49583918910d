/*
 * Holds a broadcast status reply parsed by Gson. The health_status key maps to a HealthStatus and
 * the youtube_status key maps to a BroadcastStatus, and plain getters read both.
 */
package ae.zalbenor.data.network.model.liveviewing;

import ae.zalbenor.data.model.BroadcastStatus;
import ae.zalbenor.data.model.HealthStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcastStatusResponse {

    @SerializedName("health_status")
    @Expose
    private HealthStatus healthStatus;

    @SerializedName("youtube_status")
    @Expose
    private BroadcastStatus youtubeStatus;

    public HealthStatus getHealthStatus() {
        return healthStatus;
    }

    public BroadcastStatus getYoutubeStatus() {
        return youtubeStatus;
    }
}
