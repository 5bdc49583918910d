/*
 * Holds property settings loaded from a settings response and converts broker property type
 * responses. loadSettings sorts each included item by its type string into one of three places:
 * amenities keyed by id, property types keyed by id, or a list of category price rules. The
 * getters return those same instance collections, so loadSettings must run first for them to hold
 * anything, and each further load adds to what earlier loads stored.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.Amenity;
import ae.zalbenor.data.model.BrokerPropertyType;
import ae.zalbenor.data.model.CategoryPropertyPrice;
import ae.zalbenor.data.model.PropertyType;
import ae.zalbenor.data.network.model.BrokerPropertyTypeResponse;
import ae.zalbenor.data.network.model.propertiesSettings.PropertiesSettingsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertiesSettingsMapper {

    private Map<String, Amenity> amenities = new HashMap<>();
    private Map<String, PropertyType> propertyTypes = new HashMap<>();
    /**
     * A list rather than a map, so every category_type_price item is appended, duplicates
     * included.
     */
    private List<CategoryPropertyPrice> categoryPrices = new ArrayList<>();

    private Amenity toAmenity(PropertiesSettingsResponse.Included item) {
        return Amenity.builder()
                      .withId(item.getId())
                      .withName(item.getAttributes().getName())
                      .withKey(item.getAttributes().getShortKey())
                      .withPrimary(item.getAttributes().getPrimaryName())
                      .withSecondary(item.getAttributes().getSecondaryName())
                      .build();
    }

    /**
     * Category price items take no id here; the mapper copies the category, price type and
     * property type ids plus the bathroom, bedroom and completion status flags.
     */
    private CategoryPropertyPrice toCategoryPropertyPrice(PropertiesSettingsResponse.Included item) {
        return CategoryPropertyPrice.builder()
                                    .withCategoryId(item.getAttributes().getCategory())
                                    .withPriceTypeId(item.getAttributes().getPriceType())
                                    .withPropertyTypeId(item.getAttributes().getPropertyType())
                                    .withBathroom(item.getAttributes().hasBathroom())
                                    .withBedroom(item.getAttributes().hasBedroom())
                                    .withCompletionStatus(item.getAttributes().hasCompletionStatus())
                                    .build();
    }

    /**
     * The amenity ids from the item's relationships point into the amenities map, which may be
     * filled by items later in the same response.
     */
    private PropertyType toPropertyType(PropertiesSettingsResponse.Included item) {
        return PropertyType.builder()
                           .withId(item.getId())
                           .withName(item.getAttributes().getName())
                           .withOrder(item.getAttributes().getOrder())
                           .withAmenitiesId(item.getRelationships().getAmenitiesIds())
                           .build();
    }

    /**
     * Does not touch the three loaded collections; it maps each broker property type datum in
     * order.
     */
    public List<BrokerPropertyType> toBrokerPropertyTypes(BrokerPropertyTypeResponse response) {
        List<BrokerPropertyType> brokerPropertyTypes = new ArrayList<>();
        for (BrokerPropertyTypeResponse.Data data : response.getData()) {
            brokerPropertyTypes.add(new BrokerPropertyType(data.getPropertyTypeId(), data.getPropertyTypeName(), data.getCategoryId()));
        }
        return brokerPropertyTypes;
    }

    public Map<String, Amenity> getAmenities() {
        return amenities;
    }

    public void loadSettings(PropertiesSettingsResponse response) {
        for (PropertiesSettingsResponse.Included item : response.getIncluded()) {
            // Items with any other type are ignored; a null type makes the String switch throw
            // NullPointerException.
            switch (item.getType()) {
                case "amenity":
                    Amenity amenity = toAmenity(item);
                    // Keyed by id, so a repeated id keeps the last item; property types below
                    // follow the same rule.
                    amenities.put(amenity.getId(), amenity);
                    break;
                case "property_type":
                    PropertyType propertyType = toPropertyType(item);
                    propertyTypes.put(propertyType.getId(), propertyType);
                    break;
                case "category_type_price":
                    categoryPrices.add(toCategoryPropertyPrice(item));
                    break;
            }

        }
    }

    public List<CategoryPropertyPrice> getCategoryPrices() {
        return categoryPrices;
    }

    public Map<String, PropertyType> getPropertyTypes() {
        return propertyTypes;
    }

}
