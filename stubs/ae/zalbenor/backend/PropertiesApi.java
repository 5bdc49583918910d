/* Stand-in for the app's backend, which cannot be had here: listings (list with location,
 * verification and live-viewing filters and sparse fieldsets, detail with all includes),
 * verification upload and submission, the marketing report PDF, location search, the public
 * "lite" property lookup, and the listing pictures, uploads and listing pages this server serves. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.Listing;
import ae.zalbenor.backend.Store.LiveViewing;
import ae.zalbenor.backend.Store.Location;
import ae.zalbenor.backend.Store.Transaction;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import static ae.zalbenor.backend.Json.obj;
import static ae.zalbenor.backend.Json.ref;

final class PropertiesApi {
    private static final String A = "manager/manager-api/";
    static final List<String> RELATIONSHIPS = Arrays.asList("bedroom", "bathroom", "amenities", "images", "defaultImage",
            "live_viewing", "archive_live_viewings", "property_rank", "property_verification", "marketingInfo", "video");
    static final List<String> VERIFICATION_STATUSES = Arrays.asList("pending", "rejected", "expired", "approved", "never_verified");
    private final Store s;
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    PropertiesApi(Store s) {
        this.s = s;
    }

    void routes(BackendServer srv) {
        srv.on("GET", A + "properties", Auth.MANAGER, this::list);
        srv.on("GET", A + "properties/(\\d+)", Auth.MANAGER, this::detail);
        srv.on("POST", A + "upload", Auth.MANAGER, this::upload);
        srv.on("PATCH", A + "properties/(\\d+)/verified", Auth.MANAGER, this::submitVerification);
        srv.on("GET", A + "property-verification", Auth.MANAGER, this::verifications);
        srv.on("POST", A + "properties/(\\d+)/marketing-report-pdf/report\\.pdf", Auth.MANAGER, this::report);
        srv.on("GET", "([a-z]{2})/api/location", Auth.NONE, this::searchLocations);
        srv.on("GET", "([a-z]{2})/api/property", Auth.NONE, this::liteProperties);
        srv.on("GET", "listing/(\\d+)", Auth.NONE, this::listingPage);
        srv.on("GET", "images/(listing|user|video|floorplan)-(\\d+)(-small|-large)?\\.png", Auth.NONE, this::picture);
        srv.on("GET", "uploads/([A-Za-z0-9_-]+\\.[A-Za-z0-9]+)", Auth.NONE, r -> {
            Store.Upload u = s.uploads.get(r.g(1));
            if (u == null || u.expires.isBefore(Instant.now())) throw Http.notFound("Upload " + r.g(1));
            return Http.bytes(u.mimeType, u.bytes);
        });
    }

    // ---- listings

    private Res list(Req r) {
        List<Integer> locations = new ArrayList<>();
        if (r.qn("filter[location_ids]") != null) {
            for (String id : r.qn("filter[location_ids]").split(",")) {
                if (!id.trim().matches("\\d+")) throw Http.fail(400, "Bad request", "filter[location_ids] must hold location ids");
                locations.add(Integer.parseInt(id.trim()));
            }
        }
        Set<String> statuses = new HashSet<>(r.qs("filter[property_verification.status][]"));
        statuses.addAll(r.qs("filter[property_verification.status]"));
        statuses.remove("");
        for (String st : statuses) {
            if (!VERIFICATION_STATUSES.contains(st)) throw Http.fail(400, "Bad request", "Unknown verification status " + st);
        }
        Set<String> live = r.qn("filter[live_viewing_statuses]") == null ? null
                : new HashSet<>(Arrays.asList(r.qn("filter[live_viewing_statuses]").split(",")));
        List<Listing> all = s.listings.stream()
                .filter(l -> s.sees(r.user, l))
                .filter(l -> locations.isEmpty() || locations.stream().anyMatch(id -> s.within(l.locationId, id)))
                .filter(l -> statuses.isEmpty() || statuses.contains(s.verificationStatus(l)))
                .filter(l -> live == null || (s.currentViewing(l.id) != null && live.contains(s.currentViewing(l.id).status)))
                .sorted(LeadsApi.sort(r.qn("sort"), "-id", Map.of("id", (Function<Listing, Comparable>) l -> l.id,
                        "price", l -> l.price, "insert_date", l -> l.inserted, "date_published", l -> l.published)))
                .collect(Collectors.toList());
        List<String> rels = relationshipsAsked(r);
        Set<String> fields = r.qn("fields[property]") == null ? null : new HashSet<>(Arrays.asList(r.qn("fields[property]").split(",")));
        List<Object> data = new ArrayList<>();
        Map<String, Object> included = new LinkedHashMap<>();
        for (Listing l : Http.page(r, all, 20)) {
            data.add(resource(l, rels, fields, r.base));
            include(l, rels, included, r.base);
        }
        return Http.ok(obj("data", data, "included", new ArrayList<>(included.values()), "meta", obj("total", all.size())));
    }

    private Res detail(Req r) {
        Listing l = s.visibleListing(r.user, Integer.parseInt(r.g(1)));
        List<String> rels = relationshipsAsked(r);
        Map<String, Object> included = new LinkedHashMap<>();
        include(l, rels, included, r.base);
        Map<String, Object> res = resource(l, rels, null, r.base);
        return Http.ok(obj("data", res, "included", new ArrayList<>(included.values()), "meta", res.get("meta")));
    }

    /** The top-level relationship names of the include parameter (null when absent: all). */
    private static List<String> relationshipsAsked(Req r) {
        if (r.qn("include") == null) return null;
        List<String> out = new ArrayList<>();
        for (String i : r.qn("include").split(",")) {
            String top = i.trim().split("\\.")[0];
            if (!RELATIONSHIPS.contains(top)) throw Http.fail(400, "Bad request", "Unknown include " + i);
            if (!out.contains(top)) out.add(top);
        }
        return out;
    }

    /** A property resource. rels: relationships to link (null: all); fields: sparse attributes (null: all). */
    Map<String, Object> resource(Listing l, List<String> rels, Set<String> fields, String base) {
        Store.PropertyType type = s.propertyType(l.propertyTypeId);
        Map<String, Object> attrs = obj("reference", l.reference, "cheque", l.cheque, "completion_status", l.completionStatus,
                "insert_date", Json.dateTime(l.inserted), "date_published", Json.dateTime(l.published), "furnished", l.furnished,
                "title_primary", l.title, "description_primary", l.description, "area", l.area, "image_num_default", 0,
                "latitude", String.valueOf(l.latitude), "longitude", String.valueOf(l.longitude), "level", l.level,
                "verified", "approved".equals(s.verificationStatus(l)), "premium", "premium".equals(l.level), "featured", "featured".equals(l.level));
        if (fields != null) attrs.keySet().retainAll(fields);
        Map<String, Object> relationships = new LinkedHashMap<>();
        for (String rel : RELATIONSHIPS) {
            if (rels != null && !rels.contains(rel) && (fields == null || !fields.contains(rel))) continue;
            Object linkage = linkage(l, rel);
            if (linkage != null) relationships.put(rel, obj("data", linkage == NONE ? null : linkage));
        }
        String verification = s.verificationStatus(l);
        return obj("type", "property", "id", String.valueOf(l.id), "attributes", attrs,
                "links", obj("url", base + "/listing/" + l.id, "image_detail", imageUrl(base, l.id * 100 + 1, false),
                        "image_mobile_listing", imageUrl(base, l.id * 100 + 1, true)),
                "meta", obj("type", type.name, "price", obj("type", s.settings.currency, "value", l.price),
                        "location", s.chainNames(l.locationId), "category", l.category,
                        "property_info", obj("verification_available", s.settings.verificationEnabled
                                && Arrays.asList("never_verified", "rejected", "expired").contains(verification))),
                "relationships", relationships);
    }

    private static final Object NONE = new Object();

    /** Relationship data: a ref, a list, NONE for "data": null, or null to leave the key out. */
    private Object linkage(Listing l, String rel) {
        switch (rel) {
            case "bedroom": return l.bedroomId == null ? NONE : ref("bedroom", l.bedroomId);
            case "bathroom": return l.bathroomId == null ? NONE : ref("bathroom", l.bathroomId);
            case "amenities": return l.amenities.stream().map(id -> ref("amenity", id)).collect(Collectors.toList());
            case "images": return imageIds(l).stream().map(id -> ref("property_image", id)).collect(Collectors.toList());
            case "defaultImage": return ref("property_image", l.id * 100 + 1);
            case "live_viewing": {
                LiveViewing v = s.currentViewing(l.id);
                return v == null ? null : ref("live_viewing", v.id); // no key at all: the app dereferences data
            }
            case "archive_live_viewings": return archived(l).stream().map(v -> ref("live_viewing", v.id)).collect(Collectors.toList());
            case "property_rank": return l.qualityScore == null ? NONE : ref("property_rank", l.id);
            case "property_verification": return l.verification == null ? NONE : ref("property_verification", l.verification.id);
            case "marketingInfo": return l.marketing == null ? NONE : ref("property_marketing_info", l.id);
            case "video": return l.video == null ? NONE : ref("video_url", l.id);
            default: return null;
        }
    }

    private List<LiveViewing> archived(Listing l) {
        return s.viewingsOf(l.id).stream().filter(v -> !Store.ACTIVE_VIEWING.contains(v.status)).collect(Collectors.toList());
    }

    private static List<Integer> imageIds(Listing l) {
        List<Integer> ids = new ArrayList<>();
        for (int n = 1; n <= l.imageCount; n++) ids.add(l.id * 100 + n);
        return ids;
    }

    private static String imageUrl(String base, int imageId, boolean small) {
        return base + "/images/listing-" + imageId + (small ? "-small" : "") + ".png";
    }

    /** Adds the resources of the asked relationships to included (keyed type/id, so no duplicates). */
    void include(Listing l, List<String> rels, Map<String, Object> included, String base) {
        for (String rel : rels == null ? RELATIONSHIPS : rels) {
            List<Map<String, Object>> res = new ArrayList<>();
            switch (rel) {
                case "bedroom":
                    if (l.bedroomId != null) res.add(obj("type", "bedroom", "id", l.bedroomId, "attributes", obj("name", Store.bedroomName(l.bedroomId))));
                    break;
                case "bathroom":
                    if (l.bathroomId != null) res.add(obj("type", "bathroom", "id", l.bathroomId, "attributes", obj("name", Store.bathroomName(l.bathroomId))));
                    break;
                case "amenities":
                    for (Store.Amenity a : s.amenities) {
                        if (l.amenities.contains(a.id)) res.add(obj("type", "amenity", "id", String.valueOf(a.id), "attributes", obj("name", a.name, "short_key", a.shortKey)));
                    }
                    break;
                case "images":
                case "defaultImage":
                    for (int id : rel.equals("images") ? imageIds(l) : List.of(l.id * 100 + 1)) {
                        res.add(obj("type", "property_image", "id", String.valueOf(id),
                                "links", obj("image_detail", imageUrl(base, id, false), "image_mobile_listing", imageUrl(base, id, true))));
                    }
                    break;
                case "live_viewing":
                    if (s.currentViewing(l.id) != null) res.add(viewing(s.currentViewing(l.id)));
                    break;
                case "archive_live_viewings":
                    for (LiveViewing v : archived(l)) res.add(viewing(v));
                    break;
                case "property_rank":
                    if (l.qualityScore != null) res.add(obj("type", "property_rank", "id", String.valueOf(l.id), "attributes", obj("quality_score", l.qualityScore)));
                    break;
                case "property_verification":
                    if (l.verification != null) res.add(verification(l.verification.id, l));
                    break;
                case "marketingInfo":
                    if (l.marketing != null) {
                        Map<String, Object> attrs = obj("suggested_listing_status", l.marketing.suggestedListingStatus,
                                "suggested_listing_status_boost", l.marketing.suggestedListingStatusBoost);
                        Map<String, Object> trends = marketTrends(l);
                        if (trends != null) attrs.put("market_trends_overview", trends);
                        res.add(obj("type", "property_marketing_info", "id", String.valueOf(l.id), "attributes", attrs));
                    }
                    break;
                case "video":
                    if (l.video != null) {
                        String key = l.video.url.replaceAll(".*[?&]v=([^&]+).*", "$1");
                        res.add(obj("type", "video_url", "id", String.valueOf(l.id), "attributes", obj("url", l.video.url,
                                "thumbnail_url", base + "/images/video-" + l.id + ".png", "type", l.video.type,
                                "publication_date", Json.dateTime(l.video.published), "name", key)));
                    }
                    break;
                default:
                    break;
            }
            for (Map<String, Object> x : res) included.put(x.get("type") + "/" + x.get("id"), x);
        }
    }

    static Map<String, Object> viewing(LiveViewing v) {
        return obj("type", "live_viewing", "id", String.valueOf(v.id), "attributes", obj("status", v.status,
                "start_date", Json.dateTime(v.start), "broadcast_id", v.broadcastId, "title", v.title, "description", v.description));
    }

    private Map<String, Object> verification(Object id, Listing l) {
        Store.Verification v = l.verification;
        return obj("type", "property_verification", "id", String.valueOf(id),
                "attributes", obj("status", v.status, "reason", v.reason, "submission_date", Json.dateTime(v.submitted)),
                "relationships", obj("property", obj("data", ref("property", l.id))));
    }

    /** Asking price and size against active listings of the same kind in the listing's community. */
    Map<String, Object> marketTrends(Listing l) {
        List<Location> chain = s.chain(l.locationId);
        Location area = chain.size() > 1 ? chain.get(1) : chain.get(0);
        List<Transaction> similar = s.transactions.stream().filter(t -> t.source.equals("active_listings")
                && Store.same(t.offeringTypeId, l.category) && t.propertyTypeId == l.propertyTypeId && s.within(t.locationId, area.id))
                .collect(Collectors.toList());
        List<Transaction> sameBeds = similar.stream().filter(t -> Store.same(t.bedroomId, l.bedroomId)).collect(Collectors.toList());
        if (!sameBeds.isEmpty()) similar = sameBeds;
        if (similar.isEmpty()) return null;
        double price = similar.stream().mapToLong(t -> t.price).average().orElse(0);
        double size = similar.stream().mapToInt(t -> t.size).average().orElse(0);
        float priceDiff = Math.round((l.price - price) / price * 1000) / 10f;
        float areaDiff = Math.round((l.area - size) / size * 1000) / 10f;
        return obj("location_name", area.name, "location_id", area.id, "property_type", s.propertyType(l.propertyTypeId).name,
                "bedrooms", l.bedroomId == null ? null : Integer.parseInt(l.bedroomId) - 1,
                "price_average", Math.round(price), "area_average", Math.round(size),
                "asking_price_difference", priceDiff, "area_difference", areaDiff,
                "asking_cheaper", priceDiff < 0, "asking_equal", Math.abs(priceDiff) < 1, "smaller", areaDiff < 0, "size_equal", Math.abs(areaDiff) < 1);
    }

    // ---- verification

    private Res upload(Req r) {
        String type = r.header("content-type");
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data") || !type.contains("boundary=")) {
            throw Http.fail(415, "Unsupported media type", "Send the document as multipart/form-data with a part named file");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        Multipart.Part part = Multipart.parse(r.body, boundary).stream().filter(p -> "file".equals(p.name)).findFirst()
                .orElseThrow(() -> Http.fail(422, "Invalid upload", "The request has no part named file"));
        if (part.data.length == 0) throw Http.fail(422, "Invalid upload", "The file is empty");
        if (part.data.length > 10 * 1024 * 1024) throw Http.fail(413, "File too large", "Documents must be at most 10 MB");
        String mime = part.contentType == null ? "application/octet-stream" : part.contentType.toLowerCase();
        if (!mime.startsWith("image/") && !mime.equals("application/pdf")) {
            throw Http.fail(415, "Unsupported media type", "Only images and PDF documents can be uploaded, not " + mime);
        }
        String fileName = part.fileName == null ? "document" : part.fileName;
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "") : "bin";
        Store.Upload u = new Store.Upload();
        u.name = Jwt.random(12) + "." + (ext.isEmpty() ? "bin" : ext.toLowerCase());
        u.fileName = fileName;
        u.mimeType = mime;
        u.userId = r.user.id;
        u.bytes = part.data;
        u.expires = Instant.now().plus(Duration.ofDays(s.settings.uploadTtlDays)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        s.uploads.put(u.name, u);
        return Http.json(201, obj("data", obj("type", "upload", "id", u.name, "attributes", obj("expiration_date", Json.dateTime(u.expires),
                "file_name", u.fileName, "mime_type", u.mimeType, "size", u.bytes.length)),
                "links", obj("link", u.name, "full_link", r.base + "/uploads/" + u.name)));
    }

    private Res submitVerification(Req r) {
        Listing l = s.visibleListing(r.user, Integer.parseInt(r.g(1)));
        JsonObject data = Json.obj(r.json(), "data");
        String bodyId = Json.str(data, "id");
        if (bodyId != null && !Store.same(bodyId, l.id)) throw Http.fail(409, "Conflict", "data.id does not match the property in the path");
        if (!s.settings.verificationEnabled) throw Http.fail(403, "Forbidden", "Document submission is disabled");
        String status = s.verificationStatus(l);
        if (status.equals("pending") || status.equals("approved")) throw Http.fail(409, "Conflict", "The property verification is already " + status);
        JsonObject a = r.attributes();
        Map<String, List<String>> docs = new LinkedHashMap<>();
        int count = 0;
        for (String kind : Arrays.asList("authorization", "identification", "ownership", "others")) {
            List<String> names = Json.strings(a, kind);
            for (String n : names) {
                Store.Upload u = s.uploads.get(n);
                if (u == null || u.userId != r.user.id || u.expires.isBefore(Instant.now())) {
                    throw Http.fail(422, "Invalid document", "The document " + n + " is unknown or has expired; upload it again");
                }
            }
            docs.put(kind, names);
            count += names.size();
        }
        if (count == 0) throw Http.fail(422, "Invalid document", "Attach at least one document");
        Store.Verification v = l.verification == null ? new Store.Verification() : l.verification;
        if (l.verification == null) v.id = s.nextId();
        v.status = "pending";
        v.reason = null;
        v.submitted = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        v.documents = docs;
        l.verification = v;
        return Http.ok(obj("data", verification(v.id, l)));
    }

    private Res verifications(Req r) {
        String broker = r.qn("filter[broker_id]");
        if (broker != null && !Store.same(broker, s.broker.id)) throw Http.fail(403, "Forbidden", "You cannot read the verifications of broker " + broker);
        List<Object> data = new ArrayList<>();
        for (Listing l : s.listings) {
            if (s.sees(r.user, l) && l.verification != null) data.add(verification(l.id, l)); // id: the property, as the app reads it
        }
        return Http.ok(obj("data", data, "meta", obj("total", data.size())));
    }

    // ---- report

    private Res report(Req r) {
        Listing l = s.visibleListing(r.user, Integer.parseInt(r.g(1)));
        JsonObject a = r.attributes();
        Integer leads = Json.integer(a, "qualified_leads"), viewings = Json.integer(a, "viewings"), offers = Json.integer(a, "offers");
        for (Integer n : Arrays.asList(leads, viewings, offers)) {
            if (n != null && n < 0) throw Http.fail(422, "Invalid attribute", "Counts cannot be negative");
        }
        boolean trends = Boolean.TRUE.equals(Json.bool(a, "trends")), recommendations = Boolean.TRUE.equals(Json.bool(a, "recommendations"));
        String notes = Json.str(a, "notes");
        long emails = s.emailLeads.stream().filter(e -> e.propertyId == l.id).count();
        List<String> lines = new ArrayList<>(Arrays.asList(
                l.title,
                "Reference: " + l.reference,
                "Price: " + s.priceText(l),
                "Location: " + String.join(", ", s.chainNames(l.locationId)),
                "Type: " + s.propertyType(l.propertyTypeId).name + (l.bedroomId == null ? "" : ", " + Store.bedroomName(l.bedroomId)) + ", " + l.area + " sqft",
                "Listing level: " + Store.capitalize(l.level) + ", quality score " + (l.qualityScore == null ? "n/a" : l.qualityScore),
                "Agent: " + s.userByAgent(l.agentId).name + " (" + s.client(s.userByAgent(l.agentId).clientId).name + ")",
                "Generated: " + Json.dateTime(Instant.now()),
                "",
                "Report options",
                "  Market trends: " + (trends ? "yes" : "no"),
                "  Recommendations: " + (recommendations ? "yes" : "no"),
                "  Qualified leads: " + (leads == null ? "-" : leads),
                "  Viewings: " + (viewings == null ? "-" : viewings),
                "  Offers: " + (offers == null ? "-" : offers),
                "  Notes: " + (notes == null || notes.isBlank() ? "-" : notes.trim()),
                "",
                "Activity",
                "  Email leads received: " + emails));
        if (trends) {
            Map<String, Object> t = marketTrends(l);
            lines.add(t == null ? "  Market trends: not enough comparable listings"
                    : "  Asking price vs " + t.get("location_name") + " average: " + signed(t.get("asking_price_difference"))
                    + "%, size: " + signed(t.get("area_difference")) + "%");
        }
        if (recommendations && l.marketing != null) {
            lines.add("  Suggested listing level: " + Store.capitalize(l.marketing.suggestedListingStatus)
                    + " (expected boost x" + l.marketing.suggestedListingStatusBoost + ")");
        }
        byte[] pdf = Pdf.document("Marketing report - " + l.reference, lines);
        String name = r.header("download-identifier") == null ? l.id + ".pdf" : r.header("download-identifier").replaceAll("[^A-Za-z0-9._-]", "_");
        return Http.bytes("application/octet-stream", pdf).header("Content-Disposition", "attachment; filename=\"" + name + "\"");
    }

    private static String signed(Object n) {
        float f = ((Number) n).floatValue();
        return (f > 0 ? "+" : "") + f;
    }

    // ---- public endpoints

    /** Location search: the free-text parameter may have any of the usual names. */
    private Res searchLocations(Req r) {
        String text = null;
        for (String k : Arrays.asList("filter[name]", "filter[query]", "filter[search]", "filter[text]", "filter[keyword]",
                "q", "query", "search", "term", "text", "name", "keyword")) {
            if (r.qn(k) != null) {
                text = r.qn(k);
                break;
            }
        }
        if (text == null) { // any other parameter that carries words
            for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
                String k = e.getKey().toLowerCase();
                String v = e.getValue().isEmpty() ? "" : e.getValue().get(0).trim();
                if (!k.matches(".*(page|limit|type|include|sort|lang|locale|id).*") && !v.isEmpty() && !v.matches("[\\d,]+")) {
                    text = v;
                    break;
                }
            }
        }
        String needle = text == null ? "" : text.toLowerCase();
        Set<String> types = new HashSet<>();
        Set<String> ids = new HashSet<>();
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (k.contains("type")) for (String v : e.getValue()) if (!v.isBlank()) types.addAll(Arrays.asList(v.split(",")));
            if (k.equals("filter[ids]") || k.equals("filter[id]")) for (String v : e.getValue()) ids.addAll(Arrays.asList(v.split(",")));
        }
        int limit = r.qn("page[limit]") != null ? r.qi("page[limit]", 20) : r.qi("limit", 20);
        List<Object> data = new ArrayList<>();
        s.locations.stream()
                .filter(l -> l.name.toLowerCase().contains(needle))
                .filter(l -> types.isEmpty() || types.contains(l.type))
                .filter(l -> ids.isEmpty() || ids.contains(String.valueOf(l.id)))
                .sorted(Comparator.comparing((Location l) -> !l.name.toLowerCase().startsWith(needle)).thenComparing(l -> s.chain(l.id).size()).thenComparing(l -> l.name))
                .limit(Math.max(1, limit))
                .forEach(l -> data.add(obj("type", "location", "id", String.valueOf(l.id), "attributes", obj("name", l.name,
                        "path_name", String.join(", ", s.chainNames(l.id)), "location_type", l.type, "level", s.chain(l.id).size() - 1))));
        return Http.ok(obj("data", data, "meta", obj("total", data.size())));
    }

    Res liteProperties(Req r) {
        List<Object> data = new ArrayList<>();
        String ids = r.qn("filter[ids]");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Listing l = id.trim().matches("\\d+") ? s.listing(Integer.parseInt(id.trim())) : null;
            if (l == null) continue;
            List<String> names = s.chainNames(l.locationId);
            data.add(obj("type", "property", "id", String.valueOf(l.id),
                    "attributes", obj("name", l.title, "bedroom_name", Store.bedroomName(l.bedroomId), "bathroom_name", Store.bathroomName(l.bathroomId),
                            "listing_level_label", Store.capitalize(l.level), "location_tree_path", String.join(", ", names)),
                    "links", obj("image_property_medium", imageUrl(r.base, l.id * 100 + 1, false), "image_property_small", imageUrl(r.base, l.id * 100 + 1, true)),
                    "meta", obj("price_text", s.priceText(l), "subtitle", s.propertyType(l.propertyTypeId).name + " in " + names.get(names.size() - 1))));
        }
        return Http.ok(obj("data", data));
    }

    private Res listingPage(Req r) {
        Listing l = s.listing(Integer.parseInt(r.g(1)));
        if (l == null) return Http.html(404, "<!doctype html><title>Not found</title><p>No such listing.</p>");
        return Http.html(200, "<!doctype html><meta name=viewport content='width=device-width'><title>" + esc(l.title) + "</title>"
                + "<h1>" + esc(l.title) + "</h1><p>" + esc(s.priceText(l)) + " &middot; " + esc(String.join(", ", s.chainNames(l.locationId)))
                + "</p><img src='/images/listing-" + (l.id * 100 + 1) + ".png' alt=''><p>" + esc(l.description) + "</p><p>Ref. " + esc(l.reference) + "</p>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private Res picture(Req r) {
        String kind = r.g(1), size = r.g(3) == null ? "" : r.g(3);
        int id = Integer.parseInt(r.g(2));
        boolean exists;
        switch (kind) {
            case "listing": {
                Listing l = s.listing(id / 100);
                exists = l != null && id % 100 >= 1 && id % 100 <= l.imageCount;
                break;
            }
            case "user": exists = s.user(id) != null; break;
            case "floorplan": exists = s.listing(id) != null && s.listing(id).floorPlan; break;
            default: exists = s.listing(id) != null && s.listing(id).video != null; break;
        }
        if (!exists) throw Http.notFound("Picture " + kind + "-" + id);
        int w = size.equals("-small") ? 240 : size.equals("-large") ? 512 : kind.equals("user") ? 160 : 480;
        int h = kind.equals("user") ? w : w * 2 / 3;
        byte[] png = pictures.computeIfAbsent(kind + id + size, k -> Media.png(kind, id, w, h));
        return Http.bytes("image/png", png).header("Cache-Control", "max-age=86400");
    }

    /** Just enough multipart/form-data parsing for the document upload. */
    static final class Multipart {
        static final class Part { String name, fileName, contentType; byte[] data; }

        static List<Part> parse(byte[] body, String boundary) {
            List<Part> parts = new ArrayList<>();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headersEnd < 0 || next < 0) break;
                Part p = new Part();
                for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = param(line, "name");
                        p.fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        p.contentType = line.substring(13).trim();
                    }
                }
                int end = next - 2; // the CRLF before the delimiter
                p.data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static String param(String header, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
