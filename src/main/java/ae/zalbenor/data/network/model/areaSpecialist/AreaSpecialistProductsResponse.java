/*
 * Parses the area specialist product list: data entries plus an included array of product entries
 * whose attributes, meta dates, and category and location relationships are read through Include's
 * getters. Both top-level getters return an empty list when their key was missing, and each
 * Include getter returns null when the block it reads is absent, so callers can iterate and read
 * without checking the containers for null.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AreaSpecialistProductsResponse {

    @SerializedName("data")
    protected List<Data> data;

    @SerializedName("included")
    protected List<Include> included;

    /**
     * The empty list is a new instance on each call, so adding to it does not change the response.
     */
    public List<Data> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public List<Include> getIncluded() {
        return included == null ? new ArrayList<>() : included;
    }

    public class Include {

        protected Attributes attributes;
        protected String id;
        protected Meta meta;
        protected Relationships relationships;
        protected String type;

        public String getAttributeEndDate() {
            return meta != null ? meta.endDate : null;
        }

        public String getAttributeName() {
            return attributes != null ? attributes.name : null;
        }

        /**
         * The price is truncated to a whole number before formatting, so 1499.99 becomes "1499"; a
         * missing price gives null.
         */
        public String getAttributePrice() {
            return attributes != null && attributes.price != null
                    ? String.valueOf(attributes.price.intValue())
                    : null;
        }

        public String getAttributeStartDate() {
            return meta != null ? meta.startDate : null;
        }

        public Attributes getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        public Integer getLeadsFrom() {
            return attributes != null ? attributes.leadsFrom : null;
        }

        public Integer getLeadsTo() {
            return attributes != null ? attributes.leadsTo : null;
        }

        /**
         * Follows relationships, then category, then its data, stopping with null at the first
         * missing level; the location getter below does the same.
         */
        public String getRelationshipCategoryId() {
            return relationships != null && relationships.category != null
                    && relationships.category.data != null
                    ? relationships.category.data.id
                    : null;
        }

        public String getRelationshipLocationId() {
            return relationships != null && relationships.location != null
                    && relationships.location.data != null
                    ? relationships.location.data.id
                    : null;
        }

        public Relationships getRelationships() {
            return relationships;
        }

        public String getType() {
            return type;
        }

        public class Meta {

            @SerializedName("end_date")
            protected String endDate;

            @SerializedName("start_date")
            protected String startDate;
        }
    }
}
