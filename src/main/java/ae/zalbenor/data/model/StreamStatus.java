/*
 * Stream lifecycle states that Gson reads from lowercase names, plus NONE for anything the lookup
 * cannot match.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum StreamStatus {
    @SerializedName("ready")
    READY,
    @SerializedName("testing")
    TESTING,
    @SerializedName("active")
    ACTIVE,
    @SerializedName("inactive")
    INACTIVE,
    @SerializedName("complete")
    COMPLETE,
    NONE;

    /**
     * Case-insensitive match on the constant name. "active" gives ACTIVE, while null, "" and
     * unmatched text such as "paused" give NONE.
     */
    public static StreamStatus fromParamName(String value){
        if(value == null || value.isEmpty()){
            return NONE;
        }

        StreamStatus[] values = StreamStatus.values();
        for (StreamStatus streamStatus : values) {
            if (streamStatus.name().equalsIgnoreCase(value)) {
                return streamStatus;
            }
        }
        return NONE;
    }
}
