/* Stand-in for the app's backend, which cannot be had here: chat session for the logged-in agent
 * (session and refresh tokens for the messaging service, with its chat identity included), chat
 * identity lookup by agent, and the public agent profile used to name chat participants. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.ChatIdentity;
import ae.zalbenor.backend.Store.User;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static ae.zalbenor.backend.Json.arr;
import static ae.zalbenor.backend.Json.obj;

final class ChatApi {
    private final Store s;

    ChatApi(Store s) {
        this.s = s;
    }

    void routes(BackendServer srv) {
        srv.on("POST", "chat/v1/chat-sessions", Auth.MANAGER, this::session);
        srv.on("GET", "chat/v1/chat-identities", Auth.NONE, this::identities);
        srv.on("GET", "([a-z]{2})/api/agent/(\\d+)", Auth.NONE, r -> {
            User u = s.userByAgent(Integer.parseInt(r.g(2)));
            if (u == null || !u.active) throw Http.notFound("Agent " + r.g(2));
            return Http.ok(AccountApi.profile(s, u, Set.of("client.location", "client.broker"), r.base));
        });
    }

    private Map<String, Object> identity(ChatIdentity c, String base) {
        User u = s.userByAgent(c.agentId);
        Store.Client client = s.client(u.clientId);
        return obj("type", "chat_identity", "id", c.id,
                "attributes", obj("agent_id", c.agentId, "broker_id", client.brokerId, "name", u.name,
                        "photo_url", base + "/images/user-" + u.id + ".png", "user_id", u.id),
                "meta", obj("is_eligible_for_chat", c.eligible && u.active && client.chatContactAllowed));
    }

    private Res session(Req r) {
        ChatIdentity c = r.user.agentId == null ? null
                : s.chatIdentities.stream().filter(x -> x.agentId == r.user.agentId).findFirst().orElse(null);
        if (c == null) throw Http.fail(404, "No chat identity exists for this user", "User " + r.user.id + " has no chat identity");
        String token = Jwt.random(20);
        Instant expires = Instant.now().plus(Duration.ofDays(1));
        s.chatSessions.put(token, obj("chat_identity_id", c.id, "user_id", r.user.id, "expires_at", Json.dateTime(expires)));
        List<Object> included = AccountApi.includes(r).contains("chat_identity") ? arr(identity(c, r.base)) : new ArrayList<>();
        return Http.json(201, obj("data", obj("type", "chat_session", "id", token.substring(0, 12),
                "attributes", obj("chat_identity_id", c.id, "session_token", token, "refresh_token", Jwt.random(24),
                        "expires_at", Json.dateTime(expires))), "included", included));
    }

    private Res identities(Req r) {
        String type = r.qn("filter[type]"), agent = r.qn("filter[agent_id]");
        List<Object> data = new ArrayList<>();
        if (type == null || type.equals("agent")) {
            for (ChatIdentity c : s.chatIdentities) {
                if (agent == null || Store.same(c.agentId, agent)) data.add(identity(c, r.base));
            }
        }
        return Http.ok(obj("data", data));
    }
}
