/*
 * Groups the data behind a performance screen: funnel data keyed by string, and top and bad
 * listing performance keyed by property id. generateTopLowPropertyLists must run before the
 * property getters return anything. It fills the top and bottom lists by matching each property's
 * id against the two maps and copying counts onto the property. The by-level getters then filter
 * those lists and sort them by search views, highest first.
 */
package ae.zalbenor.data.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PerformanceViewModel {

    private final HashMap<Integer, ListingPerformance> badListingPerformance;
    private final HashMap<Integer, ListingPerformance> topListingPerformance;
    private final HashMap<String, PerformanceData> performanceDataHashMap;

    private final List<PerformanceProperty> topProperties = new ArrayList<>();
    private final List<PerformanceProperty> bottomProperties = new ArrayList<>();
    /**
     * Reverses an ascending comparison of searchesCount, so counts 5, 12 and 3 sort as 12, 5, 3.
     */
    private Comparator<PerformanceProperty> descOrderBySearchViews = Collections.reverseOrder((p1, p2) -> p1.getSearchesCount().compareTo(p2.getSearchesCount()));

    public PerformanceViewModel(HashMap<String, PerformanceData> performanceDataHashMap,
                                HashMap<Integer, ListingPerformance> topListingPerformance,
                                HashMap<Integer, ListingPerformance> badListingPerformance) {
        this.performanceDataHashMap = performanceDataHashMap;
        this.topListingPerformance = topListingPerformance;
        this.badListingPerformance = badListingPerformance;
    }

    /**
     * Changes the given properties in place. The lists are never cleared, so a second call appends
     * duplicates. A property found in both maps lands in both lists as the same object, and the
     * bad-map counts, written last, overwrite the top ones.
     */
    public void generateTopLowPropertyLists(List<PerformanceProperty> allPerformances) {
        for (PerformanceProperty property : allPerformances) {
            if (topListingPerformance.containsKey(property.getPropertyId())) {
                ListingPerformance tmpModel = topListingPerformance.get(property.getPropertyId());

                // A key that is present but mapped to null is skipped.
                if (tmpModel != null) {
                    property.setSearchesCount(tmpModel.getSearchResultViews());
                    property.setListingViewsCount(tmpModel.getListingViews());
                    property.setInterestsCount(tmpModel.getInterests());

                    topProperties.add(property);
                }
            }

            if (badListingPerformance.containsKey(property.getPropertyId())) {
                ListingPerformance tmpModel = badListingPerformance.get(property.getPropertyId());

                if (tmpModel != null) {
                    property.setSearchesCount(tmpModel.getSearchResultViews());
                    property.setListingViewsCount(tmpModel.getListingViews());
                    property.setInterestsCount(tmpModel.getInterests());

                    bottomProperties.add(property);
                }
            }
        }
    }

    public Collection<ListingPerformance> getBadListingPerformance() {
        return badListingPerformance.values();
    }

    public List<PerformanceProperty> getBottomProperties() {
        return bottomProperties;
    }

    /**
     * Passing NA acts as a wildcard and keeps every bottom property. The result is a new list, and
     * because Collections.sort is stable, properties with equal counts keep their insertion order.
     */
    public List<PerformanceProperty> getBottomPropertiesByListingLevel(ListingLevel listingLevel) {
        List<PerformanceProperty> properties = new ArrayList<>();

        for (PerformanceProperty performanceProperty : bottomProperties) {
            if (performanceProperty.getListingLevel().equals(listingLevel)
                    || listingLevel.equals(ListingLevel.NA)) {
                properties.add(performanceProperty);
            }
        }

        Collections.sort(properties, descOrderBySearchViews);

        return properties;
    }

    public HashMap<String, PerformanceData> getFunnelData() {
        return performanceDataHashMap;
    }

    public Collection<ListingPerformance> getTopListingPerformance() {
        return topListingPerformance.values();
    }

    /**
     * Returns the internal list itself rather than a copy.
     */
    public List<PerformanceProperty> getTopProperties() {
        return topProperties;
    }

    /**
     * Uses the same filtering and sorting as the bottom-list version, applied to topProperties.
     */
    public List<PerformanceProperty> getTopPropertiesByListingLevel(ListingLevel listingLevel) {
        List<PerformanceProperty> properties = new ArrayList<>();

        for (PerformanceProperty performanceProperty : topProperties) {
            if (performanceProperty.getListingLevel().equals(listingLevel)
                    || listingLevel.equals(ListingLevel.NA)) {
                properties.add(performanceProperty);
            }
        }

        Collections.sort(properties, descOrderBySearchViews);

        return properties;
    }

    /**
     * The two listing performance maps are not consulted. Before generateTopLowPropertyLists runs,
     * only the funnel map decides the result.
     */
    public boolean isEmpty() {
        return performanceDataHashMap.isEmpty() && topProperties.isEmpty() && bottomProperties.isEmpty();
    }
}
