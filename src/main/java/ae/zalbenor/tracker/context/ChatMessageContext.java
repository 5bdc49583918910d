/*
 * Wraps one chat message with its first-message flag, from and to participant ids, agent id and
 * web id, fixed in the constructor and turned into a chat_message_context self-describing JSON on
 * each toContext call.
 */
package ae.zalbenor.tracker.context;

import androidx.annotation.NonNull;

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageContext implements ContextProvider {

    private final String message;
    private final Boolean isFirst;
    private final String fromParticipantId;
    private final String toParticipantId;
    private final Integer agentId;
    private final Integer webId;

    public ChatMessageContext(@NonNull String message, Boolean isFirst, String fromParticipantId, String toParticipantId, Integer agentId, Integer webId) {
        this.message = message;
        this.isFirst = isFirst;
        this.fromParticipantId = fromParticipantId;
        this.toParticipantId = toParticipantId;
        this.agentId = agentId;
        this.webId = webId;
    }

    public SelfDescribingJson toContext() {
        Map<String, Object> data = new HashMap<>();
        data.put("message", message);
        data.put("is_first", isFirst);
        data.put("from_participant_id", fromParticipantId);
        data.put("to_participant_id", toParticipantId);
        data.put("agent_id", agentId);
        data.put("web_id", webId);
        return new SelfDescribingJson("iglu:ae.zalbenor/chat_message_context/jsonschema/1-0-0", data);
    }
}
