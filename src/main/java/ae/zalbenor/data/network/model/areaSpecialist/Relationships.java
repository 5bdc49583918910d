/*
 * Holds a product's links to its category, its location and its area specialists, where category
 * and location each wrap a Data object whose id Include reads. Building it from a type and id
 * creates a product_area_specialist list with that single entry and leaves category and location
 * null.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Relationships {

    protected Category category;
    protected Location location;

    @SerializedName("product_area_specialist")
    protected ProductAreaSpecialist productAreaSpecialist;

    public Relationships(String type, String id) {
        productAreaSpecialist = new ProductAreaSpecialist(type, id);
    }

    public Category getCategory() {
        return category;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Returns the inner list itself, or null when the product_area_specialist block is absent,
     * which hasAreaSpecialistProduct in Data checks for.
     */
    public List<RelationshipData> getProductAreaSpecialist() {
        return productAreaSpecialist != null ? productAreaSpecialist.data : null;
    }

    public class Category {

        protected Data data;
    }

    public class Location {

        protected Data data;
    }

    public class ProductAreaSpecialist {

        protected List<RelationshipData> data = new ArrayList<>();

        public ProductAreaSpecialist(String type, String id) {
            data.add(new RelationshipData(type, id));
        }
    }

    public class RelationshipData {

        @SerializedName("id")
        String id;
        @SerializedName("type")
        protected String type;

        public RelationshipData(String type, String id) {
            this.type = type;
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
