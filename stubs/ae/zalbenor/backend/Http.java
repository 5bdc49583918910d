/* Stand-in for the app's backend, which cannot be had here: request/response types shared by the
 * route handlers (decoded query, JSON body, matched path groups, the authenticated user) and the
 * error type that becomes the app's {"errors":[{status,title,detail}]} shape. */
package ae.zalbenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class Http {
    private Http() {}

    /** A route handler. */
    interface Handler {
        Res handle(Req r) throws Exception;
    }

    /** Who may call a route: anyone, a broker (manager) token, or any token this server issued. */
    enum Auth { NONE, MANAGER, ANY }

    static final class Req {
        final String method;
        final String path;          // without the leading slash
        final Map<String, List<String>> query;
        final Map<String, String> headers; // lower-case names
        final byte[] body;
        final String base;          // absolute base URL the client used, for links we hand out
        Matcher match;
        Store.User user;            // set for MANAGER routes
        JsonObject claims;          // set for MANAGER and ANY routes

        Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] body, String base) {
            this.method = method;
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
            this.base = base;
        }

        String header(String name) { return headers.get(name.toLowerCase()); }

        String g(int group) { return match.group(group); }

        /** First value of a query parameter, or null. */
        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** Query parameter that counts as absent when empty. */
        String qn(String name) {
            String v = q(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        List<String> qs(String name) { return query.getOrDefault(name, Collections.emptyList()); }

        int qi(String name, int def) {
            String v = qn(name);
            if (v == null) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw fail(400, "Bad request", "Query parameter " + name + " must be an integer");
            }
        }

        /** The JSON body as an object; 400 when it is missing or not JSON. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException | IllegalStateException ignored) {
                // fall through
            }
            throw fail(400, "Bad request", "The request body must be a JSON object");
        }

        /** data.attributes of a JSON:API request body (empty object when absent). */
        JsonObject attributes() {
            JsonObject data = Json.obj(json(), "data");
            JsonObject a = Json.obj(data, "attributes");
            return a == null ? new JsonObject() : a;
        }

        private static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return out;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    static Res json(int status, Object body) {
        return new Res(status, "application/vnd.api+json; charset=utf-8",
                Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Res ok(Object body) { return json(200, body); }

    static Res noContent() { return new Res(204, null, new byte[0]); }

    static Res bytes(String type, byte[] body) { return new Res(200, type, body); }

    static Res html(int status, String html) {
        return new Res(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An error that the server turns into {"errors":[{"status","title","detail"}]}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String title;

        Fail(int status, String title, String detail) {
            super(detail);
            this.status = status;
            this.title = title;
        }

        Res toRes() { return json(status, Json.errors(status, title, getMessage())); }
    }

    static Fail fail(int status, String title, String detail) { return new Fail(status, title, detail); }

    static Fail notFound(String what) { return fail(404, "Not found", what + " was not found"); }

    /** page[offset]/page[limit] applied to a list; the caller reports the full size as meta.total. */
    static <T> List<T> page(Req r, List<T> all, int defaultLimit) {
        int offset = Math.max(0, r.qi("page[offset]", 0));
        int limit = r.qi("page[limit]", defaultLimit);
        if (limit < 1 || limit > 500) throw fail(400, "Bad request", "page[limit] must be between 1 and 500");
        if (offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }
}
