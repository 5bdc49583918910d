/*
 * Holds the property types a broker can list, each parsed from a "data" entry's attributes into a
 * category id, a type id and a name. Data exposes these through getters that read its nested
 * Attributes, and add lets tests build entries without JSON.
 */
package ae.zalbenor.data.network.model;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrokerPropertyTypeResponse {

    @SerializedName("data")
    private List<Data> data = new ArrayList<>();

    public class Data {

        @SerializedName("attributes")
        private Attributes attributes = new Attributes();

        /**
         * The category id comes from the JSON key offering_type_id, not from a key named after
         * categories.
         */
        public Integer getCategoryId() {
            return attributes.categoryId;
        }

        public Integer getPropertyTypeId() {
            return attributes.propertyTypeId;
        }

        public String getPropertyTypeName() {
            return attributes.propertyTypeName;
        }

        public class Attributes {

            @SerializedName("offering_type_id")
            private Integer categoryId;

            @SerializedName("property_type_id")
            private Integer propertyTypeId;

            @SerializedName("property_type")
            private String propertyTypeName;
        }
    }

    @VisibleForTesting
    public void add(String propertyTypeName,
                    Integer propertyTypeId,
                    Integer categoryId) {

        // Fills the nested attributes before appending, so add("Villa", 3, 1) gives an entry whose
        // getPropertyTypeId() is 3 and getCategoryId() is 1.
        Data d = new Data();
        d.attributes.categoryId = categoryId;
        d.attributes.propertyTypeId = propertyTypeId;
        d.attributes.propertyTypeName = propertyTypeName;
        data.add(d);
    }

    public List<Data> getData() {
        return data;
    }
}
