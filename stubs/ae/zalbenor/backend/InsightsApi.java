/* Stand-in for the app's backend, which cannot be had here: agent listing performance (computed
 * per day from each listing's seeded daily rates over the asked week), market trends (summary,
 * monthly prices and the transactions list, all computed from the seeded transactions table), and
 * area-specialist products with booking, lead requests and the browser payment page. */
package ae.zalbenor.backend;

import ae.zalbenor.backend.Http.Auth;
import ae.zalbenor.backend.Http.Req;
import ae.zalbenor.backend.Http.Res;
import ae.zalbenor.backend.Store.Listing;
import ae.zalbenor.backend.Store.Product;
import ae.zalbenor.backend.Store.Specialist;
import ae.zalbenor.backend.Store.Transaction;
import ae.zalbenor.backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import static ae.zalbenor.backend.Json.obj;
import static ae.zalbenor.backend.Json.ref;

final class InsightsApi {
    private static final String A = "manager/manager-api/";
    private final Store s;
    private final Jwt jwt;

    InsightsApi(Store s, Jwt jwt) {
        this.s = s;
        this.jwt = jwt;
    }

    void routes(BackendServer srv) {
        srv.on("GET", A + "statistics/agents-listings-performance", Auth.MANAGER, this::performance);
        srv.on("GET", A + "trends/summary", Auth.MANAGER, this::summary);
        srv.on("GET", A + "trends/prices", Auth.MANAGER, this::prices);
        srv.on("GET", A + "trends/transactions", Auth.MANAGER, this::transactions);
        srv.on("GET", A + "products/available_agent_product", Auth.MANAGER, this::products);
        srv.on("POST", A + "area-specialist-bookings", Auth.MANAGER, this::book);
        srv.on("POST", A + "products/agent_product_lead", Auth.MANAGER, this::leadRequest);
        srv.on("GET", "manager/community-expert-payment", Auth.NONE, this::paymentPage);
        srv.on("POST", "manager/community-expert-payment", Auth.NONE, this::paymentPage);
    }

    // ---- performance

    private Res performance(Req r) {
        String agents = r.qn("filter[agents_ids]"), start = r.qn("filter[start_date]"), end = r.qn("filter[end_date]");
        LocalDate from = start == null ? null : Json.parseDate(start), to = end == null ? null : Json.parseDate(end);
        if (from == null || to == null) throw Http.fail(422, "Invalid filter", "filter[start_date] and filter[end_date] must be dates such as 2024-05-01");
        if (to.isBefore(from)) throw Http.fail(422, "Invalid filter", "filter[end_date] is before filter[start_date]");
        if (agents == null) throw Http.fail(422, "Invalid filter", "filter[agents_ids] is required");
        List<Object> data = new ArrayList<>();
        for (String id : agents.split(",")) {
            User agent = id.trim().matches("\\d+") ? s.userByAgent(Integer.parseInt(id.trim())) : null;
            if (agent == null || agent.clientId != r.user.clientId) throw Http.fail(404, "Not found", "Agent " + id + " was not found");
            if (!r.user.admin && agent.id != r.user.id) throw Http.fail(403, "Forbidden", "You can only read your own performance");
            data.add(agentPerformance(agent.agentId, from, to));
        }
        return Http.ok(obj("data", data));
    }

