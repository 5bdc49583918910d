/*
 * Builds the request body for a lead product of an area specialist, shaped like the booking
 * request but sending the product and specialist ids as strings rather than parsed integers.
 * Construction copies the product's type and id and wraps the specialist type and id in a
 * one-entry product_area_specialist list.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AreaSpecialistLeadProductRequest {

    Data data;

    public AreaSpecialistLeadProductRequest(AreaSpecialistProduct product) {
        data = new Data(product);
    }

    private class Data {

        private String type;
        private String id;
        private Relationships relationships;

        private Data(AreaSpecialistProduct product) {
            type = product.getProductType();
            // Ids pass through unchanged, so no numeric parsing can fail here, and Gson writes
            // them as JSON strings.
            id = product.getProductId();
            relationships = new Relationships(product.getAreaSpecialistType(),
                    product.getAreaSpecialistId());
        }
    }

    private class Relationships {

        @SerializedName("product_area_specialist")
        private ProductAreaSpecialist productAreaSpecialist;

        private Relationships(String type, String id) {
            productAreaSpecialist = new ProductAreaSpecialist(type, id);
        }

        private class ProductAreaSpecialist {

            /**
             * Holds one entry per request, added by the constructor.
             */
            private List<RelationshipData> data = new ArrayList<>();

            ProductAreaSpecialist(String type, String id) {
                data.add(new RelationshipData(type, id));
            }
        }

        private class RelationshipData {

            private String type;
            private String id;

            RelationshipData(String type, String id) {
                this.type = type;
                this.id = id;
            }
        }
    }
}
