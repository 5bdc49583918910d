package ae.zalbenor.property.ui.mortgagefinder;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface MortgageFinderView extends BaseView {
    /**
     * All three values arrive as strings, not numbers.
     */
    void showCalculation(@NotNull String downPaymentPercentage, @NotNull String downPayment, @NotNull String duration);

    void hideResults();

    void clearForm();

    void showMessage2(@NotNull String message);
}
