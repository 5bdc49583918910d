/*
 * Builds Property models from broker-property and lead responses. It first indexes the response's
 * included entries (images, live viewings, published video, verifications, ranks and marketing
 * info) into instance fields, then reads those indexes while converting each property entry. Every
 * public method indexes before it converts, and the indexes are never cleared. A reused instance
 * therefore still sees entries from earlier responses, and the last video or marketing include
 * seen wins. toPropertyBuilder is the shared core; the public methods add totals, verification,
 * quality score, marketing and trend data, or key the results by id.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.ListingLevel;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyImage;
import ae.zalbenor.data.model.PropertyVerification;
import ae.zalbenor.data.model.PublishedVideo;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.network.model.brokerProperties.BrokerNetworkIncluded;
import ae.zalbenor.data.network.model.brokerProperties.BrokerPropertiesResponse;
import ae.zalbenor.data.network.model.brokerProperties.BrokerPropertyResponse;
import ae.zalbenor.data.network.model.brokerProperties.LeadInclude;

import android.text.TextUtils;

import timber.log.Timber;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PropertyMapper {

  /**
   * Quality score used when a property has no rank, or its rank id was not indexed.
   */
  private static final Float defaultQualityScore = 0f;
  /**
   * Only one published video is kept; each "video_url" include replaces the previous one, and it
   * is matched against archived live viewings by broadcast id.
   */
  private BrokerNetworkIncluded marketingInfo = null;
  /**
   * Indexes keyed by include id as a string; toPropertyBuilder looks entries up here, so they must
   * be filled before any property is converted.
   */
  private Map<String, LiveViewing> liveViewings = new HashMap<>();
  private Map<String, PropertyImage> propertyImages = new HashMap<>();
  private Map<String, BrokerNetworkIncluded> verifications = new HashMap<>();
  private Map<String, BrokerNetworkIncluded> ranks = new HashMap<>();

  private PublishedVideo publishedVideo;

  private final SimpleDateFormat dateFormat;
  private Comparator<LiveViewing> newestFirst;

  private final DecimalFormat priceFormat;

  public PropertyMapper() {
    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    // Orders by start date descending, newest first.
    newestFirst = Collections.reverseOrder(
        (viewing, viewing1) -> viewing.getStartDate().compareTo(viewing1.getStartDate())
    );
    // The pattern replaces the currency format's symbol and decimals with plain grouping, so
    // 1250000 formats as "1,250,000"; formatPrice then appends the currency code.
    priceFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
    priceFormat.applyPattern("###,###,###");
  }

  private Property.Builder toPropertyBuilder(LeadInclude leadInclude) {
    Property.Builder propertyBuilder = new Property.Builder()
        .withId(leadInclude.getId())
        .withReference(leadInclude.getReference())
        .withTitle(leadInclude.getTitle())
        .withDescription(leadInclude.getDescription())
        .withLongitude(leadInclude.getLongitude())
        .withLatitude(leadInclude.getLatitude())
        .withArea(leadInclude.getArea())
        .withCheque(leadInclude.getCheque())
        .withFurnished(leadInclude.getFurnished())
        .withVerified(leadInclude.isVerified())
        .withCompletionStatus(leadInclude.getCompletionStatus())
        .withCategory(leadInclude.getCategory())
        .withType(leadInclude.getType())
        .withFormattedPrice(formatPrice(leadInclude.getPrice(), leadInclude.getPriceType()))
        .withPriceCurrency(leadInclude.getPriceType())
        .withPriceValue(leadInclude.getPrice())
        .withLocations(leadInclude.getLocations())
        .withDefaultImageIndex(leadInclude.getImageDefaultIndex());

    // A current live viewing is attached only while it is not finished. Its id must already be
    // indexed, and the property id must parse as an integer.
    if (leadInclude.hasLiveViewing()) {
      LiveViewing live = liveViewings.get(leadInclude.getLiveViewing());
      if (live.getStatus() != LiveBroadcastStatus.FINISHED) {
        propertyBuilder.withLiveViewing(LiveViewing.builder()
            .withPropertyId(Integer.valueOf(leadInclude.getId()))
            .withId(live.getId())
            .withBroadcastId(live.getBroadcastId())
            .withStatus(live.getStatus())
            .withStartDate(live.getStartDate())
            .build()
        );
      }
    }

    // Archived viewings are split into those matching the published video's broadcast id and the
    // remaining finished ones; viewings not yet finished are dropped.
    if (leadInclude.getArchivedLiveIds() != null) {
      List<LiveViewing> allPastViewings = new ArrayList<>();
      List<LiveViewing> publishedViewing = new ArrayList<>();
      for (String liveId : leadInclude.getArchivedLiveIds()) {
        LiveViewing liveViewing = liveViewings.get(liveId);
        if (liveViewing.getStatus() == LiveBroadcastStatus.FINISHED) {
          LiveViewing.Builder liveBuilder = LiveViewing.builder()
              .withPropertyId(Integer.valueOf(leadInclude.getId()))
              .withId(liveViewing.getId())
              .withBroadcastId(liveViewing.getBroadcastId())
              .withStatus(liveViewing.getStatus())
              .withStartDate(liveViewing.getStartDate());
          if (publishedVideo != null
              && publishedVideo.getBroadCastId().equals(liveViewing.getBroadcastId())) {
            liveBuilder.withPublishedDate(publishedVideo.getPublicationDate());
            liveBuilder.withIsPublished(true);
            publishedViewing.add(liveBuilder.build());
          } else {
            allPastViewings.add(liveBuilder.build());
          }
        }
      }

      Collections.sort(allPastViewings, newestFirst);

      // At most three past viewings are kept. With exactly one published viewing, it is joined by
      // the two newest others; for example, one published and five others give three. With several
      // published ones, they come first and the combined list is cut to three. With none, the
      // three newest are kept.
      List<LiveViewing> limitPastViewing = new ArrayList<>();
      if (publishedViewing.size() == 1) {
        limitPastViewing.addAll(publishedViewing);
        if (allPastViewings.size() >= 3) {
          limitPastViewing.addAll(allPastViewings.subList(0, 2)); //Getting subset of  items of the list
        } else {
          limitPastViewing.addAll(allPastViewings);
        }
      } else if (!publishedViewing.isEmpty()) {
        limitPastViewing.addAll(publishedViewing);
        limitPastViewing.addAll(allPastViewings);
        if (limitPastViewing.size() > 3) {
          limitPastViewing = new ArrayList<>(
              limitPastViewing.subList(0, 3)); //Getting subset of  items of the list
        }
      } else {
        if (allPastViewings.size() > 3) {
          limitPastViewing
              .addAll(allPastViewings.subList(0, 3)); //Getting subset of  items of the list
        } else {
          limitPastViewing.addAll(allPastViewings);
        }
      }

      // The final sort orders by start date only, so a published viewing is not necessarily first
      // in the result.
      Collections.sort(limitPastViewing, newestFirst);

      propertyBuilder.withPastViewings(limitPastViewing);

      // The published video is attached only on this archived-ids path.
      if (publishedVideo != null) {
        propertyBuilder.withPublishedVideo(publishedVideo);
      }

    }

    //Set the listing type, falling back to the featured/premium flags when it is missing
    if (!TextUtils.isEmpty(leadInclude.getListingType())) {
      propertyBuilder.withListingLevel(ListingLevel.fromCode(leadInclude.getListingType()));
    } else if (leadInclude.isFeatured()) {
      propertyBuilder.withListingLevel(ListingLevel.FEATURED);
    } else if (leadInclude.isPremium()) {
      propertyBuilder.withListingLevel(ListingLevel.PREMIUM);
    } else {
      propertyBuilder.withListingLevel(ListingLevel.STANDARD);
    }

    try {
      // Null or empty dates are skipped; a parse failure is logged and leaves the date unset
      // without stopping the conversion.
      if (leadInclude.getCreationDate() != null && !leadInclude.getCreationDate().isEmpty()) {
        propertyBuilder.withCreationDate(dateFormat.parse(leadInclude.getCreationDate()));
      }
    } catch (ParseException e) {
      Timber
          .e(e, "Error while parsing creation date: %s", leadInclude.getCreationDate());
    }
    try {
      if (leadInclude.getLastUpdate() != null && !leadInclude.getLastUpdate().isEmpty()) {
        propertyBuilder.withLastUpdate(dateFormat.parse(leadInclude.getLastUpdate()));
      }
    } catch (ParseException e) {
      Timber.e(e, "Error while parsing last update date: %s", leadInclude.getLastUpdate());
    }

    if (leadInclude.hasBathroom()) {
      propertyBuilder.withBathroomId(leadInclude.getBathroom());
    }

    if (leadInclude.hasBedroom()) {
      propertyBuilder.withBedroomId(leadInclude.getBedroom());
    }

    if (leadInclude.hasAmenities()) {
      propertyBuilder.withAmenities(leadInclude.getAmenitiesId());
    }

    // Listed image ids take priority over the single default image; an id with no indexed image
    // passes null to addImage.
    if (leadInclude.hasImages()) {
      for (String imageId : leadInclude.getImages()) {
        propertyBuilder.addImage(propertyImages.get(imageId));
      }
    } else if (leadInclude.hasDefaultImage()) {
      propertyBuilder.addImage(propertyImages.get(leadInclude.getImage()));
    }

    if (leadInclude.hasUrl()) {
      propertyBuilder.withUrl(leadInclude.getUrl());
    }
    return propertyBuilder;
  }

  private Property.Builder toPropertyBuilderWithTotal(LeadInclude leadInclude,
      Integer totalProperties) {
    Property.Builder builder = toPropertyBuilder(leadInclude);
    builder.withTotalProperties(totalProperties);
    return builder;
  }

  /**
   * Example: amount 950000 with currency "USD" gives "950,000 USD".
   */
  private String formatPrice(long amount, String currency) {
    return priceFormat.format(amount) + " " + currency;
  }

  private void indexIncluded(List<BrokerNetworkIncluded> included) {
    for (BrokerNetworkIncluded include : included) {
      switch (include.getType()) {
        case "property_image":
          // Image includes without image data are not indexed, so a property referring to such an
          // id later gets null for it.
          if (include.hasImages()) {
            propertyImages.put(include.getId(), new PropertyImage(include.getImage(), include.getThumbnail()));
          }
          break;
        case "video_url":
          PublishedVideo.Builder builder = PublishedVideo.builder()
              .withId(include.getId())
              .withType(include.getType())
              .withUrl(include.getUrl())
              .withThumbnailUrl(include.getThumbnailUrl())
              .withVideoType(include.getVideoType());
          // The publication date is parsed with a new formatter in the default locale; any failure
          // only leaves the date unset.
          if (include.getPublicationDate() != null) {
            try {
              builder.withPublicationDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").
                  parse(include.getPublicationDate()));
            } catch (Exception e) {
              Timber.e(e, "Error while parsing date: %s",
                  include.getPublicationDate());
            }
          }
          publishedVideo = builder.build();
          break;
        case "property_verification":
          verifications.put(include.getId(), include);
          break;
        case "property_rank":
          ranks.put(include.getId(), include);
          break;
        case "live_viewing":
          // The id must be numeric for Integer.valueOf, yet the index key stays the original
          // string, which is what properties use to refer to it.
          LiveViewing.Builder liveBuilderInclude = LiveViewing.builder()
              .withId(Integer.valueOf(include.getId()))
              .withBroadcastId(include.getLiveViewingBroadCastId())
              .withStatus(LiveBroadcastStatus.fromParamName(include.getStatus()));
          if (include.getLiveViewingStartDate() != null) {
            try {
              liveBuilderInclude.withStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").
                  parse(include.getLiveViewingStartDate()));
            } catch (ParseException e) {
              Timber.e(e, "Error while parsing last update date: %s",
                  include.getLiveViewingStartDate());
            }
          }
          liveViewings.put(include.getId(), liveBuilderInclude.build());
          break;
        case "property_marketing_info":
          // Later marketing includes replace earlier ones.
          marketingInfo = include;
          break;
      }
    }
  }

  /**
   * Lead responses carry images as LeadInclude entries, so this variant indexes them without the
   * image-data check used in indexIncluded.
   */
  private void indexImages(List<LeadInclude> included) {
    for (LeadInclude include : included) {
      switch (include.getIncludeType()) {
        case "property_image":
          propertyImages.put(include.getId(),
              new PropertyImage(include.getFullImage(), include.getImageThumnail()));
          break;
      }
    }
  }

  public Property toLastProperty(BrokerPropertiesResponse brokerPropertiesResponse) {
    if (brokerPropertiesResponse.getIncluded() != null) {
      indexIncluded(brokerPropertiesResponse.getIncluded());
    }
    Property lastProperty = null;
    // Every property is converted, but only the last one built is returned; with no properties the
    // result is null.
    for (LeadInclude include : brokerPropertiesResponse.getProperties()) {
      lastProperty = toPropertyBuilderWithTotal(include,
          brokerPropertiesResponse.getTotalProperties()).build();
    }
    return lastProperty;
  }

  public Property toPropertyDetails(BrokerPropertyResponse brokerPropertyResponse) {
    if (brokerPropertyResponse.getIncludes() != null) {
      indexIncluded(brokerPropertyResponse.getIncludes());
    }
    Property.Builder builder = toPropertyBuilder(brokerPropertyResponse.getInclude());
    builder.withVerificationAvailable(brokerPropertyResponse.getMetaPropertyInfoVerification());
    // Marketing data comes from the single indexed marketing include, if any; trends are set only
    // when it reports them.
    if (marketingInfo != null) {
      builder.withSuggestedListingBoost(
          marketingInfo.getMarketingIncludeSuggestedListingBoost());
      builder.withSuggestedListingStatus(
          marketingInfo.getMarketingIncludeSuggestedListingStatus());
      if (marketingInfo.hasMarketTrends()) {
        builder.withTrendArea(marketingInfo.getMarketTrendAreaDifference());
        builder.withTrendLocation(marketingInfo.getMarketTrendLocationName());
        builder.withTrendPrice(marketingInfo.getMarketTrendPriceDifference());
      }
    }
    final LeadInclude include = brokerPropertyResponse.getInclude();

    // Without a verification id, or with one not found among the indexed verifications, the
    // property is reported as UNVERIFIED.
    builder.withPropertyVerification(
        include.hasVerification() && verifications.containsKey(include.getVerification())
            ? new PropertyVerificationMapper()
            .toPropertyVerification(verifications.get(include.getVerification()))
            : PropertyVerification.builder().withStatus(VerificationStatus.UNVERIFIED).build()
    );

    // Example: a rank id that was not indexed gives the default score of 0.
    builder.withQualityScore(include.hasRank() && ranks.containsKey(include.getRank())
        ? ranks.get(include.getRank()).getQualityScore() : defaultQualityScore);

    // Unlike toPropertyBuilder, this attaches the live viewing whatever its status and replaces
    // any set there, so a finished viewing also appears in the details.
    if (include.hasLiveViewing()) {
      LiveViewing live = liveViewings.get(include.getLiveViewing());
      builder.withLiveViewing(LiveViewing.builder()
          .withId(live.getId())
          .withPropertyId(Integer.valueOf(brokerPropertyResponse.getInclude().getId()))
          .withBroadcastId(live.getBroadcastId())
          .withStatus(live.getStatus())
          .withStartDate(live.getStartDate())
          .build()
      );
    }
    return builder.build();
  }

  public Map<String, Property> toPropertyMap(List<LeadInclude> included) {
    Map<String, Property> result = new HashMap<>();
    // Images are indexed first so the property entries below can resolve their image ids; only
    // "property" entries become map values, keyed by their id.
    indexImages(included);
    for (LeadInclude include : included) {
      switch (include.getIncludeType()) {
        case "property":
          result.put(include.getId(), toPropertyBuilder(include).build());
          break;
      }
    }
    return result;
  }

  public List<Property> toPropertyList(BrokerPropertiesResponse brokerPropertiesResponse) {
    List<Property> properties = new ArrayList<>();
    if (brokerPropertiesResponse.getIncluded() != null) {
      indexIncluded(brokerPropertiesResponse.getIncluded());
    }
    // Each property carries the response-wide total property count.
    for (LeadInclude include : brokerPropertiesResponse.getProperties()) {
      properties.add(toPropertyBuilderWithTotal(include,
          brokerPropertiesResponse.getTotalProperties()).build());
    }
    return properties;
  }
}
