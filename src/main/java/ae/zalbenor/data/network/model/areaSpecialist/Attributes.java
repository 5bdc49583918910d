/*
 * Holds the attribute block of an area specialist product entry, read by Include in the products
 * response. Gson fills public fields from same-named keys and the rest from their annotated
 * snake_case keys.
 */
package ae.zalbenor.data.network.model.areaSpecialist;

import com.google.gson.annotations.SerializedName;

public class Attributes {

    public String type;
    public String name;
    /**
     * Kept as a Float; getAttributePrice drops the fraction when formatting it.
     */
    public Float price;

    @SerializedName("estimated_lead_increase_from")
    protected Integer leadsFrom;
    @SerializedName("estimated_lead_increase_to")
    protected Integer leadsTo;


    @SerializedName("category_id")
    protected Integer categoryId;

    @SerializedName("price_type")
    public String priceType;

    @SerializedName("max_discount")
    public Float maxDiscount;

    @SerializedName("is_visible")
    public boolean isVisible;

    @SerializedName("is_active")
    public boolean isActive;

    @SerializedName("has_quantity")
    public boolean hasQuantity;

    @SerializedName("location_id")
    protected Integer locationId;

    @SerializedName("max_free_period")
    public Float maxFreePeriod;
}
