/*
 * Converts each datum of a property-lite response, in response order, into a PerformanceProperty
 * built from its meta, attributes and links.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.PerformanceProperty;
import ae.zalbenor.data.network.model.performance.PropertyLiteResponse;

import java.util.ArrayList;
import java.util.List;

public class PerformancePropertyMapper {

    public List<PerformanceProperty> toPerformanceProperties(PropertyLiteResponse propertyResponse) {
        final List<PerformanceProperty> properties = new ArrayList<>();
        for (PropertyLiteResponse.Datum datum : propertyResponse.getData()) {
            // Integer.parseInt throws NumberFormatException on a null or non-numeric property id,
            // which aborts the whole mapping instead of skipping that one datum.
            properties.add(new PerformanceProperty(datum.getMeta().getPriceText(), datum.getAttributes().getName(), datum.getMeta().getSubtitle(),
                                                   datum.getAttributes().getBathroomName(), datum.getAttributes().getBedroomName(),
                                                   datum.getLinks().getImagePropertyMedium(),
                                                   datum.getAttributes().getListingLevelLabel(), Integer.parseInt(datum.getPropertyId())));
        }
        return properties;
    }

}
