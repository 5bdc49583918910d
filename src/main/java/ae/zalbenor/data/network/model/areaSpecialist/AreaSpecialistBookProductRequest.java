/*
 * Builds the request body for booking an area specialist product: one data object with the
 * product's type and numeric id, plus a product_area_specialist relationship listing the
 * specialist's type and id. Gson serializes the private fields as the constructors set them.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AreaSpecialistBookProductRequest {

    Data data;

    public AreaSpecialistBookProductRequest(AreaSpecialistProduct product) {
        data = new Data(product);
    }

    private class Data {

        private String type;
        private Integer id;
        private Relationships relationships;

        private Data(AreaSpecialistProduct product) {
            type = product.getProductType();
            // Product and specialist ids arrive as strings and are parsed to Integer, so a
            // non-numeric id throws NumberFormatException while the request is being built.
            id = Integer.valueOf(product.getProductId());
            relationships = new Relationships(product.getAreaSpecialistType(),
                    Integer.valueOf(product.getAreaSpecialistId()));
        }
    }

    private class Relationships {

        @SerializedName("product_area_specialist")
        private ProductAreaSpecialist productAreaSpecialist;

        private Relationships(String type, Integer id) {
            productAreaSpecialist = new ProductAreaSpecialist(type, id);
        }

        private class ProductAreaSpecialist {

            /**
             * The relationship always carries exactly one entry, added by the constructor.
             */
            private List<RelationshipData> data = new ArrayList<>();

            ProductAreaSpecialist(String type, Integer id) {
                data.add(new RelationshipData(type, id));
            }
        }

        private class RelationshipData {

            private String type;
            private Integer id;

            RelationshipData(String type, Integer id) {
                this.type = type;
                this.id = id;
            }
        }
    }
}
