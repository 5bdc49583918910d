/* Stand-in for the app's backend, which cannot be had here: the consumer API of the property page
 * and the generic property list (common.network.service, Moshi models): a listing with its
 * images, location tree, agent, broker and amenities ({locale}/api/property?filter[id]=), its
 * market trends, the contact-agent email lead (it lands in the agent's email-lead inbox), the
 * listing search ({locale}/api/search) and the signed-in user's saved properties. Listings come
 * from the Store; saved properties are kept per token subject while the server runs. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.Listing;
import ae.zalbenor.backend.Store.Location;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static ae.zalbenor.backend.Json.obj;

final class ConsumerApi {
    private static final String SAVED = "manager/frontend/api/user/saved-property";
    private static final List<String> INCLUDES = Arrays.asList("property_images", "location_tree", "location", "agent", "broker", "amenities");
    private static final DateTimeFormatter SAVED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.000000").withZone(ZoneOffset.UTC);
    private final Store s;
    private final PropertiesApi properties;
    /** token subject ("type:sub") -> property id -> saved at */
    private final Map<String, Map<Integer, Instant>> saved = new LinkedHashMap<>();

    ConsumerApi(Store s, PropertiesApi properties) {
        this.s = s;
        this.properties = properties;
    }

    /** Registered before PropertiesApi: {locale}/api/property without filter[id] stays the "lite" lookup. */
    void routes(BackendServer srv) {
        srv.on("GET", "([a-z]{2})/api/property", Auth.NONE, r -> r.qn("filter[id]") == null ? properties.liteProperties(r) : property(r));
        srv.on("GET", "([a-z]{2})/api/property/(\\d+)/market-trends", Auth.NONE, this::marketTrends);
        srv.on("POST", "([a-z]{2})/api/property/(\\d+)/email-lead", Auth.NONE, this::emailLead);
        srv.on("GET", "([a-z]{2})/api/search", Auth.NONE, this::search);
        srv.on("GET", SAVED, Auth.ANY, this::savedList);
        srv.on("POST", SAVED, Auth.ANY, this::save);
        srv.on("DELETE", SAVED + "/(\\d+)", Auth.ANY, this::unsave);
    }

    // ---- property page

    private Res property(Req r) {
        List<String> includes = INCLUDES;
        if (r.qn("include") != null) {
            includes = Arrays.stream(r.qn("include").split(",")).map(String::trim).collect(Collectors.toList());
            for (String i : includes) if (!INCLUDES.contains(i)) throw Http.fail(400, "Bad request", "Unknown include " + i + "; use " + INCLUDES);
        }
        Set<String> fields = r.qn("fields[property]") == null ? null : new HashSet<>(Arrays.asList(r.qn("fields[property]").split(",")));
        List<Object> data = new ArrayList<>();
        Map<String, Object> included = new LinkedHashMap<>();
        for (String id : r.qn("filter[id]").split(",")) {
            Listing l = id.trim().matches("\\d+") ? s.listing(Integer.parseInt(id.trim())) : null;
            if (l == null) continue;
            Map<String, Object> res = resource(l, r.g(1), r.base);
            if (fields != null) ((Map<?, ?>) res.get("attributes")).keySet().retainAll(fields);
            data.add(res);
            include(l, includes, included, r.g(1), r.base);
        }
        return Http.ok(obj("data", data, "included", new ArrayList<>(included.values()), "meta", obj("total", data.size())));
    }

    /** A listing as the consumer API shows it; the search and the property page read the same resource. */
    private Map<String, Object> resource(Listing l, String locale, String base) {
        Store.PropertyType type = s.propertyType(l.propertyTypeId);
        Store.Category category = s.category(Integer.parseInt(l.category));
        Store.User agent = s.userByAgent(l.agentId);
        List<Location> chain = s.chain(l.locationId);
        Map<String, Object> attrs = obj("name", l.title, "title", l.title, "description", l.description,
                "area", new DecimalFormat("#,###").format(l.area) + " sqft", "size", l.area, "size_unit", "sqft",
                "price_period_label", category != null && "yearly".equals(category.priceType) ? "yearly" : null,
                "premium", "premium".equals(l.level), "featured", "featured".equals(l.level), "cts", false,
                "verified", "approved".equals(s.verificationStatus(l)), "furnished", l.furnished, "reference", l.reference, "rera", null,
                "price_on_application", false, "hide_location", false, "default_price", l.price,
                "category_id", Integer.parseInt(l.category), "type_id", l.propertyTypeId, "type_identifier", type.name,
                "bathroom_value", l.bathroomId == null ? null : Integer.parseInt(l.bathroomId) - 1,
                "bedroom_value", l.bedroomId == null ? null : Integer.parseInt(l.bedroomId) - 1, "bedroom_name", Store.bedroomName(l.bedroomId),
                "broker_id", agent == null ? null : agent.clientId, "agent_id", l.agentId,
                "coordinates", obj("lat", l.latitude, "lon", l.longitude),
                "location_tree_path", chain.stream().map(x -> x.name).collect(Collectors.joining(", ")), "view_360", null);
        Map<String, Object> rel = new LinkedHashMap<>();
        rel.put("property_images", obj("data", imageIds(l).stream().map(id -> ref("property_image", id)).collect(Collectors.toList())));
        rel.put("location_tree", obj("data", chain.stream().map(x -> ref("location", x.id)).collect(Collectors.toList())));
        rel.put("location", obj("data", ref("location", l.locationId)));
        rel.put("agent", obj("data", ref("agent", l.agentId)));
        rel.put("broker", obj("data", agent == null ? null : ref("broker", agent.clientId)));
        rel.put("amenities", obj("data", l.amenities.stream().map(id -> ref("amenity", id)).collect(Collectors.toList())));
        Map<String, Object> contact = agent == null ? null : obj("app", obj(
                "phone", obj("type", "phone", "value", agent.phone), "whatsapp", obj("type", "whatsapp", "value", agent.phone),
                "sms", obj("type", "sms", "value", agent.phone), "email", obj("type", "email", "value", agent.email)));
        return obj("type", "property", "id", String.valueOf(l.id), "attributes", attrs, "relationships", rel,
                "links", obj("self", base + "/listing/" + l.id, "thumb", image(base, "listing", l.id * 100 + 1, true),
                        "medium", image(base, "listing", l.id * 100 + 1, false), "image_property_floor_plan", l.floorPlan ? image(base, "floorplan", l.id, false) : null),
                "meta", obj("price_text", s.priceText(l), "subtitle", type.name + " in " + chain.get(chain.size() - 1).name,
                        "contact_options", contact,
                        "video_metadata", l.video == null ? null : obj("url", l.video.url, "thumbnail", base + "/images/video-" + l.id + ".png")));
    }

    /** Numeric relationship ids: the Moshi models read them as Int (property page) and String (search). */
    private static Map<String, Object> ref(String type, int id) { return obj("type", type, "id", id); }

    private static List<Integer> imageIds(Listing l) {
        List<Integer> ids = new ArrayList<>();
        for (int n = 1; n <= l.imageCount; n++) ids.add(l.id * 100 + n);
        return ids;
    }

    private static String image(String base, String kind, int id, boolean small) {
        return base + "/images/" + kind + "-" + id + (small ? "-small" : "") + ".png";
    }

    private void include(Listing l, List<String> includes, Map<String, Object> out, String locale, String base) {
        List<Map<String, Object>> res = new ArrayList<>();
        for (String inc : includes) {
            switch (inc) {
                case "property_images":
                    for (int id : imageIds(l)) {
                        res.add(obj("type", "property_image", "id", String.valueOf(id), "attributes", obj("is_default", id % 100 == 1),
                                "links", obj("thumb", image(base, "listing", id, true), "gallery_small", image(base, "listing", id, true),
                                        "medium", image(base, "listing", id, false), "image_desktop", image(base, "listing", id, false))));
                    }
                    break;
                case "location_tree":
                case "location":
                    for (Location x : inc.equals("location") ? List.of(s.location(l.locationId)) : s.chain(l.locationId)) res.add(location(x));
                    break;
                case "agent": {
                    Store.User u = s.userByAgent(l.agentId);
                    if (u == null) break;
                    res.add(obj("type", "agent", "id", String.valueOf(l.agentId), "attributes", obj("name", u.name, "phone", u.phone,
                            "user_id", u.id, "phone_is_mobile", u.phone != null && u.phone.matches("\\+9715\\d{8}"), "position", null, "languages", u.languages),
                            "links", obj("image_desktop", image(base, "user", u.id, false), "thumb", image(base, "user", u.id, true))));
                    break;
                }
                case "broker": {
                    Store.User u = s.userByAgent(l.agentId);
                    Store.Client c = u == null ? null : s.client(u.clientId);
                    if (c == null) break;
                    res.add(obj("type", "broker", "id", String.valueOf(c.id), "attributes", obj("name", c.name,
                            "address", s.chainNames(c.locationId).stream().collect(Collectors.joining(", ")))));
                    break;
                }
                case "amenities":
                    for (Store.Amenity a : s.amenities) {
                        if (l.amenities.contains(a.id)) res.add(obj("type", "amenity", "id", String.valueOf(a.id), "attributes",
                                obj("name", "ar".equals(locale) && a.nameSecondary != null ? a.nameSecondary : a.name, "short_key", a.shortKey)));
                    }
                    break;
                default:
                    break;
            }
        }
        for (Map<String, Object> x : res) out.put(x.get("type") + "/" + x.get("id"), x);
    }

    private Map<String, Object> location(Location x) {
        List<Location> chain = s.chain(x.id);
        return obj("type", "location", "id", String.valueOf(x.id), "attributes", obj("name", x.name,
                "path", chain.stream().map(c -> String.valueOf(c.id)).collect(Collectors.joining(".")),
                "path_name", chain.stream().map(c -> c.name).collect(Collectors.joining(", ")),
                "location_type", x.type, "level", chain.size() - 1));
    }

    /** The listing against active listings of its kind in its community (PropertiesApi.marketTrends). */
    private Res marketTrends(Req r) {
        Listing l = s.listing(Integer.parseInt(r.g(2)));
        if (l == null) throw Http.notFound("Property " + r.g(2));
        Map<String, Object> t = properties.marketTrends(l);
        if (t == null) throw Http.fail(404, "Not found", "There are not enough comparable listings for the market trends of property " + l.id);
        long price = ((Number) t.get("price_average")).longValue(), area = ((Number) t.get("area_average")).longValue();
        Object bedrooms = t.get("bedrooms");
        return Http.ok(obj("data", obj("id", String.valueOf(l.id), "type", "market_trends", "attributes", obj(
                "graph", obj("min_value", (int) (Math.min(price, l.price) * 9 / 10 / 1000 * 1000), "axis_title", "Price (" + s.settings.currency + ")"),
                "investors", obj("price_unit", s.settings.currency, "average_price_per_area", area == 0 ? 0 : Math.round((double) price / area),
                        "average_area", area, "average_price", price, "location_id", t.get("location_id")),
                "overview", obj("location_id", t.get("location_id"), "location_name", t.get("location_name"),
                        "bedrooms", bedrooms == null ? 0 : bedrooms, "property_type", t.get("property_type"),
                        "cheaper", t.get("asking_cheaper"), "smaller", t.get("smaller"), "equal", t.get("asking_equal"), "size_equal", t.get("size_equal"),
                        "price_difference", t.get("asking_price_difference"), "area_difference", t.get("area_difference"),
                        "price_average", price, "area_average", area)))));
    }

    /** The contact-agent email: stored as an email lead of the listing, unread. */
    private Res emailLead(Req r) {
        Listing l = s.listing(Integer.parseInt(r.g(2)));
        if (l == null) throw Http.notFound("Property " + r.g(2));
        JsonObject a = r.attributes();
        String name = Json.str(a, "name"), email = Json.str(a, "email"), phone = Json.str(a, "phone"), message = Json.str(a, "message");
        if (name == null || name.isBlank()) throw Http.fail(422, "Invalid attribute", "name is required");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.fail(422, "Invalid attribute", "email must be a valid email address");
        if (message == null || message.isBlank()) throw Http.fail(422, "Invalid attribute", "message is required");
        Store.EmailLead e = new Store.EmailLead();
        e.id = s.nextId();
        e.propertyId = l.id;
        e.name = name.trim();
        e.email = email.trim();
        e.phone = phone == null ? "" : phone.trim();
        e.message = message.trim();
        e.comment = "";
        e.at = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        s.emailLeads.add(e);
        return Http.json(201, obj("data", obj("type", "email_lead", "id", String.valueOf(e.id),
                "attributes", obj("name", e.name, "email", e.email, "phone", e.phone, "message", e.message, "datetime", Json.dateTime(e.at)),
                "relationships", obj("property", obj("data", Json.ref("property", l.id))))));
    }

    // ---- search

    private Res search(Req r) {
        Predicate<Listing> p = l -> true;
        Integer category = r.qn("filter[category_id]") == null ? null : r.qi("filter[category_id]", 0);
        if (category != null) p = p.and(l -> Store.same(l.category, category));
        Set<Integer> locations = ints(r, "filter[locations_ids]");
        if (!locations.isEmpty()) p = p.and(l -> locations.stream().anyMatch(id -> s.within(l.locationId, id)));
        Set<Integer> types = ints(r, "filter[property_type_id]");
        if (!types.isEmpty()) p = p.and(l -> types.contains(l.propertyTypeId));
        Set<Integer> bedrooms = ints(r, "filter[bedrooms]");
        if (!bedrooms.isEmpty()) p = p.and(l -> l.bedroomId != null && bedrooms.contains(Integer.parseInt(l.bedroomId) - 1));
        Set<Integer> ids = ints(r, "filter[ids]");
        if (r.qn("filter[ids]") != null) p = p.and(l -> ids.contains(l.id));
        if (r.qn("filter[agent_id]") != null) p = p.and(l -> l.agentId == r.qi("filter[agent_id]", 0));
        if (r.qn("filter[broker_id]") != null) p = p.and(l -> s.userByAgent(l.agentId) != null && s.userByAgent(l.agentId).clientId == r.qi("filter[broker_id]", 0));
        if (r.qn("filter[amenities]") != null) {
            List<String> keys = Arrays.asList(r.qn("filter[amenities]").split(","));
            p = p.and(l -> keys.stream().allMatch(k -> s.amenities.stream().anyMatch(a -> l.amenities.contains(a.id)
                    && (a.shortKey.equalsIgnoreCase(k.trim()) || String.valueOf(a.id).equals(k.trim())))));
        }
        p = p.and(range(r, "price", l -> (double) l.price)).and(range(r, "area", l -> (double) l.area));
        if (r.qn("filter[furnished]") != null) {
            String f = Map.of("1", "yes", "2", "no", "3", "partly").get(r.qn("filter[furnished]"));
            if (f == null) throw Http.fail(400, "Bad request", "filter[furnished] must be 1 (furnished), 2 (unfurnished) or 3 (partly)");
            p = p.and(l -> f.equals(l.furnished));
        }
        if (r.qn("filter[price_type]") != null) {
            p = p.and(l -> s.category(Integer.parseInt(l.category)) != null && r.qn("filter[price_type]").equals(s.category(Integer.parseInt(l.category)).priceType));
        }
        if (r.qn("filter[radius]") != null) {
            double lat = number(r, "filter[coordinates][lat]"), lon = number(r, "filter[coordinates][lon]"), km = number(r, "filter[radius]");
            p = p.and(l -> distanceKm(lat, lon, l.latitude, l.longitude) <= km);
        }
        List<Listing> all = s.listings.stream().filter(p).sorted(order(r.qn("sort"))).collect(Collectors.toList());
        int perPage = r.qi("page[limit]", 20), page = r.qi("page[number]", 1);
        if (perPage < 1 || perPage > 100) throw Http.fail(400, "Bad request", "page[limit] must be between 1 and 100");
        if (page < 1) throw Http.fail(400, "Bad request", "page[number] starts at 1");
        List<Listing> slice = all.subList(Math.min(all.size(), (page - 1) * perPage), Math.min(all.size(), page * perPage));
        Map<String, Object> included = new LinkedHashMap<>();
        List<Object> refs = new ArrayList<>();
        for (Listing l : slice) {
            refs.add(Json.ref("property", l.id));
            included.put("property/" + l.id, resource(l, r.g(1), r.base));
        }
        for (Listing l : slice) include(l, Arrays.asList("property_images", "location_tree"), included, r.g(1), r.base);
        return Http.ok(obj("data", obj("type", "search", "id", "search", "relationships", obj("properties", obj(
                "meta", obj("total_count", all.size(), "page_count", (all.size() + perPage - 1) / perPage, "page", page, "per_page", perPage),
                "data", refs))), "included", new ArrayList<>(included.values())));
    }

    private static Set<Integer> ints(Req r, String key) {
        Set<Integer> out = new HashSet<>();
        if (r.qn(key) == null) return out;
        for (String v : r.qn(key).split(",")) {
            if (!v.trim().matches("\\d+")) throw Http.fail(400, "Bad request", key + " must hold comma-separated numbers");
            out.add(Integer.parseInt(v.trim()));
        }
        return out;
    }

    private static double number(Req r, String key) {
        try {
            return Double.parseDouble(r.qn(key));
        } catch (NullPointerException | NumberFormatException e) {
            throw Http.fail(400, "Bad request", key + " must be a number");
        }
    }

    private static Predicate<Listing> range(Req r, String name, java.util.function.ToDoubleFunction<Listing> value) {
        Double min = r.qn("filter[" + name + "][min]") == null ? null : number(r, "filter[" + name + "][min]");
        Double max = r.qn("filter[" + name + "][max]") == null ? null : number(r, "filter[" + name + "][max]");
        return l -> (min == null || value.applyAsDouble(l) >= min) && (max == null || value.applyAsDouble(l) <= max);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** featured (default): premium, featured, standard, newest first; mr newest; pl/ph price; ba/bd bedrooms. */
    private static Comparator<Listing> order(String sort) {
        Comparator<Listing> newest = Comparator.comparing((Listing l) -> l.published).reversed();
        Comparator<Listing> beds = Comparator.comparingInt(l -> l.bedroomId == null ? 0 : Integer.parseInt(l.bedroomId));
        switch (sort == null ? "featured" : sort) {
            case "featured": return Comparator.comparingInt((Listing l) -> Arrays.asList("premium", "featured").indexOf(l.level) < 0 ? 2
                    : Arrays.asList("premium", "featured").indexOf(l.level)).thenComparing(newest);
            case "mr": case "nd": return newest;
            case "pl": case "price": return Comparator.comparingLong((Listing l) -> l.price).thenComparing(newest);
            case "ph": case "-price": return Comparator.comparingLong((Listing l) -> -l.price).thenComparing(newest);
            case "ba": case "bedrooms": return beds.thenComparing(newest);
            case "bd": case "-bedrooms": return beds.reversed().thenComparing(newest);
            default: throw Http.fail(400, "Bad request", "Cannot sort by " + sort + "; use featured, mr, pl, ph, ba or bd");
        }
    }

    // ---- saved properties of the token's subject

    private Map<Integer, Instant> savedOf(Req r) {
        return saved.computeIfAbsent(Json.str(r.claims, "type") + ":" + Json.str(r.claims, "sub"), k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> savedItem(int propertyId, Instant at) {
        return obj("type", "saved_property", "id", String.valueOf(propertyId), "attributes", obj("property_id", propertyId,
                "date_insert", obj("date", SAVED_AT.format(at), "timezone_type", "3", "timezone", "UTC")));
    }

    private Res savedList(Req r) {
        List<Object> data = new ArrayList<>();
        savedOf(r).forEach((id, at) -> {
            if (s.listing(id) != null) data.add(savedItem(id, at));
        });
        return Http.ok(obj("data", data, "meta", obj("total", data.size())));
    }

    private Res save(Req r) {
        Integer id = Json.integer(r.attributes(), "property_id");
        if (id == null) throw Http.fail(422, "Invalid attribute", "property_id is required");
        if (s.listing(id) == null) throw Http.notFound("Property " + id);
        Map<Integer, Instant> mine = savedOf(r);
        boolean created = !mine.containsKey(id);
        if (created) mine.put(id, Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS));
        return Http.json(created ? 201 : 200, obj("data", savedItem(id, mine.get(id))));
    }

    private Res unsave(Req r) {
        int id = Integer.parseInt(r.g(1));
        if (savedOf(r).remove(id) == null) throw Http.notFound("Saved property " + id);
        return Http.noContent();
    }
}
