/*
 * Kinds of socket event, each mapped by Gson from its lowercase wire name, such as "count_user"
 * for COUNTUSER.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.SerializedName;

public enum SocketEventType {
    @SerializedName("logged_in")
    LOGGED_IN,
    @SerializedName("broadcast")
    BROADCAST,
    @SerializedName("count_user")
    COUNTUSER;
}
