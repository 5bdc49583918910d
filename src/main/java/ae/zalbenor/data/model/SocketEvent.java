/*
 * Base shape of a socket message, whose "event" JSON field Gson reads into a SocketEventType.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocketEvent {
    @Expose
    @SerializedName("event")
    protected SocketEventType event;
}
