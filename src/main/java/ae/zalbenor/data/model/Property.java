/*
 * Holds one property listing in final fields (details, display and numeric price, location path,
 * images and several optional groups such as verification, live viewings, a published video and
 * trend figures) and passes it between Android components as a Parcelable. Instances come either
 * from the Builder, whose build hands every collected value to the public constructor, or from
 * CREATOR, which rebuilds one from a Parcel filled by writeToParcel. Both parcel methods walk the
 * fields in one fixed order, so a field added or moved must change in both at the same position.
 * equals and hashCode cover the same fields, and a few helpers derive location text or test
 * whether optional data is present.
 */
package ae.zalbenor.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Property implements Parcelable {
    /**
     * Shared by getFormattedLocation and getFullFormattedLocation, so both put a comma and a space
     * between location entries, as in "A, B".
     */
    private static final String LIST_SEPARATOR = ", ";

    /**
     * Optional groups that may each be null; writeToParcel keeps null for them by using writeValue
     * for the Float and writeParcelable or writeTypedList for the rest.
     */
    @Nullable private final Float qualityScore;
    @Nullable private final PropertyVerification propertyVerification;
    @Nullable private final PublishedVideo publishedVideo;
    @Nullable private final LiveViewing liveViewing;
    @Nullable private final List<LiveViewing> pastViewings;

    /**
     * Required text fields, written and read with writeString and readString in the order listed
     * in writeToParcel.
     */
    @NonNull private final String id;
    @NonNull private final String reference;
    @NonNull private final String title;
    @NonNull private final String description;
    /**
     * Coordinates are kept as the strings given to the constructor; nothing in this class parses
     * them as numbers.
     */
    @NonNull private final String longitude;
    @NonNull private final String latitude;
    private final int area;
    private final int cheque;
    @NonNull private final String furnished;
    /**
     * Travels through the parcel as its enum ordinal, with -1 standing for null.
     */
    @Nullable private final ListingLevel listingLevel;
    private final boolean verified;
    private final boolean premium;
    private final boolean featured;
    /**
     * Both dates travel through the parcel as epoch milliseconds from getTime.
     */
    @NonNull private final Date creationDate;
    @NonNull private final Date lastUpdate;

    @NonNull private final String completionStatus;
    @NonNull private final String category;
    @NonNull private final String type;
    /**
     * Display text for the price, set by Builder.withFormattedPrice; the numeric amount lives
     * separately in priceValue.
     */
    @NonNull private final String price;
    @NonNull private final String priceCurrency;
    /**
     * Boxed, so it stays null when Builder.withPriceValue is never called; the parcel code uses
     * writeValue and readValue so that null survives.
     */
    private final Long priceValue;

    /**
     * Ordered location names; the formatting helpers show either its last two entries or all of
     * them.
     */
    @NonNull private final List<String> locationTree;

    @Nullable private final String url;

    /**
     * Position in images of the image to show first; nothing in this class checks it against the
     * size of images.
     */
    private final int defaultImageIndex;
    @NonNull private final List<PropertyImage> images;

    @Nullable private final String bedroomId;
    @Nullable private final String bathroomId;
    /**
     * May be null; writeStringList and createStringArrayList carry a null list through the parcel
     * as null.
     */
    @Nullable private final List<String> amenitiesId;

    /**
     * The two suggested-listing fields are used as a pair: hasSuggestedListing is true only when
     * both are set.
     */
    @Nullable private final String suggestedListingStatus;
    @Nullable private final Float suggestedListingBoost;

    /**
     * Trend values are optional; hasTrendArea and hasTrendPrice report whether the two Float
     * values are present.
     */
    @Nullable private final String trendLocation;
    @Nullable private final Float trendPrice;
    @Nullable private final Float trendArea;
    private final int totalProperties;
    /**
     * Written to the parcel as a byte but left out of both equals and hashCode.
     */
    private final boolean verificationAvailable;

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor,
     * which reads the fields back in write order.
     */
    public static final Creator<Property> CREATOR = new Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel in) {
            return new Property(in);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };

    /**
     * Reads every field in exactly the order writeToParcel writes them; a read out of order or a
     * skipped read would shift every later value and typically corrupt the rest of the object.
     */
    protected Property(Parcel in) {
        id = in.readString();
        reference = in.readString();
        title = in.readString();
        description = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        area = in.readInt();
        cheque = in.readInt();
        furnished = in.readString();
        // The stored ordinal indexes into ListingLevel.values(), for example 2 becomes
        // values()[2], so the enum's constant order must match on the writing and reading sides;
        // -1 restores null.
        int listingLevelOrdinal = in.readInt();
        listingLevel = (listingLevelOrdinal == -1) ? null : ListingLevel.values()[listingLevelOrdinal];
        // Booleans were written as bytes 1 or 0; any non-zero byte reads back as true.
        verified = in.readByte() != 0;
        premium = in.readByte() != 0;
        featured = in.readByte() != 0;
        // -1 is the marker writeToParcel uses for a null date, so it is turned back into null here
        // rather than into a Date.
        long creationTimestamp = in.readLong();
        creationDate = (creationTimestamp == -1) ? null : new Date(creationTimestamp);
        long updateTimestamp = in.readLong();
        lastUpdate = updateTimestamp != -1 ? new Date(updateTimestamp) : null;
        completionStatus = in.readString();
        category = in.readString();
        type = in.readString();
        price = in.readString();
        priceCurrency = in.readString();
        // Read through readValue, so a null price value survives the round trip.
        priceValue = (Long) in.readValue(Long.class.getClassLoader());
        // Returns null when a null list was written, otherwise a new ArrayList of the strings.
        locationTree = in.createStringArrayList();
        url = in.readString();
        defaultImageIndex = in.readInt();
        // Each image is rebuilt through PropertyImage.CREATOR, matching writeTypedList on the
        // write side.
        images = in.createTypedArrayList(PropertyImage.CREATOR);
        bedroomId = in.readString();
        bathroomId = in.readString();
        amenitiesId = in.createStringArrayList();
        suggestedListingStatus = in.readString();
        // readValue matches writeValue's type tag, so a null Float comes back as null rather than
        // as zero.
        suggestedListingBoost = (Float) in.readValue(Float.class.getClassLoader());
        trendLocation = in.readString();
        trendPrice = (Float) in.readValue(Float.class.getClassLoader());
        trendArea = (Float) in.readValue(Float.class.getClassLoader());
        totalProperties = in.readInt();
        // Returns null when writeParcelable was given null; the class loader lets the nested
        // Parcelable be found.
        propertyVerification = in.readParcelable(PropertyVerification.class.getClassLoader());
        qualityScore = (Float) in.readValue(Float.class.getClassLoader());
        verificationAvailable = in.readByte() != 0;
        liveViewing = in.readParcelable(LiveViewing.class.getClassLoader());
        pastViewings = in.createTypedArrayList(LiveViewing.CREATOR);
        publishedVideo = in.readParcelable(PublishedVideo.class.getClassLoader());
    }

    /**
     * Stores every argument exactly as given, with no checks and no copies, so lists passed in are
     * the same objects the caller holds. Called by Builder.build with all fields.
     */
    public Property(@NonNull String id, @NonNull String reference, @NonNull String title,
                    @NonNull String description, @NonNull String longitude, @NonNull String latitude,
                    int area, int cheque, @NonNull String furnished,
                    @Nullable ListingLevel listingLevel, boolean verified, boolean premium, boolean featured,
                    @NonNull Date creationDate, @NonNull Date lastUpdate,
                    @NonNull String completionStatus, @NonNull String category, @NonNull String type,
                    @NonNull String price, @NonNull String priceCurrency, Long priceValue,
                    @NonNull List<String> locationTree, @Nullable String url,
                    final int defaultImageIndex, @NonNull List<PropertyImage> images,
                    @Nullable String bedroomId, @Nullable String bathroomId,
                    @Nullable List<String> amenitiesId,
                    @Nullable String suggestedListingStatus, @Nullable Float suggestedListingBoost,
                    @Nullable String trendLocation, @Nullable Float trendPrice, @Nullable Float trendArea,
                    int totalProperties, @Nullable PropertyVerification propertyVerification,
                    @Nullable Float qualityScore, final boolean verificationAvailable,
                    @Nullable LiveViewing liveViewing, @Nullable List<LiveViewing> pastViewings,
                    @Nullable PublishedVideo publishedVideo) {
        this.id = id;
        this.reference = reference;
        this.title = title;
        this.description = description;
        this.longitude = longitude;
        this.latitude = latitude;
        this.area = area;
        this.cheque = cheque;
        this.furnished = furnished;
        this.listingLevel = listingLevel;
        this.verified = verified;
        this.premium = premium;
        this.featured = featured;
        this.creationDate = creationDate;
        this.lastUpdate = lastUpdate;
        this.completionStatus = completionStatus;
        this.category = category;
        this.type = type;
        this.price = price;
        this.priceCurrency = priceCurrency;
        this.priceValue = priceValue;
        this.locationTree = locationTree;
        this.url = url;
        this.defaultImageIndex = defaultImageIndex;
        this.images = images;
        this.bedroomId = bedroomId;
        this.bathroomId = bathroomId;
        this.amenitiesId = amenitiesId;
        this.suggestedListingStatus = suggestedListingStatus;
        this.suggestedListingBoost = suggestedListingBoost;
        this.trendLocation = trendLocation;
        this.trendPrice = trendPrice;
        this.trendArea = trendArea;
        this.totalProperties = totalProperties;
        this.propertyVerification = propertyVerification;
        this.qualityScore = qualityScore;
        this.verificationAvailable = verificationAvailable;
        this.liveViewing = liveViewing;
        this.pastViewings = pastViewings;
        this.publishedVideo = publishedVideo;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read back by the Parcel constructor; keep the two
        // methods in step.
        dest.writeString(id);
        dest.writeString(reference);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeInt(area);
        dest.writeInt(cheque);
        dest.writeString(furnished);
        // Writes the enum ordinal, or -1 when there is no listing level, so the reader can tell
        // the two apart.
        dest.writeInt((listingLevel == null) ? -1 : listingLevel.ordinal());
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeByte((byte) (featured ? 1 : 0));
        // A null date is written as -1 so the reader can restore null.
        dest.writeLong(creationDate != null ? creationDate.getTime() : -1);
        dest.writeLong(lastUpdate != null ? lastUpdate.getTime() : -1);
        dest.writeString(completionStatus);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(priceCurrency);
        // priceValue may be null; writeValue carries a type tag so null is preserved.
        dest.writeValue(priceValue);
        // writeStringList also records a null list, so locationTree and amenitiesId round-trip as
        // null when they are null.
        dest.writeStringList(locationTree);
        dest.writeString(url);
        dest.writeInt(defaultImageIndex);
        // Each PropertyImage flattens itself; the reader must use PropertyImage.CREATOR in the
        // same position.
        dest.writeTypedList(images);
        dest.writeString(bedroomId);
        dest.writeString(bathroomId);
        dest.writeStringList(amenitiesId);
        dest.writeString(suggestedListingStatus);
        dest.writeValue(suggestedListingBoost);
        dest.writeString(trendLocation);
        dest.writeValue(trendPrice);
        dest.writeValue(trendArea);
        dest.writeInt(totalProperties);
        // The flags are passed on to the nested Parcelable objects unchanged.
        dest.writeParcelable(propertyVerification, flags);
        dest.writeValue(qualityScore);
        dest.writeByte((byte) (verificationAvailable ? 1 : 0));
        dest.writeParcelable(liveViewing, flags);
        dest.writeTypedList(pastViewings);
        dest.writeParcelable(publishedVideo, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a Property.
        if (obj == null || Property.class != obj.getClass()) {
            return false;
        }
        Property property = (Property) obj;
        // Primitive fields are compared first, then objects through Objects.equals, which treats
        // two nulls as equal; lists compare element by element. verificationAvailable is not
        // compared, matching hashCode.
        return area == property.area
                && cheque == property.cheque
                && verified == property.verified
                && premium == property.premium
                && featured == property.featured
                && defaultImageIndex == property.defaultImageIndex
                && totalProperties == property.totalProperties
                && Objects.equals(id, property.id)
                && Objects.equals(reference, property.reference)
                && Objects.equals(title, property.title)
                && Objects.equals(description, property.description)
                && Objects.equals(longitude, property.longitude)
                && Objects.equals(latitude, property.latitude)
                && Objects.equals(furnished, property.furnished)
                && listingLevel == property.listingLevel
                && Objects.equals(creationDate, property.creationDate)
                && Objects.equals(lastUpdate, property.lastUpdate)
                && Objects.equals(completionStatus, property.completionStatus)
                && Objects.equals(category, property.category)
                && Objects.equals(type, property.type)
                && Objects.equals(price, property.price)
                && Objects.equals(priceCurrency, property.priceCurrency)
                && Objects.equals(priceValue, property.priceValue)
                && Objects.equals(locationTree, property.locationTree)
                && Objects.equals(url, property.url)
                && Objects.equals(images, property.images)
                && Objects.equals(bedroomId, property.bedroomId)
                && Objects.equals(bathroomId, property.bathroomId)
                && Objects.equals(amenitiesId, property.amenitiesId)
                && Objects.equals(suggestedListingStatus, property.suggestedListingStatus)
                && Objects.equals(suggestedListingBoost, property.suggestedListingBoost)
                && Objects.equals(trendLocation, property.trendLocation)
                && Objects.equals(trendPrice, property.trendPrice)
                && Objects.equals(trendArea, property.trendArea)
                && Objects.equals(propertyVerification, property.propertyVerification)
                && Objects.equals(qualityScore, property.qualityScore)
                && Objects.equals(liveViewing, property.liveViewing)
                && Objects.equals(pastViewings, property.pastViewings)
                && Objects.equals(publishedVideo, property.publishedVideo);
    }

    /**
     * The getters return the stored references directly, so a returned list is the same object
     * held by this Property.
     */
    public List<String> getAmenitiesId() {
        return amenitiesId;
    }

    public int getArea() {
        return area;
    }

    public String getBathroomId() {
        return bathroomId;
    }

    public String getBedroomId() {
        return bedroomId;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    public int getCheque() {
        return cheque;
    }

    @NonNull
    public String getCompletionStatus() {
        return completionStatus;
    }

    @NonNull
    public Date getCreationDate() {
        return creationDate;
    }

    public int getDefaultImageIndex() {
        return defaultImageIndex;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /**
     * This method takes the last 2 items of the `locationTree` list, joins them with
     * LIST_SEPARATOR, and returns the result. If the list size is 1, it returns
     * the single item in the list, and if the list size is 0 it returns an empty string.
     */
    @NonNull
    public String getFormattedLocation() {
        // Chooses the output by list size: empty yields "", one entry yields that entry, more
        // yields the last two joined.
        switch (locationTree.size()) {
            case 0:
                return "";
            case 1:
                return locationTree.get(0);
            default:
                // For ["A", "B", "C"] the size is 3, subList(1, 3) gives ["B", "C"], and the
                // result is "B, C".
                return TextUtils.join(LIST_SEPARATOR,
                        locationTree.subList(locationTree.size() - 2, locationTree.size()));
        }
    }

    public String getFullFormattedLocation() {
        // Joins all entries in list order, for example ["A", "B", "C"] gives "A, B, C" and an
        // empty list gives "".
        return TextUtils.join(LIST_SEPARATOR, locationTree);
    }

    @NonNull
    public String getFurnished() {
        return furnished;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public List<PropertyImage> getImages() {
        return images;
    }

    @NonNull
    public Date getLastUpdate() {
        return lastUpdate;
    }

    @NonNull
    public String getLatitude() {
        return latitude;
    }

    @Nullable
    public ListingLevel getListingLevel() {
        return listingLevel;
    }

    public LiveViewing getLiveViewing() {
        return liveViewing;
    }

    @NonNull
    public String getLongitude() {
        return longitude;
    }

    public List<LiveViewing> getPastViewings() {
        return pastViewings;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    @NonNull
    public String getPriceCurrency() {
        return priceCurrency;
    }

    public Long getPriceValue() {
        return priceValue;
    }

    public PropertyVerification getPropertyVerification() {
        return propertyVerification;
    }

    public PublishedVideo getPublishedVideo() {
        return publishedVideo;
    }

    public Float getQualityScore() {
        return qualityScore;
    }

    @NonNull
    public String getReference() {
        return reference;
    }

    public Float getSuggestedListingBoost() {
        return suggestedListingBoost;
    }

    public String getSuggestedListingStatus() {
        return suggestedListingStatus;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getTotalProperties() {
        return totalProperties;
    }

    public Float getTrendArea() {
        return trendArea;
    }

    public String getTrendLocation() {
        return trendLocation;
    }

    public Float getTrendPrice() {
        return trendPrice;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public boolean getVerificationAvailable() {
        return verificationAvailable;
    }

    public boolean hasManuallyUploadedVirtualTour() {
        // True only when a published video exists and its type is PublishedVideoType.MANUAL; a
        // missing video yields false without calling getVideoType.
        return publishedVideo != null && publishedVideo.getVideoType() == PublishedVideoType.MANUAL;
    }

    public boolean hasSuggestedListing() {
        // Both the status and the boost must be present; either one alone yields false.
        return suggestedListingStatus != null && suggestedListingBoost != null;
    }

    public boolean hasTrendArea() {
        // The trend helpers only test for presence; they do not look at the value.
        return trendArea != null;
    }

    public boolean hasTrendPrice() {
        return trendPrice != null;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, including all list contents, and leaves out
        // verificationAvailable like equals does; both methods must change together.
        return Objects.hash(id, reference, title, description, longitude, latitude, area, cheque, furnished, listingLevel, verified,
                premium, featured, creationDate, lastUpdate, completionStatus, category, type, price, priceCurrency, priceValue,
                locationTree, url, defaultImageIndex, images, bedroomId, bathroomId, amenitiesId, suggestedListingStatus,
                suggestedListingBoost,
                trendLocation, trendPrice, trendArea, totalProperties,
                propertyVerification, qualityScore, liveViewing, pastViewings, publishedVideo);
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Helper builder for {@link Property} class.
     */
    public static class Builder {
        /**
         * Every field starts as null, 0 or false and keeps that value until its with method is
         * called; build passes them on unchecked.
         */
        private String id;
        private String reference;
        private String title;
        private String description;
        private String longitude;
        private String latitude;
        private int cheque;
        private int area;
        private String furnished;
        private ListingLevel listingLevel;
        private boolean verified;
        private boolean premium;
        private boolean featured;
        private Date creationDate;
        private Date lastUpdate;
        private String completionStatus;
        private String category;
        private String type;
        private String price;
        private String priceCurrency;
        private Long priceValue;
        private List<String> locationTree;
        private String url;
        private int defaultImageIndex;
        /**
         * Starts as an empty list so addImage works without a setter; no with method replaces the
         * list.
         */
        private List<PropertyImage> images = new ArrayList<>();
        private String bedroomId;
        private String bathroomId;
        private List<String> amenitiesId;
        private String suggestedListingStatus;
        private Float suggestedListingBoost;
        private String trendLocation;
        private Float trendPrice;
        private Float trendArea;
        private int totalProperties;
        private PropertyVerification propertyVerification;
        private PublishedVideo publishedVideo;
        private LiveViewing liveViewing;
        private List<LiveViewing> pastViewings;
        private Float qualityScore;

        private boolean verificationAvailable;

        /**
         * Appends in call order, which becomes the order of images and therefore the order
         * defaultImageIndex counts in.
         */
        public Builder addImage(PropertyImage image) {
            images.add(image);
            return this;
        }

        public Property build() {
            // Passes every collected value to the public constructor in its parameter order,
            // including the builder's own images list.
            return new Property(this.id, this.reference, this.title, this.description,
                    this.longitude, this.latitude, this.area, this.cheque, this.furnished, this.listingLevel, this.verified,
                    this.premium, this.featured, this.creationDate, this.lastUpdate, this.completionStatus, this.category,
                    this.type, this.price, this.priceCurrency, this.priceValue,
                    this.locationTree, this.url, this.defaultImageIndex, this.images, this.bedroomId, this.bathroomId,
                    this.amenitiesId, this.suggestedListingStatus, this.suggestedListingBoost, this.trendLocation,
                    this.trendPrice, this.trendArea, this.totalProperties, this.propertyVerification,
                    this.qualityScore,
                    this.verificationAvailable, this.liveViewing, this.pastViewings, this.publishedVideo);
        }

        public Builder withAmenities(List<String> amenitiesId) {
            this.amenitiesId = amenitiesId;
            return this;
        }

        public Builder withArea(int area) {
            this.area = area;
            return this;
        }

        public Builder withBathroomId(String bathroomId) {
            this.bathroomId = bathroomId;
            return this;
        }

        public Builder withBedroomId(String bedroomId) {
            this.bedroomId = bedroomId;
            return this;
        }

        public Builder withCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder withCheque(int cheque) {
            this.cheque = cheque;
            return this;
        }

        public Builder withCompletionStatus(String completionStatus) {
            this.completionStatus = completionStatus;
            return this;
        }

        public Builder withCreationDate(Date creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public Builder withDefaultImageIndex(int defaultImageIndex) {
            this.defaultImageIndex = defaultImageIndex;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withFeatured(boolean featured) {
            this.featured = featured;
            return this;
        }

        /**
         * Sets the display price string stored in price; the numeric amount is set separately
         * through withPriceValue.
         */
        public Builder withFormattedPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder withFurnished(String furnished) {
            this.furnished = furnished;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withLastUpdate(Date lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public Builder withLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder withListingLevel(ListingLevel listingLevel) {
            this.listingLevel = listingLevel;
            return this;
        }

        public Builder withLiveViewing(LiveViewing liveViewing) {
            this.liveViewing = liveViewing;
            return this;
        }

        /**
         * Stores the ordered location list used by getFormattedLocation and
         * getFullFormattedLocation.
         */
        public Builder withLocations(List<String> locationTree) {
            this.locationTree = locationTree;
            return this;
        }

        public Builder withLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder withPastViewings(List<LiveViewing> pastViewings) {
            this.pastViewings = pastViewings;
            return this;
        }

        public Builder withPremium(boolean premium) {
            this.premium = premium;
            return this;
        }

        public Builder withPriceCurrency(String priceCurrency) {
            this.priceCurrency = priceCurrency;
            return this;
        }

        /**
         * Takes a primitive long that is autoboxed into the Long field, so once this is called
         * priceValue cannot be null.
         */
        public Builder withPriceValue(long priceValue) {
            this.priceValue = priceValue;
            return this;
        }

        public Builder withPropertyVerification(PropertyVerification propertyVerification) {
            this.propertyVerification = propertyVerification;
            return this;
        }

        public Builder withPublishedVideo(PublishedVideo publishedVideo) {
            this.publishedVideo = publishedVideo;
            return this;
        }

        public Builder withQualityScore(Float qualityScore) {
            this.qualityScore = qualityScore;
            return this;
        }


        public Builder withReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder withSuggestedListingBoost(Float suggestedListingBoost) {
            this.suggestedListingBoost = suggestedListingBoost;
            return this;
        }

        public Builder withSuggestedListingStatus(String suggestedListingStatus) {
            this.suggestedListingStatus = suggestedListingStatus;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withTotalProperties(int totalProperties) {
            this.totalProperties = totalProperties;
            return this;
        }

        public Builder withTrendArea(Float trendArea) {
            this.trendArea = trendArea;
            return this;
        }

        public Builder withTrendLocation(String trendLocation) {
            this.trendLocation = trendLocation;
            return this;
        }

        public Builder withTrendPrice(Float trendPrice) {
            this.trendPrice = trendPrice;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withVerificationAvailable(final boolean verificationAvailable) {
            this.verificationAvailable = verificationAvailable;
            return this;
        }

        public Builder withVerified(boolean verified) {
            this.verified = verified;
            return this;
        }
    }
}
