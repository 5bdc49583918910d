/*
 * Models one property resource in a JSON:API-like shape: a top-level id and type, with nested
 * attributes, links, meta and relationships objects that Gson fills from the matching keys. Flat
 * getters hide that nesting. Attribute getters return the raw values, link getters return image
 * and page URLs, meta getters return price, type, category and locations, and relationship getters
 * return related ids. Many relationship getters dereference objects that are null when their key
 * is missing, so each has a matching hasX check to call first.
 */
package ae.zalbenor.data.network.model.brokerProperties;

import ae.zalbenor.data.network.model.PropertyRelationshipsAttribute;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeadInclude {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    /**
     * These initializers give code-built instances, such as those made in tests through setId,
     * non-null nested objects; the hasX methods still test relationships and links for null after
     * parsing.
     */
    @SerializedName("attributes")
    private PropertyAttributes attributes = new PropertyAttributes();

    @SerializedName("links")
    private Links links = new Links();

    @SerializedName("meta")
    private Meta meta = new Meta();

    @SerializedName("relationships")
    private PropertyRelationships relationships = new PropertyRelationships();

    /**
     * Dereferences amenities, so hasAmenities should return true first; the list comes from
     * PropertyRelationshipsAttribute.getIds as is.
     */
    public List<String> getAmenitiesId() {
        return relationships.getAmenitiesIds();
    }

    /**
     * Unlike the other relationship getters, this one needs no guard, because
     * getArchivedLiveViewingsIds handles absent data itself.
     */
    public List<String> getArchivedLiveIds() {
        return relationships.getArchivedLiveViewingsIds();
    }

    public int getArea() {
        return attributes.area;
    }

    /**
     * Needs hasBathroom first, and the relationship must hold at least one id, because only the
     * first one is returned.
     */
    public String getBathroom() {
        return relationships.getBathroomId();
    }

    public String getBedroom() {
        return relationships.getBedroomId();
    }

    public String getCategory() {
        return meta.category;
    }

    public int getCheque() {
        return attributes.cheque;
    }

    public String getCompletionStatus() {
        return attributes.completionStatus;
    }

    public String getCreationDate() {
        return attributes.creationDate;
    }

    public String getDescription() {
        return attributes.description;
    }

    /**
     * Null-safe on links, unlike getUrl, which needs hasUrl first.
     */
    public String getFullImage() {
        return links != null ? links.image : null;
    }

    public String getFurnished() {
        return attributes.furnished;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the default image's id, not an id from the images list, and requires hasDefaultImage
     * first.
     */
    public String getImage() {
        return relationships.getImageId();
    }

    public int getImageDefaultIndex() {
        return attributes.imageDefaultIndex;
    }

    public String getImageThumnail() {
        return links != null ? links.thumbnail : null;
    }

    public List<String> getImages() {
        return relationships.getImagesId();
    }

    public String getIncludeType() {
        return type;
    }

    public String getLastUpdate() {
        return attributes.lastUpdate;
    }

    public String getLatitude() {
        return attributes.latitude;
    }

    public String getListingType() {
        return attributes.listingType;
    }

    /**
     * Requires hasLiveViewing, which checks both liveViewings and the data object this getter
     * reads through.
     */
    public String getLiveViewing() {
        return relationships.getLiveViewingId();
    }

    public List<String> getLocations() {
        return meta.location;
    }

    public String getLongitude() {
        return attributes.longitude;
    }

    /**
     * Reads the price from meta as a long; it stays 0 when "value" is absent.
     */
    public long getPrice() {
        return meta.price.value;
    }

    public String getPriceType() {
        return meta.price.type;
    }

    public String getRank() {
        return relationships.getRank();
    }

    public String getReference() {
        return attributes.reference;
    }

    public String getTitle() {
        return attributes.title;
    }

    public String getType() {
        return meta.type;
    }

    public String getUrl() {
        return links.url;
    }

    public String getVerification() {
        return relationships.getVerification();
    }

    /**
     * Returns false for a null meta; otherwise the flag is false when "verification_available" is
     * absent.
     */
    public boolean getVerificationAvailable() {
        return meta != null ? meta.propertyInfo.verificationAvailable : false;
    }

    public boolean hasAmenities() {
        return relationships != null && relationships.amenities != null;
    }

    public boolean hasBathroom() {
        return relationships != null && relationships.bathroom != null;
    }

    public boolean hasBedroom() {
        return relationships != null && relationships.bedroom != null;
    }

    /**
     * Checks data as well, because getImageId reads defaultImage.data.id and a relationship key
     * holding a null data object would otherwise throw.
     */
    public boolean hasDefaultImage() {
        return relationships != null && relationships.defaultImage != null && relationships.defaultImage.data != null;
    }

    public boolean hasImages() {
        return relationships != null && relationships.images != null;
    }

    public boolean hasLiveViewing() {
        return relationships != null && relationships.liveViewings != null && relationships.liveViewings.data != null;
    }

    public boolean hasRank() {
        return relationships != null && relationships.rank != null;
    }

    /**
     * An empty URL string counts as no URL, so only a non-empty value passes.
     */
    public boolean hasUrl() {
        return links != null && links.url != null && !links.url.isEmpty();
    }

    public boolean hasVerification() {
        return relationships != null && relationships.verification != null;
    }

    public boolean isFeatured() {
        return attributes.featured;
    }

    public boolean isPremium() {
        return attributes.premium;
    }

    public boolean isVerified() {
        return attributes.verified;
    }

    @VisibleForTesting
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Wrapper for a to-one relationship whose "data" is a single object with a type and an id; the
     * live viewing and default image use it.
     */
    class DefaultRelationshipAttribute {
        @SerializedName("data")
        Data data;

        class Data {
            @SerializedName("type")
            String type;

            @SerializedName("id")
            String id;
        }
    }
    /**
     * Wrapper for a to-many relationship whose "data" is an array of type and id objects; the
     * archived live viewings use it.
     */
    class DefaultRelationshipAttributeMultipleData {
        @SerializedName("data")
        List<Data> dataList;

        class Data {
            @SerializedName("type")
            String type;

            @SerializedName("id")
            String id;
        }
    }

    class Links {
        @SerializedName("url")
        private String url;

        @SerializedName(value = "image_detail")
        String image;

        @SerializedName(value = "image_mobile_listing")
        String thumbnail;
    }

    /**
     * Fields holding numbers or flags are primitives, so a missing "area", "cheque",
     * "image_num_default", "verified", "premium" or "featured" key reads as 0 or false rather than
     * null.
     */
    public class PropertyAttributes {
        @SerializedName("reference")
        private String reference;

        @SerializedName("cheque")
        private int cheque;

        @SerializedName("completion_status")
        private String completionStatus;

        /**
         * "insert_date" is exposed as the creation date and "date_published" as the last update.
         */
        @SerializedName("insert_date")
        private String creationDate;

        @SerializedName("date_published")
        private String lastUpdate;

        @SerializedName("furnished")
        private String furnished;

        @SerializedName("title_primary")
        private String title;

        @SerializedName("description_primary")
        private String description;

        @SerializedName("area")
        private int area;

        @SerializedName("image_num_default")
        private int imageDefaultIndex;

        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        /**
         * The JSON key "level" is exposed as the listing type.
         */
        @SerializedName("level")
        private String listingType;

        @SerializedName("verified")
        private boolean verified;

        @SerializedName("premium")
        private boolean premium;

        @SerializedName("featured")
        private boolean featured;


        public PropertyAttributes() {
        }

        public int getArea() {
            return area;
        }

        public int getCheque() {
            return cheque;
        }

        public String getCompletionStatus() {
            return completionStatus;
        }

        public String getDescription() {
            return description;
        }

        public String getFurnished() {
            return furnished;
        }

        public int getImageDefaultIndex() {
            return imageDefaultIndex;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getListingType() {
            return listingType;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getReference() {
            return reference;
        }

        public String getTitle() {
            return title;
        }

        public boolean isVerified() {
            return verified;
        }
    }

    public class PropertyRelationships {
        @SerializedName("amenities")
        PropertyRelationshipsAttribute amenities;

        @SerializedName("bathroom")
        PropertyRelationshipsAttribute bathroom;

        @SerializedName("bedroom")
        PropertyRelationshipsAttribute bedroom;

        @SerializedName("live_viewing")
        DefaultRelationshipAttribute liveViewings;

        @SerializedName("archive_live_viewings")
        DefaultRelationshipAttributeMultipleData archivedLiveViewings;

        @SerializedName("images")
        PropertyRelationshipsAttribute images;

        /**
         * Unlike the other keys here, the default image key is the camelCase "defaultImage".
         */
        @SerializedName("defaultImage")
        DefaultRelationshipAttribute defaultImage;

        @SerializedName("property_rank")
        PropertyRelationshipsAttribute rank;

        @SerializedName("property_verification")
        PropertyRelationshipsAttribute verification;

        public PropertyRelationships() {
        }

        public List<String> getAmenitiesIds() {
            return amenities.getIds();
        }

        /**
         * Builds a new list from the archived live viewings array, skipping null entries and
         * entries without an id. It returns an empty list when the relationship or its data array
         * is absent. For example, data [{id:"7"}, null, {id:null}, {id:"9"}] gives ["7", "9"].
         */
        public List<String> getArchivedLiveViewingsIds() {
            List<String> archivedLiveViewingsIds = new ArrayList<>();
            if (archivedLiveViewings != null && archivedLiveViewings.dataList != null) {
                for (DefaultRelationshipAttributeMultipleData.Data data : archivedLiveViewings.dataList) {
                    if (data != null && data.id != null) {
                        archivedLiveViewingsIds.add(data.id);
                    }
                }
            }
            return archivedLiveViewingsIds;
        }

        /**
         * This getter and the bedroom, rank and verification getters take element 0 of getIds, so
         * an empty id list throws IndexOutOfBoundsException; the matching hasX methods only check
         * the relationship object for null.
         */
        public String getBathroomId() {
            return bathroom.getIds().get(0);
        }

        public String getBedroomId() {
            return bedroom.getIds().get(0);
        }

        public String getImageId() {
            return defaultImage.data.id;
        }

        public List<String> getImagesId() {
            return images.getIds();
        }

        public String getLiveViewingId() {
            return liveViewings.data.id;
        }

        public String getRank() {
            return rank.getIds().get(0);
        }

        public String getVerification() {
            return verification.getIds().get(0);
        }
    }

    private class Meta {
        @SerializedName("type")
        private String type;

        @SerializedName("price")
        private Price price = new Price();

        @SerializedName("location")
        private List<String> location = new ArrayList<>();

        @SerializedName("category")
        private String category;

        /**
         * Nested under "property_info", this object holds the verification availability flag that
         * getVerificationAvailable reads.
         */
        @SerializedName("property_info")
        PropertyInfo propertyInfo = new PropertyInfo();

        public Meta() {
        }

        private class PropertyInfo {
            @SerializedName("verification_available")
            private boolean verificationAvailable;
        }

        /**
         * The price value here is a long, while the meta price in BrokerPropertyResponse is an
         * int.
         */
        private class Price {
            @SerializedName("type")
            private String type;

            @SerializedName("value")
            private long value;
        }
    }
}
