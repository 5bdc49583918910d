/* Stand-in for the app's backend, which cannot be had here: accounts and the boot chain. Broker
 * login (JWT), forgot-password, profile, push tokens, property/local settings, native config,
 * trend property types; plus the consumer ("frontend") register/login/reset and device
 * registration/settings under /mobileapi. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.User;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static ae.zalbenor.backend.Json.arr;
import static ae.zalbenor.backend.Json.obj;
import static ae.zalbenor.backend.Json.ref;

final class AccountApi {
    private static final String A = "manager/manager-api/";
    private final Store s;
    private final Jwt jwt;

    AccountApi(Store s, Jwt jwt) {
        this.s = s;
        this.jwt = jwt;
    }

    void routes(BackendServer srv) {
        srv.on("POST", A + "login", Auth.NONE, this::login);
        srv.on("POST", A + "forgot-password", Auth.NONE, this::forgotPassword);
        srv.on("GET", A + "users/profile", Auth.MANAGER, r -> Http.ok(profile(s, r.user, includes(r), r.base)));
        srv.on("PUT", A + "push-notification-token", Auth.MANAGER, this::putPushToken);
        srv.on("DELETE", A + "push-notification-token/by-device-id/([^/]+)", Auth.MANAGER, this::deletePushToken);
        srv.on("GET", A + "settings/property-settings", Auth.MANAGER, this::propertySettings);
        srv.on("GET", A + "settings/local-settings", Auth.MANAGER, r -> Http.ok(obj("data", obj("type", "local_settings", "id", "1",
                "attributes", obj("payments", obj("currency", s.settings.currency), "trends", obj("location_types", s.settings.trendLocationTypes))))));
        srv.on("GET", A + "config/native-apps", Auth.MANAGER, this::nativeConfig);
        srv.on("GET", A + "trends/category-property-type", Auth.MANAGER, this::trendPropertyTypes);
        srv.on("POST", "manager/frontend/api/user/register", Auth.NONE, this::registerUser);
        srv.on("POST", "manager/frontend/api/user/login", Auth.NONE, this::loginUser);
        srv.on("POST", "manager/frontend/api/user/reset-password", Auth.NONE, this::resetUserPassword);
        srv.on("POST", "mobileapi/v3/authenticate/register-device", Auth.NONE, this::registerDevice);
        srv.on("GET", "mobileapi/v3/device-settings", Auth.ANY, r -> Http.ok(deviceSettings(r)));
        srv.on("PUT", "mobileapi/v3/device-settings", Auth.ANY, r -> {
            Boolean on = Json.bool(r.attributes(), "is_push_notification_enabled");
            if (on == null) throw Http.fail(422, "Invalid attribute", "is_push_notification_enabled is required");
            s.deviceSettings.put(deviceKey(r), on);
            return Http.ok(deviceSettings(r));
        });
        srv.on("PATCH", "mobileapi/v3/push-notification-token/register-for-device/([^/]+)", Auth.ANY,
                r -> storePushToken(r, "device:" + r.g(1), r.g(1)));
    }

    private long ttl() { return s.settings.tokenTtlHours * 3600L; }

    private Res login(Req r) {
        JsonObject a = r.attributes();
        String email = Json.str(a, "email"), password = Json.str(a, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw Http.fail(400, "Email and password are required", "Email and password are required");
        }
        User u = s.userByEmail(email);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw Http.fail(401, "Invalid email or password", "The email or password you entered is not correct");
        }
        if (!u.active) throw Http.fail(403, "This account is disabled", "The account " + u.email + " is not active");
        String token = jwt.issue("manager", String.valueOf(u.id), UUID.randomUUID().toString(), ttl());
        return Http.ok(obj("data", obj("type", "access_token", "id", String.valueOf(u.id),
                "attributes", obj("access_token", token, "token_type", "Bearer", "expires_in", ttl()))));
    }

    private Res forgotPassword(Req r) {
        String email = Json.str(r.attributes(), "email");
        if (email == null || email.isBlank()) throw Http.fail(422, "Please enter your email address", "email is required");
        User u = s.userByEmail(email);
        if (u == null) throw Http.fail(404, "No account is registered with " + email.trim(), "Unknown email " + email.trim());
        s.passwordResets.add(obj("user_id", u.id, "token", Jwt.random(18), "requested_at", Json.dateTime(Instant.now())));
        return Http.ok(obj("meta", obj("message", "Password reset instructions were sent to " + u.email)));
    }

    static Set<String> includes(Req r) {
        String inc = r.qn("include");
        return inc == null ? new HashSet<>() : new HashSet<>(Arrays.asList(inc.split(",")));
    }

    /** The profile document: the user, its client (with location/broker when asked) and agent. */
    static Map<String, Object> profile(Store s, User u, Set<String> inc, String base) {
        Store.Client c = s.client(u.clientId);
        List<Object> included = new ArrayList<>();
        included.add(obj("type", "client", "id", String.valueOf(c.id),
                "attributes", obj("name", c.name, "chat_contact_allowed", c.chatContactAllowed),
                "meta", obj("has_call_tracking", c.hasCallTracking, "has_trends", c.hasTrends),
                "relationships", obj("location", obj("data", ref("location", c.locationId)), "broker", obj("data", ref("broker", c.brokerId)))));
        if (inc.contains("client.location")) {
            Store.Location l = s.location(c.locationId);
            included.add(obj("type", "location", "id", String.valueOf(l.id), "attributes", obj("name", l.name)));
        }
        if (inc.contains("client.broker")) included.add(obj("type", "broker", "id", String.valueOf(s.broker.id), "attributes", obj("name", s.broker.name)));
        if (u.agentId != null) {
            included.add(obj("type", "agent", "id", String.valueOf(u.agentId), "attributes", obj("is_live_viewing_enabled", u.liveViewingEnabled)));
        }
        Map<String, Object> data = obj("type", "user", "id", String.valueOf(u.id),
                "attributes", obj("name", u.name, "email", u.email, "phone", u.phone,
                        "is_client_broker_admin", u.admin, "is_agent_verified", u.verified),
                "links", obj("photo", base + "/images/user-" + u.id + ".png", "image_desktop", base + "/images/user-" + u.id + "-large.png"),
                "meta", obj("broker_name", s.broker.name, "broker_id", String.valueOf(s.broker.id)));
        if (u.agentId != null) data.put("relationships", obj("agent", obj("data", ref("agent", u.agentId)), "client", obj("data", ref("client", c.id))));
        return obj("data", data, "included", included);
    }

    private Res putPushToken(Req r) {
        JsonObject a = r.attributes();
        String device = Json.str(a, "device_id");
        return storePushToken(r, r.user.id + "/" + (device == null || device.isEmpty() ? Json.str(a, "token") : device), device);
    }

    private Res storePushToken(Req r, String key, String device) {
        JsonObject a = r.attributes();
        String token = Json.str(a, "token");
        if (token == null || token.isBlank()) throw Http.fail(422, "Invalid attribute", "token is required");
        Map<String, Object> entry = obj("token", token, "device_id", device, "package_name", Json.str(a, "package_name"),
                "provider", Json.str(a, "provider") == null ? "firebase" : Json.str(a, "provider"), "updated_at", Json.dateTime(Instant.now()));
        s.pushTokens.put(key, entry);
        return Http.ok(obj("data", obj("type", "push_notification_token", "id", key, "attributes", entry)));
    }

    private Res deletePushToken(Req r) {
        s.pushTokens.keySet().removeIf(k -> k.equals(r.user.id + "/" + r.g(1)));
        return Http.noContent(); // deleting an absent token is not an error: logout must go through
    }

    private Res propertySettings(Req r) {
        List<Object> included = new ArrayList<>();
        for (Store.Amenity a : s.amenities) {
            included.add(obj("type", "amenity", "id", String.valueOf(a.id),
                    "attributes", obj("name", a.name, "short_key", a.shortKey, "name_primary", a.name, "name_secondary", a.nameSecondary)));
        }
        List<Object> typeRefs = new ArrayList<>(), priceRefs = new ArrayList<>();
        for (Store.PropertyType t : s.propertyTypes) {
            List<Object> am = new ArrayList<>();
            for (int id : t.amenities) am.add(ref("amenity", id));
            included.add(obj("type", "property_type", "id", String.valueOf(t.id), "attributes", obj("name", t.name, "order", t.order),
                    "relationships", obj("amenities", obj("data", am))));
            typeRefs.add(ref("property_type", t.id));
            for (int cat : t.categories) {
                Store.Category c = s.category(cat);
                boolean residential = cat == 1 || cat == 2;
                String id = cat + "-" + t.id;
                included.add(obj("type", "category_type_price", "id", id, "attributes", obj("category", String.valueOf(cat),
                        "price_type", c.priceType, "property_type", String.valueOf(t.id), "bedroom", residential, "bathroom", residential,
                        "completion_status", "sale".equals(c.priceType))));
                priceRefs.add(ref("category_type_price", id));
            }
        }
        return Http.ok(obj("data", obj("type", "property_settings", "id", "1",
                "relationships", obj("propertyTypes", obj("data", typeRefs), "categoryTypePrice", obj("data", priceRefs))), "included", included));
    }

    private Res nativeConfig(Req r) {
        Map<String, Object> config = obj("type", "native_apps_property_verification_config", "id", "1",
                "attributes", obj("verification_document_submission_enabled", s.settings.verificationEnabled));
        return Http.ok(obj("data", obj("type", "native_apps_config", "id", "1", "relationships",
                obj("native_apps_property_verification_config", obj("data", ref("native_apps_property_verification_config", 1)))),
                "included", AccountApi.includes(r).contains("native_apps_property_verification_config") ? arr(config) : arr()));
    }

    private Res trendPropertyTypes(Req r) {
        List<Object> data = new ArrayList<>();
        for (Store.PropertyType t : s.propertyTypes) {
            for (int cat : t.categories) {
                data.add(obj("type", "category_property_type", "id", cat + "-" + t.id,
                        "attributes", obj("offering_type_id", cat, "property_type_id", t.id, "property_type", t.name)));
            }
        }
        return Http.ok(obj("data", data));
    }

    // ---- consumer accounts (manager/frontend) and device identity (/mobileapi)

    private Map<String, Object> session(Store.FrontendUser f, String type) {
        String token = jwt.issue("user", f.id, UUID.randomUUID().toString(), ttl());
        return obj("data", obj("type", type, "id", f.id, "meta", obj("token", token, "refresh_token", Jwt.random(24))),
                "included", arr(obj("type", "user", "id", f.id,
                        "attributes", obj("email", f.email, "first_name", f.firstName, "last_name", f.lastName, "image", null))));
    }

    private Res registerUser(Req r) {
        JsonObject a = r.attributes();
        String first = Json.str(a, "first_name"), last = Json.str(a, "last_name"), email = Json.str(a, "email"), pw = Json.str(a, "password");
        if (first == null || first.isBlank() || last == null || last.isBlank()) throw Http.fail(422, "Invalid attribute", "First and last name are required");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.fail(422, "Invalid attribute", "Please enter a valid email address");
        if (pw == null || pw.length() < 8) throw Http.fail(422, "Invalid attribute", "The password must have at least 8 characters");
        String key = email.trim().toLowerCase();
        if (s.frontendUsers.containsKey(key) || s.userByEmail(key) != null) throw Http.fail(409, "Conflict", "An account with this email already exists");
        Store.FrontendUser f = new Store.FrontendUser();
        f.id = String.valueOf(s.nextId());
        f.firstName = first.trim();
        f.lastName = last.trim();
        f.email = email.trim();
        f.password = pw;
        s.frontendUsers.put(key, f);
        return Http.json(201, session(f, "user_register"));
    }

    private Res loginUser(Req r) {
        JsonObject a = r.attributes();
        String email = Json.str(a, "email"), pw = Json.str(a, "password");
        Store.FrontendUser f = email == null ? null : s.frontendUsers.get(email.trim().toLowerCase());
        if (f == null || !f.password.equals(pw)) throw Http.fail(401, "Invalid email or password", "The email or password you entered is not correct");
        return Http.ok(session(f, "user_login"));
    }

    private Res resetUserPassword(Req r) {
        String email = Json.str(r.attributes(), "email");
        Store.FrontendUser f = email == null ? null : s.frontendUsers.get(email.trim().toLowerCase());
        if (f == null) throw Http.fail(404, "Not found", "No account is registered with this email address");
        s.passwordResets.add(obj("frontend_user_id", f.id, "token", Jwt.random(18), "requested_at", Json.dateTime(Instant.now())));
        return Http.ok(obj("meta", obj("message", "Password reset instructions were sent to " + f.email)));
    }

    private Res registerDevice(Req r) {
        JsonObject a = r.attributes();
        String id = Json.str(a, "client_id"), secret = Json.str(a, "client_secret");
        if (id == null || id.isBlank() || secret == null || secret.isBlank()) throw Http.fail(401, "Unauthorized", "client_id and client_secret are required");
        String device = UUID.randomUUID().toString();
        return Http.ok(obj("data", obj("type", "access_token", "id", device,
                "attributes", obj("access_token", jwt.issue("device", id, device, ttl()), "token_type", "Bearer"))));
    }

    private String deviceKey(Req r) { return Json.str(r.claims, "frontendDeviceIdentityId"); }

    private Map<String, Object> deviceSettings(Req r) {
        return obj("data", obj("type", "frontend_device_settings", "id", deviceKey(r),
                "attributes", obj("is_push_notification_enabled", s.deviceSettings.getOrDefault(deviceKey(r), true))));
    }
}
