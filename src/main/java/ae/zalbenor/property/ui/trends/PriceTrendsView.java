package ae.zalbenor.property.ui.trends;

import ae.zalbenor.common.ui.base.BaseView;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;

public interface PriceTrendsView extends BaseView {
    void showTrendLoading();
    void showTrendEmpty();

    void showTrendArea(@NotNull String area);
    void showTrendPeriod(@NotNull String period);
    void showTrendPrice(@NotNull String price);
    /**
     * Takes a drawable resource id, not a decoded image.
     */
    void showTrendIcon(@DrawableRes int icon);
    /**
     * Annotated as a drawable resource id, so callers pass an R.drawable value here.
     */
    void showTrendColor(@DrawableRes int color);
    void showTrendFooter(@NotNull String footerText);
    void showTrendTitle(@NotNull String title);

    void setChartVisible(boolean visibility);
}
