/*
 * Broadcast lifecycle states whose Gson names map JSON strings, with UNVERIFIED standing in for
 * absent or unrecognised input.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum LiveBroadcastStatus {
    @SerializedName("scheduled")
    SCHEDULED,
    @SerializedName("ready")
    READY,
    @SerializedName("testing")
    TESTING,
    @SerializedName("live")
    LIVE,
    @SerializedName("finished")
    FINISHED,
    @SerializedName("cancelled")
    CANCELLED,
    UNVERIFIED,
    ;

    /* Methods */
    public static LiveBroadcastStatus fromParamName(String paramName) {
        // Compares against constant names ignoring case, so "LIVE" and "live" both give LIVE and
        // "paused" gives UNVERIFIED.
        if (paramName == null || paramName.isEmpty()) return UNVERIFIED;
        for (LiveBroadcastStatus type : LiveBroadcastStatus.values()) {
            if (type.name().equalsIgnoreCase(paramName))
                return type;
        }
        return UNVERIFIED;
    }
}
