/* Stand-in for the app's backend, which cannot be had here: the in-memory state, seeded from
 * seed.json on the class path. Seed times are relative ("minutes_ago", "days_ago", "start_in_minutes")
 * and are turned into absolute times at load, so lists, charts and weeks always hold recent data.
 * Handlers mutate this state under the server's lock. */
package ae.zalbenor.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class Store {
    // ---- seeded records (field names map to snake_case keys of seed.json)
    static final class Broker { int id; String name; }
    static final class Client { int id, brokerId, locationId; String name; boolean chatContactAllowed, hasCallTracking, hasTrends; }
    static final class User {
        int id, clientId; Integer agentId; String name, email, phone, password; List<String> languages;
        boolean active, admin, verified, liveViewingEnabled;
    }
    static final class Location { int id; Integer parentId; String name, type; }
    static final class Amenity { int id; String name, shortKey, nameSecondary; }
    static final class PropertyType { int id, order; String name; List<Integer> amenities, categories; }
    static final class Category { int id; String name, priceType; }
    static final class Settings { String currency; List<String> trendLocationTypes; boolean verificationEnabled; int tokenTtlHours, uploadTtlDays; }
    static final class Call {
        long id; int userId, talkTime, minutesAgo; String callerId, status, comment; boolean recorded;
        transient Instant start;
    }
    static final class EmailLead {
        long id; int propertyId, minutesAgo; String name, email, phone, message, comment; boolean isRead;
        transient Instant at;
    }
    static final class Marketing { String suggestedListingStatus; Float suggestedListingStatusBoost; }
    static final class Verification {
        int id, submittedDaysAgo; String status, reason; Map<String, List<String>> documents;
        transient Instant submitted;
    }
    static final class Video { String url, type; int publishedDaysAgo; transient Instant published; }
    static final class Stats { int viewsPerDay, interestsPerDay, searchViewsPerDay; }
    static final class Listing {
        int id, agentId, propertyTypeId, locationId, area, cheque, imageCount, insertDaysAgo, publishedDaysAgo;
        String reference, title, description, category, bedroomId, bathroomId, completionStatus, furnished, level;
        long price; double latitude, longitude; Float qualityScore; List<Integer> amenities; boolean floorPlan;
        Marketing marketing; Verification verification; Video video; Stats stats;
        transient Instant inserted, published;
    }
    static final class LiveViewing {
        int id, propertyId, startInMinutes; boolean published;
        String broadcastId, status, title, description, streamId, ingestionAddress, ingestionName, frameRate, resolution;
        transient Instant start;
    }
    static final class Transaction {
        int id, daysAgo, size, locationId, propertyTypeId, offeringTypeId; long price;
        String source, bedroomId, completionStatus;
        transient LocalDate date;
    }
    static final class Specialist {
        int id, leadsFrom, leadsTo, locationId, categoryId, startInDays, durationDays; double price;
        transient LocalDate start, end;
    }
    static final class Product { int id; String name, type; List<Specialist> specialists; }
    static final class ChatIdentity { String id; int agentId; boolean eligible; }

    Broker broker;
    List<Client> clients;
    List<User> users;
    List<Location> locations;
    List<Amenity> amenities;
    List<PropertyType> propertyTypes;
    List<Category> categories;
    Settings settings;
    List<Call> calls;
    List<Listing> listings;
    List<LiveViewing> liveViewings;
    List<EmailLead> emailLeads;
    List<Transaction> transactions;
    List<Product> products;
    List<ChatIdentity> chatIdentities;

    // ---- state created at run time (transient: not part of the seed)
    static final class Upload { String name, fileName, mimeType; int userId; byte[] bytes; Instant expires; }
    static final class Booking { int id, productId, specialistId, userId; String status; Instant created; }
    static final class FrontendUser { String id, firstName, lastName, email, password; }
    transient Map<String, Map<String, Object>> pushTokens;     // key: userId/deviceId
    transient Map<String, Upload> uploads;
    transient List<Booking> bookings;
    transient List<String> leadProductRequests;               // userId/productId/specialistId
    transient List<Map<String, Object>> passwordResets;
    transient Map<String, FrontendUser> frontendUsers;         // key: lower-case email
    transient Map<String, Map<String, Object>> chatSessions;  // key: session token
    transient Map<String, Boolean> deviceSettings;             // key: device identity id
    transient int nextId;

    static Store load() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path next to BackendServer");
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store s = gson.fromJson(r, Store.class);
            s.init(Instant.now());
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void init(Instant now) {
        LocalDate today = Json.today();
        for (Call c : calls) c.start = now.minus(Duration.ofMinutes(c.minutesAgo)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        for (EmailLead e : emailLeads) e.at = now.minus(Duration.ofMinutes(e.minutesAgo)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        for (Listing l : listings) {
            l.inserted = now.minus(Duration.ofDays(l.insertDaysAgo)).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
            l.published = now.minus(Duration.ofDays(l.publishedDaysAgo)).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
            if (l.verification != null) l.verification.submitted = now.minus(Duration.ofDays(l.verification.submittedDaysAgo)).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
            if (l.video != null) l.video.published = now.minus(Duration.ofDays(l.video.publishedDaysAgo)).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
            if (l.amenities == null) l.amenities = new ArrayList<>();
        }
        for (LiveViewing v : liveViewings) {
            v.start = now.plus(Duration.ofMinutes(v.startInMinutes)).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
            if (v.published) publishVideo(listing(v.propertyId), v, v.start.plus(Duration.ofHours(2)));
        }
        for (Transaction t : transactions) t.date = today.minusDays(t.daysAgo);
        for (Product p : products) {
            for (Specialist s : p.specialists) {
                s.start = today.plusDays(s.startInDays);
                s.end = s.start.plusDays(s.durationDays - 1);
            }
        }
        pushTokens = new LinkedHashMap<>();
        uploads = new LinkedHashMap<>();
        bookings = new ArrayList<>();
        leadProductRequests = new ArrayList<>();
        passwordResets = new ArrayList<>();
        frontendUsers = new LinkedHashMap<>();
        chatSessions = new LinkedHashMap<>();
        deviceSettings = new LinkedHashMap<>();
        nextId = 900_001;
    }

    int nextId() { return nextId++; }

    // ---- lookups

    User user(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    User userByEmail(String email) {
        return email == null ? null : users.stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    User userByAgent(int agentId) {
        return users.stream().filter(u -> u.agentId != null && u.agentId == agentId).findFirst().orElse(null);
    }

    Client client(int id) { return clients.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    Location location(int id) { return locations.stream().filter(l -> l.id == id).findFirst().orElse(null); }

    Listing listing(int id) { return listings.stream().filter(l -> l.id == id).findFirst().orElse(null); }

    PropertyType propertyType(int id) { return propertyTypes.stream().filter(p -> p.id == id).findFirst().orElse(null); }

    Category category(int id) { return categories.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    /** Root-first chain of a location, e.g. Dubai, Dubai Marina, Marina Gate. */
    List<Location> chain(int locationId) {
        List<Location> out = new ArrayList<>();
        for (Location l = location(locationId); l != null; l = l.parentId == null ? null : location(l.parentId)) out.add(0, l);
        return out;
    }

    List<String> chainNames(int locationId) { return chain(locationId).stream().map(l -> l.name).collect(Collectors.toList()); }

    /** True when the location is the ancestor itself or lies below it. */
    boolean within(int locationId, int ancestorId) {
        return chain(locationId).stream().anyMatch(l -> l.id == ancestorId);
    }

    /** A user sees the data of its client; a non-admin only its own. */
    boolean sees(User u, Listing l) {
        User owner = userByAgent(l.agentId);
        return owner != null && owner.clientId == u.clientId && (u.admin || owner.id == u.id);
    }

    boolean sees(User u, Call c) {
        User owner = user(c.userId);
        return owner != null && owner.clientId == u.clientId && (u.admin || owner.id == u.id);
    }

    boolean sees(User u, EmailLead e) {
        Listing l = listing(e.propertyId);
        return l != null && sees(u, l);
    }

    Listing visibleListing(User u, int id) {
        Listing l = listing(id);
        if (l == null || !sees(u, l)) throw Http.notFound("Property " + id);
        return l;
    }

    List<LiveViewing> viewingsOf(int propertyId) {
        return liveViewings.stream().filter(v -> v.propertyId == propertyId).collect(Collectors.toList());
    }

    static final List<String> ACTIVE_VIEWING = Arrays.asList("scheduled", "ready", "testing", "live");

    /** The viewing that is not finished or cancelled, if any. */
    LiveViewing currentViewing(int propertyId) {
        return viewingsOf(propertyId).stream().filter(v -> ACTIVE_VIEWING.contains(v.status)).findFirst().orElse(null);
    }

    String verificationStatus(Listing l) { return l.verification == null ? "never_verified" : l.verification.status; }

    void publishVideo(Listing l, LiveViewing v, Instant when) {
        l.video = new Video();
        l.video.url = "https://www.youtube.com/watch?v=" + v.broadcastId;
        l.video.type = "live_viewing";
        l.video.published = when;
    }

    // ---- labels

    static String bedroomName(String id) {
        if (id == null) return "";
        switch (id) {
            case "1": return "Studio";
            case "2": return "1 Bedroom";
            case "10": return "N/A";
            default: return (Integer.parseInt(id) - 1) + " Bedrooms";
        }
    }

    static String bathroomName(String id) {
        if (id == null || id.equals("1")) return id == null ? "" : "No bathroom";
        if (id.equals("10")) return "N/A";
        int n = Integer.parseInt(id) - 1;
        return n + (n == 1 ? " Bathroom" : " Bathrooms");
    }

    String priceText(Listing l) {
        String text = new DecimalFormat("#,###").format(l.price) + " " + settings.currency;
        Category c = category(Integer.parseInt(l.category));
        return c != null && "yearly".equals(c.priceType) ? text + "/year" : text;
    }

    static String capitalize(String s) { return s == null || s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1); }

    static boolean same(Object a, Object b) { return Objects.equals(String.valueOf(a), String.valueOf(b)); }
}
