/* Stand-in for the app's backend, which cannot be had here: issues and checks real 3-part JWTs
 * (HS256 with a secret drawn when the server starts). The payload carries the claims the app's JWT
 * model reads: iss, jti, iat, exp (seconds), type, frontendDeviceIdentityId; plus sub. */
package ae.zalbenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    static final String ISSUER = "leadtracker-backend-standin";
    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DEC = Base64.getUrlDecoder();
    private final byte[] secret = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(secret);
    }

    /** A signed token for a subject; type is "manager", "user" or "device". */
    String issue(String type, String subject, String deviceId, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        String header = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = ENC.encodeToString(Json.GSON.toJson(Json.obj(
                "iss", ISSUER, "jti", UUID.randomUUID().toString(), "iat", now, "exp", now + ttlSeconds,
                "type", type, "sub", subject, "frontendDeviceIdentityId", deviceId)).getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + sign(header + "." + payload);
    }

    /** The claims of a token signed here and not yet expired, else null. */
    JsonObject verify(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
        if (!MessageDigest.isEqual(expected, parts[2].getBytes(StandardCharsets.US_ASCII))) return null;
        try {
            JsonElement e = JsonParser.parseString(new String(DEC.decode(parts[1]), StandardCharsets.UTF_8));
            JsonObject claims = e.getAsJsonObject();
            long exp = claims.get("exp").getAsLong();
            return exp > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return ENC.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random url-safe token (chat sessions, refresh tokens, upload names). */
    static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return ENC.encodeToString(b);
    }
}
