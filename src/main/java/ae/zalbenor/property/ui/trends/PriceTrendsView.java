/*
 * View contract for price trends: empty versus populated states, price and size headers and
 * subheaders, a disclaimer, score icons and loading.
 */
package ae.zalbenor.property.ui.trends;

import ae.zalbenor.common.ui.base.BaseView;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;

public interface PriceTrendsView extends BaseView {
    void showTrendEmpty();
    void showTrends();

    void showSizeSubheader(@NotNull String area);
    void showSizeHeader(@NotNull String period);
    void showSizeDisclaimer(@NotNull String price);
    /**
     * Icons are passed as drawable resource ids rather than drawables.
     */
    void showSizeScoreIcon(@DrawableRes int icon);
    void showPriceScoreIcon(@DrawableRes int icon);
    void showPriceSubheader(@NotNull String footerText);
    void showPriceHeader(@NotNull String title);

    /**
     * Loading is one boolean setter, unlike the show/hide pairs in the other views.
     */
    void setLoading(boolean loading);
}
