package ae.zalbenor.property.ui.price;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

/**
 * Currency and price arrive as separate non-null strings.
 */
public interface PriceView extends BaseView {
    void showPriceEmpty();
    void showCurrency(@NotNull String currency);
    void showPrice(@NotNull String price);

    void clearPrice();

}
