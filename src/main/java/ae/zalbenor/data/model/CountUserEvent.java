/*
 * Socket event whose Gson-mapped payload carries a user count under the key count_users. getEvent
 * returns the event type held by the SocketEvent base.
 */
package ae.zalbenor.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountUserEvent extends SocketEvent {
    @Expose
    @SerializedName("payload")
    private Payload payload;

    public SocketEventType getEvent() {
        return event;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * countUsers is a boxed Integer, so it stays null when the payload JSON has no count_users
     * key.
     */
    public class Payload {
        @Expose
        @SerializedName("count_users")
        private Integer countUsers;

        public Integer getCountUsers() {
            return countUsers;
        }

        public void setCountUsers(Integer countUsers) {
            this.countUsers = countUsers;
        }

    }
}
