/*
 * Video kinds, with Gson wire names for two of them and a lenient lookup that turns unknown or
 * empty input into UNVERIFIED.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum PublishedVideoType {
    @SerializedName("manual")
    MANUAL,
    @SerializedName("live_viewing")
    LIVE_VIEWING,
    UNVERIFIED;

    /**
     * Matches constant names ignoring case, so "manual" gives MANUAL and "live_viewing" gives
     * LIVE_VIEWING. Null, "" or any unmatched text give UNVERIFIED.
     */
    public static PublishedVideoType fromParamName(String value){
        if(value == null || value.isEmpty()){
            return UNVERIFIED;
        }

        PublishedVideoType[] values = PublishedVideoType.values();
        for (PublishedVideoType video : values) {
            if (video.name().equalsIgnoreCase(value)) {
                return video;
            }
        }
        return UNVERIFIED;
    }
}
