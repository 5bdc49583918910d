/*
 * View contract for amenities: hide the section, clear the shown items, or show one non-null
 * Property2 entry.
 */
package ae.zalbenor.property.ui.amenities;

import ae.zalbenor.common.ui.base.BaseView;
import ae.zalbenor.model.Property2;

import org.jetbrains.annotations.NotNull;

public interface AmenitiesView extends BaseView{

    void hideAmenities();

    void showAmenity(@NotNull Property2 property2);

    void clearAmenities();
}
