/*
 * Declares what a property-details screen lets its presenter drive. The presenter can add or
 * replace sections, each paired with the fragment that renders it, insert a leads fragment, list
 * property images, show bookmark state, toggle refreshing and loading, and display an error text.
 */
package ae.zalbenor.property.ui.container;

import ae.zalbenor.common.ui.base.BaseFragment;
import ae.zalbenor.common.ui.base.BaseView;
import ae.zalbenor.model.PlpSection;
import ae.zalbenor.model.PropertyImage2;
import ae.zalbenor.property.ui.leads.LeadsFragment;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface PropertyDetailsView extends BaseView {
    void showLeadsFragment(@NotNull LeadsFragment leadsFragment);

    /**
     * Each element pairs a PlpSection with the BaseFragment that displays it. The wildcards accept
     * lists declared with subclasses of either type.
     */
    void addPlpSections(@NotNull List<? extends Pair<? extends PlpSection, ? extends BaseFragment>> plpSections);

    void updatePlpSections(@NotNull List<? extends Pair<? extends PlpSection, ? extends BaseFragment>> plpSections);

    void setRefreshing(boolean refreshing);

    void showError(@NotNull String error);

    void showPropertyList(@NotNull List<PropertyImage2> propertyImages);

    void setBookmarked(boolean bookmarked);

    void hideLoading();
}
