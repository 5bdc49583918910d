/*
 * Immutable record that links a category id, a property type id and a price type id with three
 * flags. The flags say whether bathroom, bedroom and completion status apply. Instances are made
 * only through the nested Builder, whose setters fill fields that build() passes to the private
 * constructor. Every getter returns exactly what was set on the builder.
 */
package ae.zalbenor.data.model;

public class CategoryPropertyPrice {
    private final String categoryId;
    private final String priceTypeId;
    private final String propertyTypeId;
    private final boolean bathroom;
    private final boolean bedroom;
    private final boolean completionStatus;

    /**
     * The parameter order is category, property type and then price type, which differs from the
     * field declaration order; build() follows this order.
     */
    private CategoryPropertyPrice(String categoryId, String propertyTypeId, String priceTypeId,
            boolean bathroom, boolean bedroom, boolean completionStatus) {
        this.categoryId = categoryId;
        this.propertyTypeId = propertyTypeId;
        this.priceTypeId = priceTypeId;
        this.bathroom = bathroom;
        this.bedroom = bedroom;
        this.completionStatus = completionStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getPriceTypeId() {
        return priceTypeId;
    }

    public String getPropertyTypeId() {
        return propertyTypeId;
    }

    /**
     * Each has method returns the flag set on the builder, which is false if it was never set.
     */
    public boolean hasBathroom() {
        return bathroom;
    }

    public boolean hasBedroom() {
        return bedroom;
    }

    public boolean hasCompletionStatus() {
        return completionStatus;
    }

    /**
     * Holds null ids and false flags until they are set. Each setter returns the builder for
     * chaining, and the builder can be reused because build() copies the current values into a new
     * object.
     */
    public static class Builder {
        private boolean bathroom;
        private boolean bedroom;
        private String categoryId;
        private boolean completionStatus;
        private String priceTypeId;
        private String propertyTypeId;

        public Builder() {
        }

        /**
         * Passes propertyTypeId before priceTypeId to match the constructor. Swapping them would
         * still compile because both are strings.
         */
        public CategoryPropertyPrice build() {
            return new CategoryPropertyPrice(categoryId, propertyTypeId, priceTypeId, bathroom,
                    bedroom, completionStatus);
        }

        public Builder withBathroom(boolean bathroom) {
            this.bathroom = bathroom;
            return this;
        }

        public Builder withBedroom(boolean bedroom) {
            this.bedroom = bedroom;
            return this;
        }

        public Builder withCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder withCompletionStatus(boolean completionStatus) {
            this.completionStatus = completionStatus;
            return this;
        }

        public Builder withPriceTypeId(String priceTypeId) {
            this.priceTypeId = priceTypeId;
            return this;
        }

        public Builder withPropertyTypeId(String propertyTypeId) {
            this.propertyTypeId = propertyTypeId;
            return this;
        }
    }
}
