/*
 * Represents a product entry for an area specialist, built from a product and a specialist id or
 * read from JSON. Its relationships hold the product_area_specialist list, which getProducts
 * returns and hasAreaSpecialistProduct tests. Its nested Attributes, which shadows the package's
 * Attributes class, carries the name and type.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    protected String type;
    protected String id;
    protected Relationships relationships;
    protected Attributes attributes;

    public Data(AreaSpecialistProduct product, String areaSpecialistId) {
        type = product.getProductType();
        id = product.getProductId();
        // The specialist id comes from the argument rather than from the product, while the
        // specialist type still comes from the product.
        relationships = new Relationships(product.getAreaSpecialistType(), areaSpecialistId);
        attributes = new Attributes(product.getAttributeName(), product.getAttributeType());
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads relationships without a null check, so call hasAreaSpecialistProduct first when
     * relationships may be absent; it returns null when the list itself is absent.
     */
    public List<Relationships.RelationshipData> getProducts() {
        return relationships.getProductAreaSpecialist();
    }

    public String getType() {
        return type;
    }

    public boolean hasAreaSpecialistProduct() {
        return relationships != null
                && relationships.getProductAreaSpecialist() != null
                && relationships.getProductAreaSpecialist().size() > 0;
    }

    public class Attributes {

        public Attributes(String name, String type) {
            this.name = name;
            this.type = type;
        }

        protected String name;
        protected String type;
        protected Float price;

        @SerializedName("price_type")
        protected String priceType;

        @SerializedName("max_discount")
        protected Float maxDiscount;

        @SerializedName("is_visible")
        protected boolean isVisible;

        @SerializedName("is_active")
        protected boolean isActive;

        @SerializedName("has_quantity")
        protected boolean hasQuantity;

        @SerializedName("max_free_period")
        protected Float maxFreePeriod;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
