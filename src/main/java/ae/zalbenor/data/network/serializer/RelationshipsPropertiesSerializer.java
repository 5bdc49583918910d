/*
 * Flattens a relationship object into a list of ids. Gson hands it the relationship JSON, and it
 * reads the ids from data, whether data holds an array of references or a single reference object.
 */
package ae.zalbenor.data.network.serializer;

import ae.zalbenor.data.network.model.PropertyRelationshipsAttribute;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelationshipsPropertiesSerializer implements JsonDeserializer<PropertyRelationshipsAttribute> {


    @Override
    public PropertyRelationshipsAttribute deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws IllegalStateException if the relationship itself is not a JSON object.
        JsonElement data = json.getAsJsonObject().get("data");
        if (data == null) {
            // A relationship with only links or meta has no ids to flatten.
            return null;
        }
        if (data.isJsonArray()) {
            List<String> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                // Each entry must be an object with an id; a missing id causes a
                // NullPointerException.
                list.add(e.getAsJsonObject().get("id").getAsString());
            }
            return new PropertyRelationshipsAttribute(list);
        } else if (data.isJsonObject()) {
            return new PropertyRelationshipsAttribute(Arrays.asList(data.getAsJsonObject().get("id").getAsString()));
        } else {
            // A JSON null in data, or any other primitive, also yields null.
            return null;
        }
    }
}
