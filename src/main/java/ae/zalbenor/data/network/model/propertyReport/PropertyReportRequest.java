/*
 * Builds the body of a property marketing report request, nesting the given values under data,
 * with a fixed type and an attributes object inside it. All fields are final and are set once
 * through the constructor chain, so a request cannot be changed after it is made.
 */
package ae.zalbenor.data.network.model.propertyReport;

import com.google.gson.annotations.SerializedName;

public class PropertyReportRequest {

    /**
     * Written as the type of every request this class builds.
     */
    public static final String REQUEST_TYPE = "property_marketing_report";

    @SerializedName("data")
    private final Data data;

    public PropertyReportRequest(Boolean hasTrends, Boolean hasRecommendations, Integer leads,
                                 Integer viewing, Integer offers, String note) {
        this.data = new Data(hasTrends, hasRecommendations, leads, viewing, offers, note);
    }

    class Data {
        @SerializedName("type")
        private final String type;

        @SerializedName("attributes")
        private final Attributes attributes;

        /**
         * Passes all six values through unchanged; the boxed parameters let a caller leave any of
         * them null.
         */
        public Data(Boolean hasTrends, Boolean hasRecommendations, Integer leads, Integer viewing,
                    Integer offers, String note) {
            this.type = REQUEST_TYPE;
            this.attributes = new Attributes(hasTrends, hasRecommendations, leads, viewing, offers, note);
        }

        /**
         * Maps the Java names to the JSON keys; for example, leads is sent as qualified_leads,
         * viewing as viewings and note as notes.
         */
        class Attributes {
            @SerializedName("trends")
            private Boolean hasTrends;
            @SerializedName("recommendations")
            private Boolean hasRecommendations;
            @SerializedName("qualified_leads")
            private Integer leads;
            @SerializedName("viewings")
            private Integer viewing;
            @SerializedName("offers")
            private Integer offers;
            @SerializedName("notes")
            private String note;

            private Attributes(Boolean hasTrends, Boolean hasRecommendations, Integer leads,
                               Integer viewing, Integer offers, String note) {
                this.hasTrends = hasTrends;
                this.hasRecommendations = hasRecommendations;
                this.leads = leads;
                this.viewing = viewing;
                this.offers = offers;
                this.note = note;
            }
        }
    }
}
