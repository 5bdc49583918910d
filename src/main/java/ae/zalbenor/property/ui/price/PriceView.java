/*
 * View contract for a price block: it shows a non-null price and subtitle, clears the price and
 * ends loading.
 */
package ae.zalbenor.property.ui.price;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface PriceView extends BaseView {
    void hidePriceLoading();
    void showSubtitle(@NotNull String subtitle);
    void showPrice(@NotNull String price);

    void clearPrice();

}
