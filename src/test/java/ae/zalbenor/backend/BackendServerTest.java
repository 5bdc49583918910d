/* Stand-in for the app's backend, which cannot be had here: checks the stand-in server over plain
 * HTTP (login and JWT, auth errors, call-lead filtering and paging, note round trip). */
package ae.zalbenor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test gets its own server, started in start() and stopped in stop(), and every request goes
 * through call(), which also records the response code.
 */
public class BackendServerTest {
    /**
     * The path is relative and has no leading slash, because call() puts the slash between
     * server.url() and the path.
     */
    private static final String LOGIN = "manager/manager-api/login";
    private BackendServer server;
    /**
     * The HTTP code of the most recent call(). Tests read it right after each call, since the next
     * call overwrites it.
     */
    private int status;

    @Before
    public void start() {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Sends a request; PATCH goes as POST with X-HTTP-Method-Override, which HttpURLConnection needs. */
    private JsonObject call(String method, String path, String body, String token) throws Exception {
        // Query strings must already be URL-encoded, as the paging test does with %5B and %5D for
        // the brackets.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        // HttpURLConnection.setRequestMethod throws ProtocolException for PATCH. So the request
        // goes out as POST, and the override header below carries the intended method.
        c.setRequestMethod(method.equals("PATCH") ? "POST" : method);
        if (method.equals("PATCH")) c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
        c.setRequestProperty("Content-Type", "application/vnd.api+json");
        // A null token leaves the header out, which is how the tests send unauthenticated
        // requests.
        if (token != null) c.setRequestProperty("X-Pf-JWT", "Bearer " + token);
        // setDoOutput is set only when there is a body. HttpURLConnection turns a GET into a POST
        // once output is enabled and the output stream is opened.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request if it has not been sent yet, and blocks until the
        // status line arrives.
        status = c.getResponseCode();
        // For codes of 400 and above, getInputStream throws IOException, so error bodies are read
        // from getErrorStream. Either way, the body must parse as a JSON object.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * The values are pasted into the JSON unescaped, so they must not contain quotes or
     * backslashes.
     */
    private static String credentials(String email, String password) {
        return "{\"data\":{\"type\":\"access_token\",\"attributes\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}}";
    }

    /**
     * The status is asserted before the token is read, so a failed login fails here and not as a
     * null dereference in the attribute chain.
     */
    private String login() throws Exception {
        JsonObject r = call("POST", LOGIN, credentials("broker@agency.example", "secret12"), null);
        assertEquals(200, status);
        return r.getAsJsonObject("data").getAsJsonObject("attributes").get("access_token").getAsString();
    }

    @Test
    public void loginGivesJwtWithNumericExp() throws Exception {
        // A JWT has three base64url parts, header.payload.signature. split takes a regex, so the
        // dot is escaped.
        String[] parts = login().split("\\.");
        assertEquals(3, parts.length);
        // Java's URL decoder accepts the unpadded base64url that JWT segments use.
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(payload.get("exp").getAsJsonPrimitive().isNumber());
        // exp is in seconds, so it is compared with milliseconds divided by 1000. For example, exp
        // 1700003600 against now 1700000000 passes.
        assertTrue(payload.get("exp").getAsLong() > System.currentTimeMillis() / 1000);
        assertTrue(payload.has("frontendDeviceIdentityId"));
    }

    @Test
    public void wrongPasswordGives401WithTitle() throws Exception {
        JsonObject r = call("POST", LOGIN, credentials("broker@agency.example", "wrong99"), null);
        assertEquals(401, status);
        assertFalse(r.getAsJsonArray("errors").get(0).getAsJsonObject().get("title").getAsString().isEmpty());
    }

    @Test
    public void managerApiWithoutHeaderGives401() throws Exception {
        JsonObject r = call("GET", "manager/manager-api/calls", null, null);
        assertEquals(401, status);
        assertTrue(r.getAsJsonArray("errors").size() > 0);
        // A malformed token must be refused just as a missing header is.
        call("GET", "manager/manager-api/users/profile", null, "not.a.token");
        assertEquals(401, status);
    }

    @Test
    public void callListHonoursStatusFilterAndPaging() throws Exception {
        String token = login();
        // The limit of 500 is meant to fetch every call in one page, so that counting the
        // "answered" rows gives their true total.
        JsonObject all = call("GET", "manager/manager-api/calls?sort=-id&page%5Blimit%5D=500", null, token);
        int answered = 0;
        for (JsonElement e : all.getAsJsonArray("data")) {
            if (e.getAsJsonObject().getAsJsonObject("attributes").get("status").getAsString().equals("answered")) answered++;
        }
        // More than five answered calls are needed, so the five-item first page below is full.
        assertTrue(answered > 5);
        JsonObject page = call("GET", "manager/manager-api/calls?sort=-id&filter%5Bstatus%5D=answered&page%5Blimit%5D=5&page%5Boffset%5D=0", null, token);
        assertEquals(200, status);
        // meta.total must be the filtered count, not the page size: 5 rows come back while total
        // equals every answered call.
        assertEquals(answered, page.getAsJsonObject("meta").get("total").getAsInt());
        assertEquals(5, page.getAsJsonArray("data").size());
        for (JsonElement e : page.getAsJsonArray("data")) {
            assertEquals("answered", e.getAsJsonObject().getAsJsonObject("attributes").get("status").getAsString());
        }
        // The offset answered - 2 leaves exactly two rows. For example, with 12 answered calls,
        // offset 10 returns the 11th and 12th.
        JsonObject last = call("GET", "manager/manager-api/calls?filter%5Bstatus%5D=answered&page%5Blimit%5D=5&page%5Boffset%5D=" + (answered - 2), null, token);
        assertEquals(2, last.getAsJsonArray("data").size());
    }

    @Test
    public void patchedCallNoteIsReadBack() throws Exception {
        String token = login();
        // sort=-id puts the highest id first, and its string id is used for the PATCH and the
        // read-back.
        String id = call("GET", "manager/manager-api/calls?sort=-id", null, token).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The PATCH body carries only the comment attribute; the GET below checks that it was
        // kept.
        call("PATCH", "manager/manager-api/calls/" + id, "{\"data\":{\"type\":\"call\",\"attributes\":{\"comment\":\"Viewing on Saturday\"}}}", token);
        assertEquals(200, status);
        JsonObject read = call("GET", "manager/manager-api/calls/" + id, null, token);
        assertEquals("Viewing on Saturday", read.getAsJsonObject("data").getAsJsonObject("attributes").get("comment").getAsString());
    }
}
