/*
 * Holds one entry of a response's "included" array as Gson fills it: a top-level id and type, plus
 * nested attributes and links objects whose values are exposed through flat getters. Entries of
 * several kinds share this shape, so a given entry fills only some attribute fields and the rest
 * stay null. The getters read straight through the nested objects without null checks. Callers are
 * therefore expected to test hasImages before the link getters and hasMarketTrends before the
 * market-trend getters. The response classes' test helpers also build instances directly, setting
 * id and type through package access.
 */
package ae.zalbenor.data.network.model.brokerProperties;

import ae.zalbenor.data.model.PublishedVideoType;

import com.google.gson.annotations.SerializedName;

public class BrokerNetworkIncluded {
    @SerializedName("id")
    String id;

    @SerializedName("type")
    String type;

    /**
     * The initializer gives code-built instances, such as those from the test helpers, a non-null
     * attributes object; hasMarketTrends still checks it against null because parsed JSON can
     * replace it.
     */
    @SerializedName("attributes")
    IncludedAttributes attributes = new IncludedAttributes();

    /**
     * There is no default, so links stays null when the entry has no "links" key; getImage and
     * getThumbnail then throw NullPointerException unless hasImages returned true first.
     */
    @SerializedName("links")
    PictureLinks links;

    public String getId() {
        return id;
    }

    public String getImage() {
        return links.image;
    }

    public String getLiveViewingBroadCastId() {
        return attributes.broadCastId;
    }

    public String getLiveViewingStartDate() {
        return attributes.startDate;
    }

    /**
     * Reads the same status attribute as getStatus; the two getters serve different kinds of
     * entry.
     */
    public String getLiveViewingStatus() {
        return attributes.status;
    }

    /**
     * This and the two other market-trend getters dereference marketTrends, which is null when
     * "market_trends_overview" is absent, so they need hasMarketTrends to be true first.
     */
    public Float getMarketTrendAreaDifference() {
        return attributes.marketTrends.areaDifference;
    }

    public String getMarketTrendLocationName() {
        return attributes.marketTrends.locationName;
    }

    public Float getMarketTrendPriceDifference() {
        return attributes.marketTrends.priceDifference;
    }

    public Float getMarketingIncludeSuggestedListingBoost() {
        return attributes.suggestedListingStatusBoost;
    }

    public String getMarketingIncludeSuggestedListingStatus() {
        return attributes.suggestedListingStatus;
    }

    public String getName() {
        return attributes.name;
    }

    public String getPublicationDate() {
        return attributes.publicationDate;
    }

    public Float getQualityScore() {
        return attributes.qualityScore;
    }

    public String getReason() {
        return attributes.reason;
    }

    public String getStatus() {
        return attributes.status;
    }

    public String getSubmissionDate() {
        return attributes.submissionDate;
    }

    public String getThumbnail() {
        return links.thumbnail;
    }

    public String getThumbnailUrl() {
        return attributes.thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return attributes.url;
    }

    /**
     * Comes from the "type" key inside attributes, which is separate from the top-level "type"
     * returned by getType; Gson converts that string into PublishedVideoType.
     */
    public PublishedVideoType getVideoType() {
        return attributes.videoType;
    }

    public boolean hasImages() {
        return links != null;
    }

    /**
     * Guards both levels: attributes can be null when the JSON holds a null there, and
     * marketTrends is null whenever its key is missing.
     */
    public boolean hasMarketTrends() {
        return attributes != null && attributes.marketTrends != null;
    }

    protected class IncludedAttributes {
        @SerializedName("reason")
        String reason;

        @SerializedName("status")
        String status;

        @SerializedName("quality_score")
        Float qualityScore;

        @SerializedName("publication_date")
        String publicationDate;

        @SerializedName("submission_date")
        String submissionDate;

        @SerializedName("url")
        String url;

        @SerializedName("type")
        PublishedVideoType videoType;

        @SerializedName("thumbnail_url")
        String thumbnailUrl;

        @SerializedName("name")
        String name;

        /**
         * Only the location name, price difference and area difference reach callers, through the
         * outer getters; Gson fills the other fields of this object, but this class does not read
         * them.
         */
        @SerializedName("market_trends_overview")
        MarketTrendsOverview marketTrends;

        @SerializedName("suggested_listing_status")
        String suggestedListingStatus;

        @SerializedName("suggested_listing_status_boost")
        Float suggestedListingStatusBoost;

        @SerializedName("start_date")
        String startDate;

        @SerializedName("broadcast_id")
        String broadCastId;

    }

    protected class MarketTrendsOverview {
        @SerializedName("location_name")
        String locationName;

        @SerializedName("property_type")
        String propertyType;

        @SerializedName("bedrooms")
        Integer bedrooms;

        @SerializedName("location_id")
        Integer locationId;

        @SerializedName("price_average")
        Float priceAverage;

        @SerializedName("area_average")
        Float areaAverage;

        @SerializedName("size_equal")
        Boolean sizeEqual;

        @SerializedName("smaller")
        Boolean smaller;

        /**
         * The JSON keys "asking_cheaper" and "asking_equal" map to the shorter field names cheaper
         * and equal.
         */
        @SerializedName("asking_cheaper")
        Boolean cheaper;

        @SerializedName("asking_equal")
        Boolean equal;

        @SerializedName("asking_price_difference")
        Float priceDifference;

        @SerializedName("area_difference")
        Float areaDifference;

        public Float getAreaDifference() {
            return areaDifference;
        }

        public String getLocationName() {
            return locationName;
        }

        public Float getPriceDifference() {
            return priceDifference;
        }
    }

    /**
     * "image_detail" maps to the full image read by getImage, and "image_mobile_listing" maps to
     * the thumbnail read by getThumbnail.
     */
    protected class PictureLinks {
        @SerializedName("image_detail")
        String image;

        @SerializedName("image_mobile_listing")
        String thumbnail;
    }
}