    private Map<String, Object> agentPerformance(int agentId, LocalDate from, LocalDate to) {
        LocalDate today = Json.today();
        Map<String, int[]> levels = new LinkedHashMap<>(); // level -> interests, views, published, search views
        for (String level : List.of("featured", "premium", "standard")) levels.put(level, new int[4]);
        List<Map<String, Object>> perListing = new ArrayList<>();
        for (Listing l : s.listings) {
            if (l.agentId != agentId) continue;
            LocalDate published = l.published.atZone(java.time.ZoneOffset.UTC).toLocalDate();
            if (published.isAfter(to)) continue;
            int[] sums = new int[3];
            for (LocalDate d = from.isBefore(published) ? published : from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
                double f = 0.6 + Math.floorMod(d.toEpochDay() * 7 + l.id * 13L, 9) / 10.0; // steady but not flat
                sums[0] += (int) Math.round(l.stats.interestsPerDay * f);
                sums[1] += (int) Math.round(l.stats.viewsPerDay * f);
                sums[2] += (int) Math.round(l.stats.searchViewsPerDay * f);
            }
            int[] bucket = levels.get(levels.containsKey(l.level) ? l.level : "standard");
            bucket[0] += sums[0];
            bucket[1] += sums[1];
            bucket[2] += 1;
            bucket[3] += sums[2];
            perListing.add(obj("property_id", l.id, "interests", sums[0], "listing_views", sums[1], "search_result_views", sums[2]));
        }
        perListing.sort(Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("listing_views")).reversed()
                .thenComparing(m -> (Integer) m.get("property_id")));
        int top = Math.min(3, (perListing.size() + 1) / 2);
        List<Map<String, Object>> lowest = new ArrayList<>(perListing.subList(top, perListing.size()));
        java.util.Collections.reverse(lowest);
        return obj("type", "agent_listings_performance", "id", String.valueOf(agentId), "attributes", obj("agent_id", agentId,
                "interests", byLevel(levels, 0), "listing_views", byLevel(levels, 1), "published_listings_count", byLevel(levels, 2),
                "search_result_views", byLevel(levels, 3), "top_performing_listings", perListing.subList(0, top),
                "lowest_performing_listings", lowest.subList(0, Math.min(3, lowest.size()))));
    }

    private static Map<String, Object> byLevel(Map<String, int[]> levels, int i) {
        return obj("featured", levels.get("featured")[i], "premium", levels.get("premium")[i], "standard", levels.get("standard")[i]);
    }

    // ---- trends

    /** Transactions matching the common trend filters (the source filter is applied by the list only). */
    private List<Transaction> matching(Req r) {
        String category = r.qn("filter[offering_type_id]"), bedroom = r.qn("filter[bedrooms_id]"), type = r.qn("filter[property_type_id]");
        String completion = r.qn("filter[completion_status]");
        int location = r.qi("filter[location_id]", 0);
        if (completion != null && !List.of("secondary_property", "off_plan").contains(completion)) {
            throw Http.fail(400, "Bad request", "filter[completion_status] must be secondary_property or off_plan");
        }
        return s.transactions.stream()
                .filter(t -> category == null || Store.same(t.offeringTypeId, category))
                .filter(t -> bedroom == null || bedroom.equals("10") || Store.same(t.bedroomId, bedroom))
                .filter(t -> type == null || Store.same(t.propertyTypeId, type))
                .filter(t -> location == 0 || s.within(t.locationId, location))
                .filter(t -> completion == null || completion.equals(t.completionStatus))
                .collect(Collectors.toList());
    }

    private static boolean asking(Transaction t) { return t.source.equals("active_listings"); }

    private Res summary(Req r) {
        List<Transaction> all = matching(r);
        List<Transaction> sold = all.stream().filter(t -> !asking(t)).collect(Collectors.toList());
        List<Transaction> asked = all.stream().filter(InsightsApi::asking).collect(Collectors.toList());
        List<Transaction> perSqft = sold.isEmpty() ? all : sold;
        return Http.ok(obj("data", obj("type", "trend_summary", "id", "1", "attributes", obj(
                "asking_price", stats(asked, t -> (int) t.price), "transaction_price", stats(sold, t -> (int) t.price),
                "price_per_sqft", stats(perSqft, t -> (int) (t.price / t.size)), "count", all.size()))));
    }

    private static Map<String, Object> stats(List<Transaction> ts, ToIntFunction<Transaction> f) {
        if (ts.isEmpty()) return obj("low", 0, "mean", 0, "high", 0);
        return obj("low", ts.stream().mapToInt(f).min().getAsInt(), "mean", (int) Math.round(ts.stream().mapToInt(f).average().getAsDouble()),
                "high", ts.stream().mapToInt(f).max().getAsInt());
    }

    private Res prices(Req r) {
        int months = r.qi("filter[period_months]", 12);
        if (!List.of(3, 6, 12, 24).contains(months)) throw Http.fail(400, "Bad request", "filter[period_months] must be 3, 6, 12 or 24");
        List<Transaction> all = matching(r);
        YearMonth first = YearMonth.from(Json.today()).minusMonths(months - 1);
        List<Object> values = new ArrayList<>();
        for (int k = 0; k < 2; k++) {
            boolean ask = k == 1;
            List<Integer> monthly = new ArrayList<>();
            for (int i = 0; i < months; i++) monthly.add(monthlyMean(all, first.plusMonths(i), ask));
            // months without deals repeat the last known mean (from before the window if needed)
            Integer carry = all.stream().filter(t -> asking(t) == ask && YearMonth.from(t.date).isBefore(first))
                    .max(Comparator.comparing(t -> t.date)).map(t -> monthlyMean(all, YearMonth.from(t.date), ask)).orElse(null);
            if (carry == null) carry = monthly.stream().filter(v -> v != null).findFirst().orElse(0);
            for (int i = 0; i < months; i++) {
                if (monthly.get(i) == null) monthly.set(i, carry);
                carry = monthly.get(i);
            }
            for (int i = 0; i < months; i++) {
                if (k == 0) values.add(obj("date", Json.date(first.plusMonths(i).atDay(1))));
                int v = monthly.get(i), before = i == 0 ? 0 : monthly.get(i - 1);
                float change = before == 0 ? 0f : Math.round((v - before) * 1000f / before) / 10f;
                @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) values.get(i);
                item.put(ask ? "asking_price" : "transaction_price", obj("value", v, "perc_on_previous", change));
            }
        }
        return Http.ok(obj("data", obj("type", "trend_prices", "id", String.valueOf(months), "attributes", obj("values", values))));
    }

    /** Mean price of the month's deals (asking or transacted), or null when there were none. */
    private static Integer monthlyMean(List<Transaction> all, YearMonth m, boolean ask) {
        double mean = all.stream().filter(t -> asking(t) == ask && YearMonth.from(t.date).equals(m)).mapToLong(t -> t.price).average().orElse(-1);
        return mean < 0 ? null : (int) Math.round(mean);
    }

    private Res transactions(Req r) {
        String source = r.qn("filter[source]");
        if (source != null && !List.of("dld_oqood", "active_listings", "rental_contract", "dld_secondary_transfer", "mou").contains(source)) {
            throw Http.fail(400, "Bad request", "Unknown filter[source] " + source);
        }
        List<Transaction> all = matching(r).stream().filter(t -> source == null || source.equals(t.source))
                .sorted(LeadsApi.<Transaction>sort(r.qn("sort"), "-date", Map.of("date", (Function<Transaction, Comparable>) t -> t.date,
                        "price", t -> t.price, "size", t -> t.size, "bedrooms_id", t -> Integer.parseInt(t.bedroomId))).thenComparing(t -> t.id))
                .collect(Collectors.toList());
        List<Object> data = new ArrayList<>();
        Map<Integer, Object> locations = new LinkedHashMap<>();
        for (Transaction t : Http.page(r, all, 20)) {
            data.add(obj("type", "transaction", "id", String.valueOf(t.id),
                    "attributes", obj("date", Json.date(t.date), "price", t.price, "price_sqft", t.price / t.size, "size", t.size, "source", t.source),
                    "relationships", obj("location", obj("data", ref("location", t.locationId)), "bedroom", obj("data", ref("bedroom", t.bedroomId)),
                            "propertyType", obj("data", ref("property_type", t.propertyTypeId)))));
            // Only locations go to included: the app indexes every include by id as a location name.
            locations.put(t.locationId, obj("type", "location", "id", String.valueOf(t.locationId),
                    "attributes", obj("name", s.location(t.locationId).name, "full_path_name", String.join(", ", s.chainNames(t.locationId)))));
        }
        return Http.ok(obj("data", data, "included", new ArrayList<>(locations.values()),
                "meta", obj("total", all.size(), "pagination", obj("total", all.size()))));
    }

    // ---- area specialist

    private boolean booked(Specialist sp) {
        return s.bookings.stream().anyMatch(b -> b.specialistId == sp.id && !b.status.equals("cancelled"));
    }

    private Res products(Req r) {
        List<Object> data = new ArrayList<>();
        Map<String, Object> included = new LinkedHashMap<>();
        for (Product p : s.products) {
            List<Object> refs = new ArrayList<>();
            for (Specialist sp : p.specialists) {
                if (booked(sp) || sp.end.isBefore(Json.today())) continue;
                refs.add(ref("area_specialist", sp.id));
                included.put("area_specialist/" + sp.id, obj("type", "area_specialist", "id", String.valueOf(sp.id),
                        "attributes", obj("price", sp.price, "estimated_lead_increase_from", sp.leadsFrom, "estimated_lead_increase_to", sp.leadsTo,
                                "category_id", sp.categoryId, "location_id", sp.locationId, "price_type", "fixed"),
                        "meta", obj("start_date", Json.date(sp.start), "end_date", Json.date(sp.end)),
                        "relationships", obj("category", obj("data", ref("category", sp.categoryId)), "location", obj("data", ref("location", sp.locationId)))));
                included.put("category/" + sp.categoryId, obj("type", "category", "id", String.valueOf(sp.categoryId),
                        "attributes", obj("name", s.category(sp.categoryId).name)));
                included.put("location/" + sp.locationId, obj("type", "location", "id", String.valueOf(sp.locationId),
                        "attributes", obj("name", s.location(sp.locationId).name)));
            }
            if (refs.isEmpty()) continue;
            data.add(obj("type", "agent_product", "id", String.valueOf(p.id), "attributes", obj("name", p.name, "type", p.type, "is_active", true, "is_visible", true),
                    "relationships", obj("product_area_specialist", obj("data", refs))));
        }
        return Http.ok(obj("data", data, "included", new ArrayList<>(included.values())));
    }

    /** The product and area specialist named by a booking or lead request body; 410 when gone. */
    private Specialist requested(Req r, int[] productId) {
        JsonObject data = Json.obj(r.json(), "data");
        Integer pid = Json.integer(data, "id");
        JsonObject pas = Json.obj(Json.obj(data, "relationships"), "product_area_specialist");
        JsonArray list = pas != null && pas.get("data") != null && pas.get("data").isJsonArray() ? pas.getAsJsonArray("data") : null;
        if (pid == null || list == null || list.size() == 0 || !list.get(0).isJsonObject()) {
            throw Http.fail(422, "Invalid request", "data.id and relationships.product_area_specialist.data[0].id are required");
        }
        Integer sid = Json.integer(list.get(0).getAsJsonObject(), "id");
        Product p = s.products.stream().filter(x -> x.id == pid).findFirst().orElse(null);
        Specialist sp = p == null ? null : p.specialists.stream().filter(x -> sid != null && x.id == sid).findFirst().orElse(null);
        if (sp == null || sp.end.isBefore(Json.today())) throw Http.fail(410, "Gone", "This product is no longer available");
        productId[0] = pid;
        return sp;
    }

    private Res book(Req r) {
        int[] pid = new int[1];
        Specialist sp = requested(r, pid);
        if (booked(sp)) throw Http.fail(409, "Conflict", "This area is already booked");
        Store.Booking b = new Store.Booking();
        b.id = s.nextId();
        b.productId = pid[0];
        b.specialistId = sp.id;
        b.userId = r.user.id;
        b.status = "pending_payment";
        b.created = Instant.now();
        s.bookings.add(b);
        return Http.json(201, obj("data", obj("type", "area_specialist_booking", "id", String.valueOf(b.id),
                "attributes", obj("status", b.status, "price", sp.price, "start_date", Json.date(sp.start), "end_date", Json.date(sp.end)))));
    }

    private Res leadRequest(Req r) {
        int[] pid = new int[1];
        Specialist sp = requested(r, pid);
        String key = r.user.id + "/" + pid[0] + "/" + sp.id;
        if (s.leadProductRequests.contains(key)) throw Http.fail(409, "Conflict", "You already asked about this product");
        s.leadProductRequests.add(key);
        return Http.json(201, obj("data", obj("type", "agent_product_lead", "id", String.valueOf(s.leadProductRequests.size()),
                "attributes", obj("product_id", pid[0], "area_specialist_id", sp.id))));
    }

    /** The browser page the app opens after booking; POST marks the booking paid. */
    private Res paymentPage(Req r) {
        JsonObject claims = jwt.verify(r.q("jwt"));
        if (claims == null || !"manager".equals(Json.str(claims, "type"))) {
            return Http.html(401, "<!doctype html><title>Session expired</title><p>Your session has expired. Please sign in again in the app.</p>");
        }
        Store.Booking b = s.bookings.stream().filter(x -> Store.same(x.id, r.q("booking_id")) && Store.same(x.userId, Json.str(claims, "sub"))
                && (r.q("user_id") == null || Store.same(x.userId, r.q("user_id")))).findFirst().orElse(null);
        if (b == null) return Http.html(404, "<!doctype html><title>Not found</title><p>This booking was not found.</p>");
        if (r.method.equals("POST")) b.status = "paid";
        Specialist sp = s.products.stream().flatMap(p -> p.specialists.stream()).filter(x -> x.id == b.specialistId).findFirst().get();
        String query = "jwt=" + r.q("jwt") + "&amp;user_id=" + b.userId + "&amp;booking_id=" + b.id;
        return Http.html(200, "<!doctype html><meta name=viewport content='width=device-width'><title>Community expert payment</title>"
                + "<h1>Community expert</h1><p>" + PropertiesApi.esc(s.location(sp.locationId).name) + " &middot; "
                + PropertiesApi.esc(s.category(sp.categoryId).name) + "</p><p>" + Json.date(sp.start) + " to " + Json.date(sp.end)
                + "</p><p>Price: " + Math.round(sp.price) + " " + s.settings.currency + "</p><p>Status: " + b.status.replace('_', ' ') + "</p>"
                + (b.status.equals("paid") ? "<p>Thank you, your booking is confirmed.</p>"
                : "<form method=post action='/manager/community-expert-payment?" + query + "'><button>Pay now</button></form>"));
    }
}
