/*
 * Enum of health ratings whose Gson names map JSON strings, with NONE as the fallback for absent
 * or unknown values.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum HealthStatus {
    @SerializedName("good")
    GOOD,
    @SerializedName("excellent")
    EXCELLENT,
    @SerializedName("poor")
    POOR,
    @SerializedName("noData")
    NODATA,
    @SerializedName("ok")
    OK,
    @SerializedName("bad")
    BAD,
    NONE,
    ;

    /* Methods */
    public static HealthStatus fromParamName(String paramName) {
        // Matches constant names rather than JSON names, ignoring case: "noData" finds NODATA,
        // while "great" returns NONE.
        if (paramName == null || paramName.isEmpty()) return NONE;
        for (HealthStatus type : HealthStatus.values()) {
            if (type.name().equalsIgnoreCase(paramName))
                return type;
        }
        return NONE;
    }
}
