/* Stand-in for the app's backend, which cannot be had here: JSON building and reading helpers, and
 * the date formats the app parses (yyyy-MM-dd'T'HH:mm:ssZ such as 2024-05-01T10:00:00+0000, and
 * yyyy-MM-dd for trends, performance and products). */
package ae.zalbenor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {}

    /** Writes explicit nulls: a relationship with "data": null must keep its key. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC);

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> arr(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

    /** A resource identifier {type, id}; ids are strings as JSON:API wants. */
    static Map<String, Object> ref(String type, Object id) { return obj("type", type, "id", String.valueOf(id)); }

    static Map<String, Object> errors(int status, String title, String detail) {
        return obj("errors", arr(obj("status", String.valueOf(status), "title", title, "detail", detail)));
    }

    static String dateTime(Instant t) { return t == null ? null : DATE_TIME.format(t); }

    static String date(LocalDate d) { return d == null ? null : d.toString(); }

    static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    /** Lenient date-time reading for request values; null when it cannot be read. */
    static Instant parseInstant(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{9,13}")) {
                long n = Long.parseLong(s);
                return n > 99_999_999_999L ? Instant.ofEpochMilli(n) : Instant.ofEpochSecond(n);
            }
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
            if (s.matches(".*[+-]\\d{4}$")) return OffsetDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]xx")).toInstant();
            if (s.endsWith("Z") || s.matches(".*[+-]\\d{2}:\\d{2}$")) return OffsetDateTime.parse(s).toInstant();
            return LocalDateTime.parse(s.replace(' ', 'T')).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException | NumberFormatException e) {
            return null;
        }
    }

    static LocalDate parseDate(String s) {
        Instant t = parseInstant(s);
        return t == null ? null : t.atZone(ZoneOffset.UTC).toLocalDate();
    }

    // ---- reading request bodies

    static JsonObject obj(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw Http.fail(422, "Invalid attribute", key + " must be a number");
        }
    }

    static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : Boolean.parseBoolean(s);
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) if (x.isJsonPrimitive()) out.add(x.getAsString());
        }
        return out;
    }
}
