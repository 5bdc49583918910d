/*
 * Lists what the property-details section lets its presenter drive. It can show or hide the 360
 * and floor-plan buttons and the floor-plan separator, show or hide the bedroom, bathroom and size
 * rows, set title and type, toggle loading, and read Android Resources.
 */
package ae.zalbenor.property.ui.details;

import ae.zalbenor.common.ui.base.BaseView;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

public interface DetailsView extends BaseView {
    void show360Button();

    void hideBedrooms();

    void hideBathrooms();

    void hidePropertySize();

    void showFloorPlanButton();

    void showDetailsLoading();

    void hideDetailsLoading();

    void hide360Button();

    void showFloorPlanSeparator();

    @NotNull
    Resources getResources();

    /**
     * Bathrooms arrive as an int, while bedrooms arrive as a ready String, so the bedroom text is
     * formatted before it reaches the view.
     */
    void showBathrooms(int bathrooms);

    void showTitle(@NotNull String title);

    void showBedrooms(@NotNull String bedrooms);

    void showPropertyType(@NotNull String type);

    void showPropertySize(@NotNull String size);

    void hideFloorPlanButton();

    void hideFloorPlanSeparator();
}
