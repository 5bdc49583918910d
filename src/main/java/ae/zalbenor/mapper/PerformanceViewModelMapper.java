/*
 * Builds a PerformanceViewModel from a performance response by splitting each datum's counters by
 * listing level and collecting its best and worst listings. For every datum, four PerformanceData
 * entries go into one map: an "All" entry that sums the standard, featured and premium values, and
 * one entry per level keyed by that level's code. The lowest and top performing listings are
 * turned into ListingPerformance objects and kept in two maps keyed by property id. All three maps
 * are then passed together to the view model constructor.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.ListingLevel;
import ae.zalbenor.data.model.ListingPerformance;
import ae.zalbenor.data.model.PerformanceData;
import ae.zalbenor.data.model.PerformanceViewModel;
import ae.zalbenor.data.network.model.performance.PerformanceResponse;

import java.util.HashMap;
import java.util.Map;

public class PerformanceViewModelMapper {

    /**
     * Every map is filled with put. With several datums, the four level entries therefore hold
     * only the last datum's figures, while listings from all datums pile up unless their property
     * ids repeat. An empty data list gives a view model with three empty maps.
     */
    public PerformanceViewModel toPerformanceViewModel(PerformanceResponse performance) {
        // Keyed by the literal "All" for the totals and by ListingLevel.getCode() for each level;
        // code that reads this map must use the same keys.
        final HashMap<String, PerformanceData> performanceData = new HashMap<>();
        // Keyed by property id, so a later listing with the same id replaces the earlier one.
        final HashMap<Integer, ListingPerformance> worstPerformanceData = new HashMap<>();
        // Keyed the same way as the worst map, but filled from the top performing listings.
        final HashMap<Integer, ListingPerformance> bestPerformanceData = new HashMap<>();
        // One pass writes the four level entries and then both listing maps for this datum; only
        // the three maps carry over between iterations.
        for (PerformanceResponse.Datum datum : performance.getData()) {
            // Each total adds the three per-level values. For example, listing views of 120
            // standard, 30 featured and 10 premium give 160. Unlike the three per-level entries
            // below, the total entry gets no listing level.
            performanceData.put("All", new PerformanceData.Builder()
                                           .withListingViewsCount(datum.getAttributes()
                                                                       .getListingViews()
                                                                       .getStandard() + datum.getAttributes()
                                                                                             .getListingViews()
                                                                                             .getFeatured() + datum.getAttributes()
                                                                                                                   .getListingViews()
                                                                                                                   .getPremium())
                                           .withInterestsCount(datum.getAttributes()
                                                                     .getInterests()
                                                                     .getStandard() + datum.getAttributes()
                                                                                           .getInterests()
                                                                                           .getFeatured() + datum.getAttributes()
                                                                                                                 .getInterests()
                                                                                                                 .getPremium())
                                           .withListingCount(datum.getAttributes()
                                                                  .getPublishedListingsCount()
                                                                  .getStandard() + datum.getAttributes()
                                                                                        .getPublishedListingsCount()
                                                                                        .getFeatured() + datum.getAttributes()
                                                                                                              .getPublishedListingsCount()
                                                                                                              .getPremium())
                                           .withSearchResultCount(datum.getAttributes()
                                                                       .getSearchResultViews()
                                                                       .getStandard() + datum.getAttributes()
                                                                                             .getSearchResultViews()
                                                                                             .getFeatured() + datum.getAttributes()
                                                                                                                   .getSearchResultViews()
                                                                                                                   .getPremium())
                                           .withInterestsCount(datum.getAttributes()
                                                                     .getInterests()
                                                                     .getStandard() + datum.getAttributes()
                                                                                           .getInterests()
                                                                                           .getFeatured() + datum.getAttributes()
                                                                                                                 .getInterests()
                                                                                                                 .getPremium())
                                           .build());
            // Takes only the standard column of each counter group. Added to the featured and
            // premium entries, it gives back the "All" figures, because all four entries read the
            // same getters.
            performanceData.put(ListingLevel.STANDARD.getCode(), new PerformanceData.Builder()
                                                                     .withListingLevel(ListingLevel.STANDARD)
                                                                     .withListingViewsCount(datum.getAttributes()
                                                                                                 .getListingViews()
                                                                                                 .getStandard())
                                                                     .withInterestsCount(datum.getAttributes()
                                                                                               .getInterests()
                                                                                               .getStandard())
                                                                     .withListingCount(datum.getAttributes()
                                                                                            .getPublishedListingsCount()
                                                                                            .getStandard())
                                                                     .withSearchResultCount(datum.getAttributes()
                                                                                                 .getSearchResultViews()
                                                                                                 .getStandard())
                                                                     .withInterestsCount(datum.getAttributes()
                                                                                               .getInterests()
                                                                                               .getStandard())
                                                                     .build());
            // Same shape as the standard entry, but it reads the featured column of each counter
            // group and tags the entry as FEATURED.
            performanceData.put(ListingLevel.FEATURED.getCode(), new PerformanceData.Builder()
                                                                     .withListingLevel(ListingLevel.FEATURED)
                                                                     .withListingViewsCount(datum.getAttributes()
                                                                                                 .getListingViews()
                                                                                                 .getFeatured())
                                                                     .withInterestsCount(datum.getAttributes()
                                                                                               .getInterests()
                                                                                               .getFeatured())
                                                                     .withListingCount(datum.getAttributes()
                                                                                            .getPublishedListingsCount()
                                                                                            .getFeatured())
                                                                     .withSearchResultCount(datum.getAttributes()
                                                                                                 .getSearchResultViews()
                                                                                                 .getFeatured())
                                                                     .withInterestsCount(datum.getAttributes()
                                                                                               .getInterests()
                                                                                               .getFeatured())
                                                                     .build());
            // Mirrors the two entries above using the premium column. If a getter changes in one
            // of these entries, it must also change in the "All" sums, or the totals will stop
            // matching the levels.
            performanceData.put(ListingLevel.PREMIUM.getCode(), new PerformanceData.Builder()
                                                                    .withListingLevel(ListingLevel.PREMIUM)
                                                                    .withListingViewsCount(datum.getAttributes()
                                                                                                .getListingViews()
                                                                                                .getPremium())
                                                                    .withInterestsCount(datum.getAttributes()
                                                                                              .getInterests()
                                                                                              .getPremium())
                                                                    .withListingCount(datum.getAttributes()
                                                                                           .getPublishedListingsCount()
                                                                                           .getPremium())
                                                                    .withSearchResultCount(datum.getAttributes()
                                                                                                .getSearchResultViews()
                                                                                                .getPremium())
                                                                    .withInterestsCount(datum.getAttributes()
                                                                                              .getInterests()
                                                                                              .getPremium())
                                                                    .build());

            // This datum's lowest performing listings feed the worst map. The property id is used
            // both as the key and inside the built ListingPerformance.
            for (PerformanceResponse.Datum.Attributes.LowestPerformingListing listing : datum.getAttributes()
                                                                                             .getLowestPerformingListings()) {
                // A put rather than a merge: a property listed twice, in one datum or across
                // datums, keeps only the figures from its last occurrence.
                worstPerformanceData.put(
                        listing.getPropertyId(),
                        new ListingPerformance.Builder()
                            .withInterestsCount(listing.getInterests())
                            .withListingViewsCount(listing.getListingViews())
                            .withPropertyId(listing.getPropertyId())
                            .withSearchResultCount(listing.getSearchResultViews())
                            .build()
                );
            }
            // Top performing listings go into the best map and are built the same way as the worst
            // entries, but from the TopPerformingListing type.
            for (PerformanceResponse.Datum.Attributes.TopPerformingListing listing : datum.getAttributes()
                                                                                          .getTopPerformingListings()) {
                // Duplicates are replaced here too. A property listed both as top and as lowest
                // appears in both maps.
                bestPerformanceData.put(
                        listing.getPropertyId(),
                        new ListingPerformance.Builder()
                            .withInterestsCount(listing.getInterests())
                            .withListingViewsCount(listing.getListingViews())
                            .withPropertyId(listing.getPropertyId())
                            .withSearchResultCount(listing.getSearchResultViews())
                            .build()
                );
            }
        }
        // The argument order is performance data, then best, then worst. Swapping the last two
        // would quietly exchange the top and lowest listings in the view model.
        return new PerformanceViewModel(performanceData, bestPerformanceData, worstPerformanceData);
    }
}
