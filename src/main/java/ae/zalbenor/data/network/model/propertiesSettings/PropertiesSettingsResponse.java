/*
 * Holds the included records of a property settings response together with any error list, parsed
 * by Gson. Each Included record has an id, a type, attributes describing one setting, and
 * relationships that expose amenity ids. The attributes include name, order, category and flags
 * for bedroom, bathroom and completion status. Callers check hasErrors before reading
 * getErrorDetail, and the add methods build responses by hand for tests.
 */
package ae.zalbenor.data.network.model.propertiesSettings;

import ae.zalbenor.data.network.model.PropertyRelationshipsAttribute;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PropertiesSettingsResponse {
    @SerializedName("included")
    private List<Included> included = new ArrayList<>();

    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    public List<Included> getIncluded() { return included; }

    public boolean hasErrors() { return !errors.isEmpty(); }

    /**
     * Only valid after hasErrors returns true: on an empty list get(0) throws
     * IndexOutOfBoundsException, and with several errors only the first detail is returned.
     */
    public String getErrorDetail() { return errors.get(0).detail; }

    public class Included {
        @SerializedName("id")
        String id;
        @SerializedName("type")
        String type;
        /**
         * Initialized here so that addItem and addCatProPrice can set attribute fields straight
         * after new Included() without a null check.
         */
        @SerializedName("attributes")
        Attributes attributes = new Attributes();
        @SerializedName("relationships")
        Relationships relationships = new Relationships();

        public Attributes getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        public Relationships getRelationships() {
            return relationships;
        }

        public String getType() {
            return type;
        }

        /**
         * Boolean and int fields default to false and 0 when their keys are missing, so a false
         * from hasBedroom cannot be told apart from an absent key.
         */
        public class Attributes {
            @SerializedName("bathroom")
            boolean bathroom;
            @SerializedName("bedroom")
            boolean bedroom;
            @SerializedName("category")
            String category;
            @SerializedName("completion_status")
            boolean completionStatus;
            @SerializedName("name")
            String name;
            @SerializedName("order")
            int order;
            @SerializedName("price_type")
            String priceType;
            @SerializedName("name_primary")
            String primaryName;
            @SerializedName("property_type")
            String propertyType;
            @SerializedName("name_secondary")
            String secondaryName;
            @SerializedName("short_key")
            String shortKey;

            public String getCategory() {
                return category;
            }

            public String getName() {
                return name;
            }

            public int getOrder() {
                return order;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getPrimaryName() {
                return primaryName;
            }

            public String getPropertyType() {
                return propertyType;
            }

            public String getSecondaryName() {
                return secondaryName;
            }

            public String getShortKey() {
                return shortKey;
            }

            public boolean hasBathroom() {
                return bathroom;
            }

            public boolean hasBedroom() {
                return bedroom;
            }

            public boolean hasCompletionStatus() {
                return completionStatus;
            }
        }

        public class Relationships {
            /**
             * Starts with an empty id list, so getAmenitiesIds has an object to delegate to when
             * an Included is built in code.
             */
            @SerializedName("amenities")
            PropertyRelationshipsAttribute amenities = new PropertyRelationshipsAttribute(new ArrayList<>());

            public List<String> getAmenitiesIds() {
                return amenities.getIds();
            }
        }
    }

    private class Error {
        @SerializedName("detail")
        private String detail;
    }

    @VisibleForTesting
    public void addItem(String id, String type, String name, int order) {
        Included item = new Included();
        item.type = type;
        item.id = id;
        item.attributes.name = name;
        item.attributes.order = order;

        included.add(item);
    }

    @VisibleForTesting
    public void addCatProPrice(String id, String category, String propertyType) {
        Included item = new Included();
        item.attributes.category = category;
        item.type = "category_type_price";
        item.id = id;
        item.attributes.propertyType = propertyType;

        included.add(item);
    }

    @VisibleForTesting
    public void addError(String detail) {
        Error error = new Error();
        error.detail = detail;

        errors.add(error);
    }
}
