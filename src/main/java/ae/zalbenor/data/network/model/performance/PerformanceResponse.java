/*
 * Holds the parsed body of a performance statistics response, mapped by Gson from the JSON keys
 * named in @SerializedName. Each entry of the top-level data list wraps one Attributes object.
 * That object carries an agent id, four breakdowns of counts split into featured, premium and
 * standard values, and two lists of per-listing entries for the top and lowest performers. There
 * are no setters, so callers only read what the parser stored, walking from data to getAttributes
 * and then to the breakdown or list they need.
 */
package ae.zalbenor.data.network.model.performance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PerformanceResponse {

    /**
     * Starts as an empty list, so when the data key is absent getData returns an empty list rather
     * than null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this response.
        return data;
    }

    /**
     * One element of data; type keeps the JSON type string as sent, and attributes is null when
     * that key is missing.
     */
    public class Datum {

        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        @SerializedName("type")
        @Expose
        private String type;

        public Attributes getAttributes() {
            return attributes;
        }

        public String getType() {
            return type;
        }

        /**
         * Integer and List fields stay null when their keys are absent, so unboxing getAgentId or
         * iterating either list needs a null check first.
         */
        public class Attributes {

            @SerializedName("agent_id")
            @Expose
            private Integer agentId;

            @SerializedName("interests")
            @Expose
            private Interests interests;

            @SerializedName("listing_views")
            @Expose
            private ListingViews listingViews;

            @SerializedName("lowest_performing_listings")
            @Expose
            private List<LowestPerformingListing> lowestPerformingListings = null;

            @SerializedName("published_listings_count")
            @Expose
            private PublishedListingsCount publishedListingsCount;

            @SerializedName("search_result_views")
            @Expose
            private SearchResultViews searchResultViews;

            /**
             * Entries of both listing lists carry a property_id with the interest, listing view
             * and search result view counts for one listing.
             */
            @SerializedName("top_performing_listings")
            @Expose
            private List<TopPerformingListing> topPerformingListings = null;

            public Integer getAgentId() {
                return agentId;
            }

            public Interests getInterests() {
                return interests;
            }

            public ListingViews getListingViews() {
                return listingViews;
            }

            public List<LowestPerformingListing> getLowestPerformingListings() {
                return lowestPerformingListings;
            }

            public PublishedListingsCount getPublishedListingsCount() {
                return publishedListingsCount;
            }

            public SearchResultViews getSearchResultViews() {
                return searchResultViews;
            }

            public List<TopPerformingListing> getTopPerformingListings() {
                return topPerformingListings;
            }

            /**
             * Any of the three counts may be null if its key is missing; with featured 2, premium
             * null and standard 5, adding the unboxed values throws NullPointerException at
             * premium instead of giving 7.
             */
            public class Interests {

                @SerializedName("featured")
                @Expose
                private Integer featured;

                @SerializedName("premium")
                @Expose
                private Integer premium;

                @SerializedName("standard")
                @Expose
                private Integer standard;

                public Integer getFeatured() {
                    return featured;
                }

                public Integer getPremium() {
                    return premium;
                }

                public Integer getStandard() {
                    return standard;
                }

            }

            /**
             * Same featured, premium and standard split as Interests but for listing views; the
             * four breakdown classes are separate types with identical fields, so one cannot be
             * passed where another is expected.
             */
            public class ListingViews {

                @SerializedName("featured")
                @Expose
                private Integer featured;

                @SerializedName("premium")
                @Expose
                private Integer premium;

                @SerializedName("standard")
                @Expose
                private Integer standard;

                public Integer getFeatured() {
                    return featured;
                }

                public Integer getPremium() {
                    return premium;
                }

                public Integer getStandard() {
                    return standard;
                }

            }


            /**
             * One listing from the lowest list; propertyId is an Integer here, while
             * PropertyLiteResponse keeps its id as a String, so matching the two needs a
             * conversion.
             */
            public class LowestPerformingListing {

                @SerializedName("interests")
                @Expose
                private Integer interests;

                @SerializedName("listing_views")
                @Expose
                private Integer listingViews;

                @SerializedName("property_id")
                @Expose
                private Integer propertyId;

                @SerializedName("search_result_views")
                @Expose
                private Integer searchResultViews;

                public Integer getInterests() {
                    return interests;
                }

                public Integer getListingViews() {
                    return listingViews;
                }

                public Integer getPropertyId() {
                    return propertyId;
                }

                public Integer getSearchResultViews() {
                    return searchResultViews;
                }

            }

            /**
             * Published listing counts in the same three-value split, each null when its key is
             * absent.
             */
            public class PublishedListingsCount {

                @SerializedName("featured")
                @Expose
                private Integer featured;

                @SerializedName("premium")
                @Expose
                private Integer premium;

                @SerializedName("standard")
                @Expose
                private Integer standard;

                public Integer getFeatured() {
                    return featured;
                }

                public Integer getPremium() {
                    return premium;
                }

                public Integer getStandard() {
                    return standard;
                }

            }


            /**
             * Search result view counts in the same three-value split, each null when its key is
             * absent.
             */
            public class SearchResultViews {

                @SerializedName("featured")
                @Expose
                private Integer featured;

                @SerializedName("premium")
                @Expose
                private Integer premium;

                @SerializedName("standard")
                @Expose
                private Integer standard;

                public Integer getFeatured() {
                    return featured;
                }

                public Integer getPremium() {
                    return premium;
                }

                public Integer getStandard() {
                    return standard;
                }

            }

            /**
             * Field for field the same as LowestPerformingListing but a distinct type, so code
             * handling both lists must treat them separately or convert between them.
             */
            public class TopPerformingListing {

                @SerializedName("interests")
                @Expose
                private Integer interests;

                @SerializedName("listing_views")
                @Expose
                private Integer listingViews;

                @SerializedName("property_id")
                @Expose
                private Integer propertyId;

                @SerializedName("search_result_views")
                @Expose
                private Integer searchResultViews;

                public Integer getInterests() {
                    return interests;
                }

                public Integer getListingViews() {
                    return listingViews;
                }

                public Integer getPropertyId() {
                    return propertyId;
                }

                public Integer getSearchResultViews() {
                    return searchResultViews;
                }

            }

        }

    }
}
