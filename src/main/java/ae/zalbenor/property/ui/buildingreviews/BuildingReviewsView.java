/*
 * View contract for building reviews: title, subtitle, review count, a formatted rating that can
 * be hidden, and a progress indicator.
 */
package ae.zalbenor.property.ui.buildingreviews;

import ae.zalbenor.common.ui.base.BaseView;
import ae.zalbenor.common.ui.utils.RatingFormatter;

import org.jetbrains.annotations.NotNull;

public interface BuildingReviewsView extends BaseView{
    void showTitle(@NotNull String title);
    void showSubtitle(@NotNull String subtitle);
    /**
     * A primitive int, so a count is always passed and zero is a valid value.
     */
    void showReviewCount(int reviewCount);
    void showRating(@NotNull RatingFormatter.RatingResult ratingResult);
    void hideRating();
    void showProgress();
    void hideProgress();
}
