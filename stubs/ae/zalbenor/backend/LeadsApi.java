/* Stand-in for the app's backend, which cannot be had here: call leads and email leads (list with
 * filters, sort and paging, single item, PATCH of note/read flag), the broker's agents and the
 * client's users for the lead filter, and the call recordings this server serves itself. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.Call;
import ae.zalbenor.backend.Store.EmailLead;
import ae.zalbenor.backend.Store.User;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static ae.zalbenor.backend.Json.obj;
import static ae.zalbenor.backend.Json.ref;

final class LeadsApi {
    private static final String A = "manager/manager-api/";
    private final Store s;
    private final PropertiesApi properties;

    LeadsApi(Store s, PropertiesApi properties) {
        this.s = s;
        this.properties = properties;
    }

    void routes(BackendServer srv) {
        srv.on("GET", A + "calls", Auth.MANAGER, this::calls);
        srv.on("GET", A + "calls/(\\d+)", Auth.MANAGER, r -> Http.ok(obj("data", call(visibleCall(r), r.base))));
        srv.on("PATCH", A + "calls/(\\d+)", Auth.MANAGER, this::patchCall);
        srv.on("GET", A + "email-lead", Auth.MANAGER, this::emails);
        srv.on("GET", A + "email-lead/(\\d+)", Auth.MANAGER, r -> {
            EmailLead e = visibleEmail(r);
            return Http.ok(obj("data", email(e), "included", emailIncludes(List.of(e), AccountApi.includes(r), r.base)));
        });
        srv.on("PATCH", A + "email-lead/(\\d+)", Auth.MANAGER, this::patchEmail);
        srv.on("GET", A + "agents", Auth.MANAGER, this::agents);
        srv.on("GET", A + "users", Auth.MANAGER, this::users);
        srv.on("GET", "recordings/(\\d+)\\.(wav|mp3)", Auth.NONE, r -> {
            Call c = s.calls.stream().filter(x -> x.id == Long.parseLong(r.g(1)) && x.recorded).findFirst().orElse(null);
            if (c == null) throw Http.notFound("Recording " + r.g(1));
            return Http.bytes("audio/wav", Media.wav(c.id, c.talkTime));
        });
    }

    // ---- calls

    private Res calls(Req r) {
        String status = r.qn("filter[status]");
        String userId = r.qn("filter[user_id]");
        Predicate<Instant> inRange = dateRange(r);
        List<Call> all = s.calls.stream()
                .filter(c -> s.sees(r.user, c))
                .filter(c -> status == null || status.equalsIgnoreCase(c.status))
                .filter(c -> userId == null || Store.same(c.userId, userId))
                .filter(c -> inRange.test(c.start))
                .sorted(sort(r.qn("sort"), "-id", Map.of("id", (Function<Call, Comparable>) c -> c.id,
                        "call_start", c -> c.start, "talk_time", c -> c.talkTime)))
                .collect(Collectors.toList());
        List<Object> data = new ArrayList<>();
        for (Call c : Http.page(r, all, 20)) data.add(call(c, r.base));
        return Http.ok(obj("data", data, "meta", obj("total", all.size())));
    }

    private Map<String, Object> call(Call c, String base) {
        User u = s.user(c.userId);
        return obj("type", "call", "id", String.valueOf(c.id),
                "attributes", obj("caller_id", c.callerId, "call_start", Json.dateTime(c.start), "talk_time", c.talkTime,
                        "recording", c.recorded ? base + "/recordings/" + c.id + ".wav" : null,
                        "comment", c.comment, "status", c.status, "user_id", c.userId),
                "relationships", obj("user", obj("data", u == null ? null : ref("user", u.id))));
    }

    private Call visibleCall(Req r) {
        long id = Long.parseLong(r.g(1));
        return s.calls.stream().filter(c -> c.id == id && s.sees(r.user, c)).findFirst()
                .orElseThrow(() -> Http.notFound("Call " + id));
    }

    private Res patchCall(Req r) {
        Call c = visibleCall(r);
        JsonObject a = r.attributes();
        if (!a.has("comment")) throw Http.fail(422, "Invalid attribute", "Nothing to update: comment is missing");
        c.comment = note(Json.str(a, "comment"));
        return Http.ok(obj("data", obj("type", "call", "id", c.id)));
    }

    private static String note(String comment) {
        String n = comment == null ? "" : comment.trim();
        if (n.length() > 2000) throw Http.fail(422, "Invalid attribute", "The note must be at most 2000 characters");
        return n;
    }

    // ---- email leads

    private Res emails(Req r) {
        String agent = r.qn("filter[agent]");
        Predicate<Instant> inRange = dateRange(r);
        List<EmailLead> all = s.emailLeads.stream()
                .filter(e -> s.sees(r.user, e))
                .filter(e -> agent == null || Store.same(s.listing(e.propertyId).agentId, agent))
                .filter(e -> inRange.test(e.at))
                .sorted(sort(r.qn("sort"), "-datetime", Map.of("datetime", (Function<EmailLead, Comparable>) e -> e.at,
                        "id", e -> e.id, "is_read", e -> e.isRead)))
                .collect(Collectors.toList());
        List<EmailLead> page = Http.page(r, all, 20);
        List<Object> data = new ArrayList<>();
        for (EmailLead e : page) data.add(email(e));
        return Http.ok(obj("data", data, "included", emailIncludes(page, AccountApi.includes(r), r.base), "meta", obj("total", all.size())));
    }

    private Map<String, Object> email(EmailLead e) {
        return obj("type", "email_lead", "id", String.valueOf(e.id),
                "attributes", obj("email", e.email, "phone", e.phone, "name", e.name, "is_read", e.isRead,
                        "message", e.message, "datetime", Json.dateTime(e.at), "comment", e.comment),
                "relationships", obj("property", obj("data", ref("property", e.propertyId))));
    }

    /** The leads' properties with the relationships asked as property.x, and those resources. */
    private List<Object> emailIncludes(List<EmailLead> leads, Set<String> inc, String base) {
        if (!inc.contains("property")) return new ArrayList<>();
        List<String> rels = inc.stream().filter(i -> i.startsWith("property.")).map(i -> i.substring(9)).collect(Collectors.toList());
        Map<String, Object> included = new LinkedHashMap<>();
        for (EmailLead e : leads) {
            Store.Listing l = s.listing(e.propertyId);
            included.put("property/" + l.id, properties.resource(l, rels, null, base));
            properties.include(l, rels, included, base);
        }
        return new ArrayList<>(included.values());
    }

    private EmailLead visibleEmail(Req r) {
        long id = Long.parseLong(r.g(1));
        return s.emailLeads.stream().filter(e -> e.id == id && s.sees(r.user, e)).findFirst()
                .orElseThrow(() -> Http.notFound("Email lead " + id));
    }

    private Res patchEmail(Req r) {
        EmailLead e = visibleEmail(r);
        JsonObject a = r.attributes();
        if (!a.has("comment") && !a.has("is_read")) throw Http.fail(422, "Invalid attribute", "Nothing to update: send comment or is_read");
        if (a.has("comment")) e.comment = note(Json.str(a, "comment"));
        if (a.has("is_read")) e.isRead = Boolean.TRUE.equals(Json.bool(a, "is_read"));
        return Http.ok(obj("data", obj("type", "email_lead", "id", e.id)));
    }

    // ---- agents and users

    private Res agents(Req r) {
        String broker = r.qn("filter[broker_id]");
        if (broker != null && !Store.same(broker, s.broker.id)) throw Http.fail(403, "Forbidden", "You cannot list the agents of broker " + broker);
        List<User> agents = s.users.stream().filter(u -> u.agentId != null && s.client(u.clientId).brokerId == s.broker.id)
                .sorted(Comparator.comparing(u -> u.name)).collect(Collectors.toList());
        if ("-name".equals(r.qn("sort"))) java.util.Collections.reverse(agents);
        List<Object> data = new ArrayList<>(), included = new ArrayList<>();
        boolean withUsers = AccountApi.includes(r).contains("user");
        for (User u : Http.page(r, agents, 20)) {
            data.add(obj("type", "agent", "id", String.valueOf(u.agentId), "attributes", obj("name", u.name, "phone", u.phone, "email", u.email,
                    "is_agent_verified", u.verified), "relationships", obj("user", obj("data", ref("user", u.id)))));
            if (withUsers) {
                included.add(obj("type", "user", "id", String.valueOf(u.id), "attributes", obj("name", u.name, "phone", u.phone,
                        "email", u.email, "is_active", u.active, "is_client_broker_admin", u.admin)));
            }
        }
        return Http.ok(obj("data", data, "included", included, "meta", obj("total", agents.size())));
    }

    private Res users(Req r) {
        String client = r.qn("filter[clientId]");
        if (!r.user.admin || (client != null && !Store.same(client, r.user.clientId))) {
            throw Http.fail(403, "Forbidden", "Only an administrator of the client can list its users");
        }
        List<User> users = s.users.stream().filter(u -> u.clientId == r.user.clientId)
                .sorted(Comparator.comparing((User u) -> u.name.split(" ")[0]).thenComparing(u -> u.name)).collect(Collectors.toList());
        List<Object> data = new ArrayList<>();
        for (User u : users) {
            data.add(obj("type", "user", "id", String.valueOf(u.id), "attributes", obj("name", u.name, "email", u.email,
                    "phone", u.phone, "is_active", u.active)));
        }
        return Http.ok(obj("data", data, "meta", obj("total", users.size())));
    }

    // ---- shared

    /** filter[fromDate]/filter[toDate] (a bare date for toDate means through the end of that day). */
    static Predicate<Instant> dateRange(Req r) {
        String f = r.qn("filter[fromDate]"), t = r.qn("filter[toDate]");
        Instant from = Json.parseInstant(f), to = Json.parseInstant(t);
        if ((f != null && from == null) || (t != null && to == null)) {
            throw Http.fail(400, "Bad request", "filter[fromDate] and filter[toDate] must be dates such as 2024-05-01 or 2024-05-01T10:00:00+0000");
        }
        Instant end = to != null && t.length() == 10 ? to.plus(Duration.ofDays(1)) : to;
        return at -> (from == null || !at.isBefore(from)) && (end == null || at.isBefore(end) || (t.length() != 10 && at.equals(end)));
    }

    /** A comparator for sort=field or sort=-field among the allowed keys. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Comparator<T> sort(String sort, String def, Map<String, Function<T, Comparable>> keys) {
        String spec = sort == null ? def : sort;
        boolean desc = spec.startsWith("-");
        Function<T, Comparable> key = keys.get(desc ? spec.substring(1) : spec);
        if (key == null) throw Http.fail(400, "Bad request", "Cannot sort by " + spec + "; use one of " + keys.keySet());
        Comparator<T> c = (a, b) -> key.apply(a).compareTo(key.apply(b));
        return desc ? c.reversed() : c;
    }
}
