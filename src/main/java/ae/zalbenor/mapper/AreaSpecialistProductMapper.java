/*
 * Turns an area-specialist products response into a flat list of AreaSpecialistProduct objects.
 * The constructor does all the work at once. It first indexes the included category, location and
 * area-specialist entries by id. It then walks the data entries and joins each referenced product
 * with its category, location and parent product fields. Callers only read the finished list
 * through getProducts.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.ListingCategory;
import ae.zalbenor.data.model.Location;
import ae.zalbenor.data.network.model.areaSpecialist.AreaSpecialistProductsResponse;
import ae.zalbenor.data.network.model.areaSpecialist.Data;
import ae.zalbenor.data.network.model.areaSpecialist.Relationships;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaSpecialistProductMapper {

  private final HashMap<String, ListingCategory> categories = new HashMap<>();

  private final HashMap<String, Location> locations = new HashMap<>();

  /**
   * The same product instance is updated and added each time a data entry references its id. An id
   * referenced by two data entries is therefore added twice and keeps the product fields of the
   * later entry.
   */
  private final HashMap<String, AreaSpecialistProduct> productsById = new HashMap<>();

  private final List<AreaSpecialistProduct> products = new ArrayList<>();

  public AreaSpecialistProductMapper(AreaSpecialistProductsResponse response) {
    indexResponse(response);
  }

  private void indexResponse(AreaSpecialistProductsResponse response) {
    try {
      //Index categories, locations and products, we need to use them to map products
      for (AreaSpecialistProductsResponse.Include include : response.getIncluded()) {
        switch (include.getType()) {
          case "area_specialist":
            // Products keep only their category and location ids here, because those includes may
            // come later in the list; the second loop resolves the ids.
            productsById.put(include.getId(), AreaSpecialistProduct.builder()
                    .withAreaSpecialistId(include.getId())
                    .withAreaSpecialistType(include.getType())
                    .withStartDate(include.getAttributeStartDate())
                    .withEndDate(include.getAttributeEndDate())
                    .withCategoryId(include.getRelationshipCategoryId())
                    .withLocationId(include.getRelationshipLocationId())
                    .withPrice(include.getAttributePrice())
                    .withLeadsFrom(include.getLeadsFrom())
                    .withLeadsTo(include.getLeadsTo())
                    .build());
            break;
          case "category":
            categories.put(include.getId(), ListingCategory.builder()
                    .withName(include.getAttributeName())
                    .withId(include.getId())
                    .build());
            break;
          case "location":
            locations.put(include.getId(), Location.builder()
                    .withId(include.getId())
                    .withName(include.getAttributeName())
                    .build());
            break;
        }
      }

      //Finally we can map our model object
      for (Data data : response.getData()) {
        // Only "agent_product" entries with an area-specialist relationship produce output; other
        // data types are skipped.
        switch (data.getType()) {
          case "agent_product":
            if (data.hasAreaSpecialistProduct()) {
              for (Relationships.RelationshipData relation : data.getProducts()) {
                // A relation id with no indexed "area_specialist" include yields null here, and
                // that relation is skipped.
                AreaSpecialistProduct product = productsById.get(relation.getId());
                if (product == null) {
                  continue;
                }
                // A category or location id with no matching include sets null rather than
                // failing.
                product.setListingCategory(categories.get(product.getCategoryId()));
                product.setLocation(locations.get(product.getLocationId()));
                product.setProductId(data.getId());
                product.setProductType(data.getType());
                product.setAttributeName(data.getAttributes().getName());
                product.setAttributeType(data.getAttributes().getType());
                products.add(product);
              }
            }
            break;
        }
      }
    } catch (Exception e) {
      // Any exception, such as a null list in the response, is swallowed after logging. The
      // constructor therefore does not throw, and getProducts returns the products added before
      // the failure.
      Crashlytics.logException(e);
    }
  }

  /**
   * Returns the internal list itself, so changes made by the caller show up in this mapper's
   * result.
   */
  public List<AreaSpecialistProduct> getProducts() {
    return products;
  }

}
