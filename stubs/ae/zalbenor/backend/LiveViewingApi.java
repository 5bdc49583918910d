/* Stand-in for the app's backend, which cannot be had here: the live-viewing broadcast state
 * machine per listing (scheduled -> ready (stream created) -> testing -> live -> finished, or
 * cancelled), the stream/broadcast status polls derived from that state, and publishing a
 * finished broadcast as the listing's video. Replies are the app's flat LiveViewingResponse. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.Listing;
import ae.zalbenor.backend.Store.LiveViewing;

import com.google.gson.JsonObject;

import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static ae.zalbenor.backend.Json.obj;

final class LiveViewingApi {
    private static final String A = "manager/manager-api/live-viewing";
    private final Store s;

    LiveViewingApi(Store s) {
        this.s = s;
    }

    void routes(BackendServer srv) {
        srv.on("POST", A, Auth.MANAGER, this::schedule);
        srv.on("POST", A + "/stream", Auth.MANAGER, this::createStream);
        srv.on("PATCH", A + "/(\\d+)/(cancel|testing|live|end)", Auth.MANAGER, this::transition);
        srv.on("GET", A + "/(\\d+)/stream/status", Auth.MANAGER, r -> {
            LiveViewing v = latest(listing(r));
            boolean streaming = v.streamId != null && List.of("ready", "testing", "live").contains(v.status);
            String youtube = streaming ? "active" : v.status.equals("finished") ? "complete" : v.streamId == null ? "inactive" : "ready";
            return Http.ok(obj("health_status", streaming ? "good" : "noData", "youtube_status", youtube));
        });
        srv.on("GET", A + "/(\\d+)/broadcast/status", Auth.MANAGER, r -> {
            LiveViewing v = latest(listing(r));
            String youtube = Map.of("scheduled", "ready", "ready", "ready", "testing", "testing", "live", "live",
                    "finished", "complete", "cancelled", "revoked").get(v.status);
            return Http.ok(obj("health_status", v.streamId != null && !v.status.equals("finished") ? "good" : "noData", "youtube_status", youtube));
        });
        srv.on("POST", A + "/publish", Auth.MANAGER, this::publish);
        srv.on("POST", "manager/properties/(\\d+)/unpublish/video", Auth.MANAGER, r -> {
            Listing l = listing(r);
            if (l.video == null) throw Http.fail(404, "Not found", "The listing has no published video");
            l.video = null;
            return Http.ok(obj("success", true));
        });
    }

    private Listing listing(Req r) { return allowed(r, Integer.parseInt(r.g(1))); }

    private Listing allowed(Req r, Integer propertyId) {
        if (propertyId == null) throw Http.fail(422, "Invalid attribute", "property_id is required");
        Listing l = s.visibleListing(r.user, propertyId);
        if (!r.user.liveViewingEnabled) throw Http.fail(403, "Forbidden", "Live viewing is not enabled for your account");
        return l;
    }

    /** The current viewing, else the most recent one. */
    private LiveViewing latest(Listing l) {
        LiveViewing v = s.currentViewing(l.id);
        if (v == null) v = s.viewingsOf(l.id).stream().max(Comparator.comparing((LiveViewing x) -> x.start)).orElse(null);
        if (v == null) throw Http.fail(404, "Not found", "The listing has no live viewing");
        return v;
    }

    private static Map<String, Object> reply(LiveViewing v) {
        return obj("id", v.id, "property_id", v.propertyId, "broadcast_id", v.broadcastId, "start_date", Json.dateTime(v.start),
                "status", v.status, "stream_id", v.streamId, "stream_ingestion_address", v.ingestionAddress, "stream_ingestion_name", v.ingestionName);
    }

    private LiveViewing create(Listing l, String title, String description, Instant start) {
        LiveViewing v = new LiveViewing();
        v.id = s.nextId();
        v.propertyId = l.id;
        v.broadcastId = Jwt.random(8).substring(0, 11);
        v.status = "scheduled";
        v.title = title == null || title.isBlank() ? l.title : title.trim();
        v.description = description == null ? "" : description.trim();
        v.start = start.truncatedTo(ChronoUnit.SECONDS);
        s.liveViewings.add(v);
        return v;
    }

    private Res schedule(Req r) {
        JsonObject a = r.attributes();
        Listing l = allowed(r, Json.integer(a, "property_id"));
        if (!Boolean.TRUE.equals(Json.bool(a, "accepted_terms_and_conditions"))) {
            throw Http.fail(422, "Invalid attribute", "The terms and conditions must be accepted");
        }
        Instant start = Json.parseInstant(Json.str(a, "start_date"));
        if (start == null) throw Http.fail(422, "Invalid attribute", "start_date must be a date such as 2024-05-01T10:00:00+0000");
        if (start.isBefore(Instant.now().minus(Duration.ofMinutes(5)))) throw Http.fail(422, "Invalid attribute", "start_date must not be in the past");
        if (s.currentViewing(l.id) != null) throw Http.fail(409, "Conflict", "This listing already has a live viewing");
        return Http.json(201, reply(create(l, Json.str(a, "title"), Json.str(a, "description"), start)));
    }

    private Res createStream(Req r) {
        JsonObject a = r.attributes();
        Listing l = allowed(r, Json.integer(a, "property_id"));
        LiveViewing v = s.currentViewing(l.id);
        if (v != null && !List.of("scheduled", "ready").contains(v.status)) return Http.json(201, reply(v)); // a running broadcast keeps its stream
        if (v == null) v = create(l, Json.str(a, "title"), "", Instant.now()); // going live without a schedule
        v.frameRate = Json.str(a, "frame_rate");
        v.resolution = Json.str(a, "resolution");
        v.streamId = "stream-" + v.id;
        v.ingestionAddress = "rtmp://" + URI.create(r.base).getHost() + "/live2";
        v.ingestionName = Jwt.random(12);
        v.status = "ready";
        return Http.json(201, reply(v));
    }

    private Res transition(Req r) {
        Listing l = listing(r);
        LiveViewing v = s.currentViewing(l.id);
        if (v == null) throw Http.fail(404, "Not found", "The listing has no scheduled or running live viewing");
        String to = r.g(2);
        List<String> from;
        String next;
        switch (to) {
            case "cancel": from = List.of("scheduled", "ready"); next = "cancelled"; break;
            case "testing": from = List.of("ready", "testing"); next = "testing"; break;
            case "live": from = List.of("testing", "live"); next = "live"; break;
            default: from = List.of("testing", "live"); next = "finished"; break;
        }
        if (!from.contains(v.status)) {
            throw Http.fail(409, "Conflict", "Cannot move a " + v.status + " broadcast to " + next
                    + (v.streamId == null && to.equals("testing") ? " before its stream is created" : ""));
        }
        if (next.equals("live") && !v.status.equals("live")) v.start = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        v.status = next;
        return Http.ok(reply(v));
    }

    private Res publish(Req r) {
        JsonObject a = r.attributes();
        Listing l = allowed(r, Json.integer(a, "property_id"));
        Integer id = Json.integer(a, "live_viewing_id");
        LiveViewing v = s.viewingsOf(l.id).stream().filter(x -> id != null && x.id == id).findFirst()
                .orElseThrow(() -> Http.fail(404, "Not found", "Live viewing " + id + " does not belong to property " + l.id));
        String broadcast = Json.str(a, "broadcast_id");
        if (broadcast != null && !broadcast.equals(v.broadcastId)) throw Http.fail(409, "Conflict", "broadcast_id does not match the live viewing");
        if (!v.status.equals("finished")) throw Http.fail(409, "Conflict", "Only a finished broadcast can be published");
        s.publishVideo(l, v, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        return Http.ok(obj("success", true));
    }
}
