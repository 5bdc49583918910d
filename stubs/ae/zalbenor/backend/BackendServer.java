/* Stand-in for the app's backend, which cannot be had here: an HTTP server on the loopback
 * address that answers the app's Retrofit services (manager-api, chat, locale APIs, /mobileapi)
 * from the seeded in-memory Store. This class owns start/stop, routing and the X-Pf-JWT check;
 * the endpoint groups live in AccountApi, LeadsApi, PropertiesApi, LiveViewingApi, InsightsApi
 * and ChatApi; the live-viewing chat's WebSocket runs beside it (LiveChatServer). */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Fail;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Http.Handler handler;

        Route(String method, Pattern pattern, Auth auth, Http.Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Store store = Store.load();
    private final Jwt jwt = new Jwt();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool;
    private final LiveChatServer liveChat = LiveChatServer.start();
    private volatile boolean log;

    private BackendServer(int port) throws IOException {
        PropertiesApi properties = new PropertiesApi(store);
        new AccountApi(store, jwt).routes(this);
        new LeadsApi(store, properties).routes(this);
        new ConsumerApi(store, properties).routes(this);
        properties.routes(this);
        new LiveViewingApi(store).routes(this);
        new InsightsApi(store, jwt).routes(this);
        new ChatApi(store).routes(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, built from the bound address, without a trailing slash. */
    public String url() {
        InetSocketAddress a = server.getAddress();
        String host = a.getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + a.getPort();
    }

    /** The live-viewing chat's WebSocket base URL (the app's chat URL). */
    public String chatUrl() {
        return liveChat.url();
    }

    public void stop() {
        liveChat.stop();
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.log = true;
        System.out.println(s.url());
        System.out.println(s.chatUrl());
    }

    /** Registers a route; regex matches the whole path without its leading slash. */
    void on(String method, String regex, Auth auth, Http.Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            String host = headers.get("host");
            String base = host != null && host.matches("[A-Za-z0-9.-]+(:\\d+)?|\\[[0-9A-Fa-f:.]+\\](:\\d+)?") ? "http://" + host : url();
            String method = ex.getRequestMethod().toUpperCase();
            String override = headers.get("x-http-method-override"); // lets plain HttpURLConnection clients PATCH
            if (method.equals("POST") && override != null && override.trim().toUpperCase().matches("PATCH|PUT|DELETE")) {
                method = override.trim().toUpperCase();
            }
            Req req = new Req(method, path, ex.getRequestURI().getRawQuery(), headers, body, base);
            Res res = dispatch(req);
            res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            if (res.type != null) ex.getResponseHeaders().set("Content-Type", res.type);
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            if (res.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(res.body);
                }
            }
            if (log) System.out.println(req.method + " /" + path + (req.query.isEmpty() ? "" : "?" + ex.getRequestURI().getRawQuery()) + " -> " + res.status);
        } catch (IOException e) {
            if (log) System.out.println("I/O error: " + e);
        }
    }

    private Res dispatch(Req req) {
        boolean pathKnown = false;
        try {
            for (Route rt : routes) {
                Matcher m = rt.pattern.matcher(req.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!rt.method.equals(req.method)) continue;
                req.match = m;
                authenticate(req, rt.auth);
                synchronized (store) {
                    return rt.handler.handle(req);
                }
            }
            return pathKnown ? Http.fail(405, "Method not allowed", req.method + " is not supported on /" + req.path).toRes()
                    : Http.notFound("/" + req.path).toRes();
        } catch (Fail f) {
            return f.toRes();
        } catch (NumberFormatException e) {
            return Http.fail(400, "Bad request", "A number in the request is not valid: " + e.getMessage()).toRes();
        } catch (Exception e) {
            e.printStackTrace();
            return Http.fail(500, "Internal error", String.valueOf(e)).toRes();
        }
    }

    /** X-Pf-JWT: Bearer <token> must be a valid, unexpired token of this server. */
    private void authenticate(Req req, Auth auth) {
        if (auth == Auth.NONE) return;
        String h = req.header("X-Pf-JWT");
        if (h == null || h.isBlank()) throw Http.fail(401, "Unauthorized", "The X-Pf-JWT header is missing");
        h = h.trim();
        if (!h.regionMatches(true, 0, "Bearer ", 0, 7)) throw Http.fail(401, "Unauthorized", "X-Pf-JWT must be \"Bearer <token>\"");
        JsonObject claims = jwt.verify(h.substring(7));
        if (claims == null) throw Http.fail(401, "Unauthorized", "The token is invalid or has expired");
        if (auth == Auth.MANAGER) {
            String sub = Json.str(claims, "sub");
            Store.User u;
            synchronized (store) {
                u = "manager".equals(Json.str(claims, "type")) && sub != null && sub.matches("\\d+") ? store.user(Integer.parseInt(sub)) : null;
            }
            if (u == null || !u.active) throw Http.fail(401, "Unauthorized", "The token does not belong to an active broker account");
            req.user = u;
        }
        req.claims = claims;
    }
}
