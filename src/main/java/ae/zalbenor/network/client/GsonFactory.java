/*
 * Creates Gson instances that share two custom type adapters, registered once on a static builder
 * when the class loads. Each getGson call builds a new Gson from that builder, so every instance
 * gets both adapters.
 */
package ae.zalbenor.network.client;

import ae.zalbenor.data.network.model.PropertyRelationshipsAttribute;
import ae.zalbenor.data.network.serializer.ISO8601DateAdapter;
import ae.zalbenor.data.network.serializer.RelationshipsPropertiesSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public final class GsonFactory {
    private static final GsonBuilder builder = new GsonBuilder();

    static {
        builder.registerTypeAdapter(PropertyRelationshipsAttribute.class, new RelationshipsPropertiesSerializer());
        builder.registerTypeAdapter(Date.class, new ISO8601DateAdapter());
    }

    public static Gson getGson() {
        return builder.create();
    }
}
