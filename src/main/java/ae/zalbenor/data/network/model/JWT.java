/*
 * Maps decoded token claims and checks expiry by comparing exp, held in seconds, with the device
 * clock in milliseconds.
 */
package ae.zalbenor.data.network.model;

import com.google.gson.annotations.SerializedName;

public class JWT {

    private static final long TO_MILLIS = 1000;

    @SerializedName("iss")
    private String iss;

    @SerializedName("jti")
    private String jti;

    @SerializedName("iat")
    private Long iat;

    @SerializedName("exp")
    private Long exp;

    @SerializedName("type")
    private String type;

    @SerializedName("frontendDeviceIdentityId")
    private String frontendDeviceIdentityId;

    public String getFrontendDeviceIdentityId() {
        return frontendDeviceIdentityId;
    }

    /**
     * exp is scaled first, so exp 1000 becomes 1000000 ms; the token is valid only while that lies
     * after now, and a null exp fails on unboxing.
     */
    public boolean isTokenValid() {
        return (exp * TO_MILLIS) - System.currentTimeMillis() > 0;
    }
}
