/*
 * Immutable value object that pairs a property type id with its display name and category id.
 * Equality and hashing cover all three, so equal instances work as the same map key or set entry.
 */
package ae.zalbenor.data.model;

import java.util.Objects;

public class BrokerPropertyType {

    private final Integer categoryId;
    private final String name;
    private final Integer propertyTypeId;

    /**
     * Stores the boxed ids and the name as given. Any of the three may be null, and equals and
     * hashCode handle that through Objects.
     */
    public BrokerPropertyType(final Integer propertyTypeId, final String name, final Integer categoryId) {
        this.propertyTypeId = propertyTypeId;
        this.name = name;
        this.categoryId = categoryId;
    }

    @SuppressWarnings("NewApi")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BrokerPropertyType.class != o.getClass()) {
            return false;
        }
        final BrokerPropertyType that = (BrokerPropertyType) o;
        return Objects.equals(propertyTypeId, that.propertyTypeId) && Objects.equals(name, that.name) && Objects
                .equals(categoryId, that.categoryId);
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public Integer getPropertyTypeId() {
        return propertyTypeId;
    }

    @SuppressWarnings("NewApi")
    @Override
    public int hashCode() {
        return Objects.hash(propertyTypeId, name, categoryId);
    }

}
