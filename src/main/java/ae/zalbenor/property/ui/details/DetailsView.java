package ae.zalbenor.property.ui.details;

import ae.zalbenor.common.ui.base.BaseView;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

/**
 * Every String argument and the result of getResources are marked non-null.
 */
public interface DetailsView extends BaseView {
    void showOverview();

    void showMap();

    void showGallery();

    void showAmenities();

    void showDescription();

    void showEmptyState();

    void hideEmptyState();

    void showDetailsLoading();

    void hideProgress();

    @NotNull
    Resources getResources();

    void showPageNumber(int pageNumber);

    void showPrice(@NotNull String price);

    void showTitle(@NotNull String title);

    void showSubtitle(@NotNull String subTitle);

    void showLocation(@NotNull String location);

    void showShare();

    void hideShare();
}
