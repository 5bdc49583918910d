/*
 * Holds a compact list of properties parsed from JSON. Each Datum carries the property id, display
 * attributes such as name and bedroom and bathroom labels, two image links, and price and subtitle
 * text. Unlike PerformanceResponse, every nested part except the id has a setter, so instances can
 * also be built or adjusted in code after parsing.
 */
package ae.zalbenor.data.network.model.performance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyLiteResponse {

    /**
     * Starts null, so getData returns null when the data key is missing, and callers must check
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference; the list passed in is stored as is, not copied.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }


    /**
     * One property; attributes, links and meta are each null when their keys are absent.
     */
    public class Datum {

        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        @SerializedName("links")
        @Expose
        private Links links;

        @SerializedName("meta")
        @Expose
        private Meta meta;

        /**
         * The JSON id key is stored as propertyId; it is a String and has no setter, so outside
         * code cannot change it after parsing.
         */
        @SerializedName("id")
        @Expose
        private String propertyId;

        public Attributes getAttributes() {
            return attributes;
        }

        public Links getLinks() {
            return links;
        }

        public Meta getMeta() {
            return meta;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }

        public void setLinks(Links links) {
            this.links = links;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }



        /**
         * Display strings for a property; bathroomName and bedroomName are text labels rather than
         * counts, and locationTreePath is kept as one unparsed string.
         */
        public class Attributes {

            @SerializedName("bathroom_name")
            @Expose
            private String bathroomName;

            @SerializedName("bedroom_name")
            @Expose
            private String bedroomName;

            @SerializedName("listing_level_label")
            @Expose
            private String listingLevelLabel;

            @SerializedName("location_tree_path")
            @Expose
            private String locationTreePath;

            @SerializedName("name")
            @Expose
            private String name;

            public String getBathroomName() {
                return bathroomName;
            }

            public String getBedroomName() {
                return bedroomName;
            }

            public String getListingLevelLabel() {
                return listingLevelLabel;
            }

            public String getLocationTreePath() {
                return locationTreePath;
            }

            public String getName() {
                return name;
            }

            public void setBathroomName(String bathroomName) {
                this.bathroomName = bathroomName;
            }

            public void setBedroomName(String bedroomName) {
                this.bedroomName = bedroomName;
            }

            public void setListingLevelLabel(String listingLevelLabel) {
                this.listingLevelLabel = listingLevelLabel;
            }

            public void setLocationTreePath(String locationTreePath) {
                this.locationTreePath = locationTreePath;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Two image URLs at different sizes, either of which is null when its key is absent.
         */
        public class Links {
            @SerializedName("image_property_medium")
            @Expose
            private String imagePropertyMedium;

            @SerializedName("image_property_small")
            @Expose
            private String imagePropertySmall;

            public String getImagePropertyMedium() {
                return imagePropertyMedium;
            }

            public String getImagePropertySmall() {
                return imagePropertySmall;
            }

            public void setImagePropertyMedium(String imagePropertyMedium) {
                this.imagePropertyMedium = imagePropertyMedium;
            }

            public void setImagePropertySmall(String imagePropertySmall) {
                this.imagePropertySmall = imagePropertySmall;
            }
        }

        /**
         * Price and subtitle arrive already formatted as text, so no number or currency parsing
         * happens here.
         */
        public class Meta {
            @SerializedName("price_text")
            @Expose
            private String priceText;

            @SerializedName("subtitle")
            @Expose
            private String subtitle;

            public String getPriceText() {
                return priceText;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }
        }
    }
}
