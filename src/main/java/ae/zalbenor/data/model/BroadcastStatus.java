/*
 * Broadcast states as Gson reads them from JSON, with NONE as the fallback for absent or unknown
 * values.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum BroadcastStatus {
    @SerializedName("liveStarting") LIVE_STARTING,
    @SerializedName("testStarting") TEST_STARTING,
    @SerializedName("testing") TESTING,
    @SerializedName("active") ACTIVE,
    @SerializedName("ready") READY,
    @SerializedName("complete") COMPLETE,
    @SerializedName("live") LIVE,
    @SerializedName("revoked") REVOKED,
    NONE;

    /**
     * Compares against constant names ignoring case, not the SerializedName strings. So
     * "live_starting" gives LIVE_STARTING, while "liveStarting" gives NONE, as do null, empty and
     * unmatched input.
     */
    public static BroadcastStatus fromParamName(String broadcastStatus) {
        if (broadcastStatus == null || broadcastStatus.isEmpty()) {
            return NONE;
        }

        for (BroadcastStatus status : values()) {
            if (status.name().equalsIgnoreCase(broadcastStatus)) {
                return status;
            }
        }
        return NONE;
    }
}
