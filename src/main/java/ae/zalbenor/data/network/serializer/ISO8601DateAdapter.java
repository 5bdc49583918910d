/*
 * Converts java.util.Date to and from JSON strings in a fixed pattern of date, a literal T, time
 * to the second and a numeric zone offset. One SimpleDateFormat, built in the constructor, serves
 * both directions. Parse failures are rethrown as JsonSyntaxException, so Gson reports them like
 * other malformed input.
 */
package ae.zalbenor.data.network.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ISO8601DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private final SimpleDateFormat dateFormat;

    public ISO8601DateAdapter() {
        // The Z pattern reads and writes offsets such as +0400 with no colon. Locale.US keeps the
        // output independent of the device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    private Date deserializeToDate(JsonElement json) {
        try {
            return dateFormat.parse(json.getAsString());
        } catch (ParseException e) {
            throw new JsonSyntaxException(json.getAsString(), e);
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Numbers and booleans are also primitives and pass this check, then fail during parsing.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }
        Date date = deserializeToDate(json);

        // Rejects Date subclasses such as java.sql.Date, even after parsing has succeeded.
        if (typeOfT == Date.class) {
            return date;
        } else {
            throw new IllegalArgumentException(ISO8601DateAdapter.class + " cannot deserialize to " + typeOfT);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(dateFormat.format(src));
    }
}
