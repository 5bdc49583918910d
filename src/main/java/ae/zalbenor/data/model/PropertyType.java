/*
 * Property type record, built through a fluent Builder and ordered by its numeric order field.
 * Each Builder setter stores one value and returns the same builder. build passes whatever was set
 * to the private constructor, including nulls, or an order of 0 when withOrder was never called.
 * compareTo gives the natural ordering by order alone.
 */
package ae.zalbenor.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class PropertyType implements Comparable {


    private final String id;
    private final String name;
    private final int order;
    private final List<String> amenitiesId;

    private PropertyType(@NonNull String id, @NonNull String name, int order, @Nullable List<String> amenitiesId) {
        this.id = id;
        this.name = name;
        this.order = order;
        this.amenitiesId = amenitiesId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getAmenitiesId() {
        return amenitiesId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        PropertyType that = (PropertyType) o;
        return Integer.compare(this.order, that.order);
    }

    static public class Builder {
        private String id;
        private String name;
        private int order;
        private List<String> amenitiesId;
        
        public PropertyType.Builder withId(@Nullable String value) {
            this.id = value;
            return this;
        }

        public PropertyType.Builder withName(@Nullable String value) {
            this.name = value;
            return this;
        }

        public PropertyType.Builder withOrder(int value) {
            this.order = value;
            return this;
        }
        
        public PropertyType.Builder withAmenitiesId(@Nullable List<String> value) {
            this.amenitiesId = value;
            return this;
        }

        public PropertyType build() {
            return new PropertyType(id, name, order, amenitiesId);
        }
    }
}
