/*
 * Holds a stream status reply parsed by Gson. It reads the same health_status and youtube_status
 * keys as the broadcast status reply but maps youtube_status to a StreamStatus.
 */
package ae.zalbenor.data.network.model.liveviewing;

import ae.zalbenor.data.model.HealthStatus;
import ae.zalbenor.data.model.StreamStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamStatusResponse {

    @SerializedName("health_status")
    @Expose
    private HealthStatus healthStatus;

    @SerializedName("youtube_status")
    @Expose
    private StreamStatus youtubeStatus;

    public HealthStatus getHealthStatus() {
        return healthStatus;
    }

    public StreamStatus getYoutubeStatus() {
        return youtubeStatus;
    }
}
