/*
 * Socket event whose JSON payload field Gson reads into a LoggedInEvent message, next to the event
 * type inherited from SocketEvent.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcastEvent extends SocketEvent {
    @SerializedName("payload")
    @Expose
    private LoggedInEvent.Message message;

    public SocketEventType getEvent() {
        return event;
    }

    public LoggedInEvent.Message getMessage() {
        return message;
    }
}
