/*
 * Models a socket event that arrives after login, filled in by Gson from JSON. The payload carries
 * the login time, status, username and a list of messages. Each message can turn its text
 * timestamp into a UTC Date, and its natural ordering is built on that parse, so sorting a message
 * list calls getCreatedAtDate many times. Message equality and hashing use the three raw strings
 * instead of the parsed date.
 */
package ae.zalbenor.data.model;

import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class LoggedInEvent extends SocketEvent {

    // region Members
    @SerializedName("payload")
    @Expose
    private Payload payload;
    // endregion

    // region Functions
    public SocketEventType getEvent() {
        // Returns the event field inherited from SocketEvent, since only payload is declared in
        // this class.
        return event;
    }

    public Payload getPayload() {
        return payload;
    }
    // endregion

    public class Payload {
        @SerializedName("login_at")
        @Expose
        private String loginAt;
        @SerializedName("messages")
        @Expose
        private List<Message> messages = null;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("username")
        @Expose
        private String username;

        public String getLoginAt() {
            return loginAt;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

    }

    public class Message implements Comparable<Message> {
        // region Members
        @SerializedName("author")
        @Expose
        private String author;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("message")
        @Expose
        private String message;
        // endregion

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public int hashCode() {
            return Objects.hash(createdAt, author, message);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Because of the exact-class test, an instance of any subclass is never equal to a
            // Message, which keeps equals symmetric.
            if (object != null && object.getClass() == Message.class) {
                Message entity = (Message) object;
                return (createdAt == null ? entity.createdAt == null : createdAt.equals(entity.createdAt))
                        && (author == null ? entity.author == null : author.equals(entity.author))
                        && (message == null ? entity.message == null : message.equals(entity.message));
            } else {
                return false;
            }
        }

        @Override
        public int compareTo(Message otherMsg) {
            // If either timestamp is missing or fails to parse, the pair compares as 0, so such
            // messages sort as ties. Both dates are parsed afresh on every call.
            if (this.getCreatedAtDate() == null || otherMsg.getCreatedAtDate() == null) {
                return 0;
            }

            return this.getCreatedAtDate().compareTo(otherMsg.getCreatedAtDate());
        }

        // region Getters
        public String getAuthor() {
            return author;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public Date getCreatedAtDate() {
            String errorType = "Parsing";
            Exception exception;
            try {
                // When parsing, SimpleDateFormat ignores how many S letters there are and reads
                // every digit before the literal Z as a millisecond count.
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSS'Z'");
                // The 'Z' is a quoted literal, not a zone pattern, so setting UTC here is what
                // makes the time read as UTC rather than in the device's default zone.
                inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Trimming the fraction to three digits keeps the millisecond count right. A value
                // ending in 07.123456789Z becomes 07.123Z and parses as 123 ms; the untrimmed nine
                // digits would be read as 123456789 ms, about 34 hours. A timestamp with no
                // fractional part fails on the literal dot and throws ParseException.
                return inputDateFormat.parse(createdAt.replaceFirst("(\\.\\d{3})\\d*", "$1"));
            } catch (NullPointerException e) {
                exception = e;
                errorType = "Null";
            } catch (ParseException e) {
                exception = e;
            }
            // Both failures are logged under the errorType tag, and the method returns null
            // instead of throwing.
            Log.e(errorType, "createdAt", exception);

            return null;
        }

        public String getMessage() {
            return message;
        }
        // endregion
    }
}
