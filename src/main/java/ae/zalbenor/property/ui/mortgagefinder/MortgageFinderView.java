/*
 * Declares how a presenter drives the mortgage section: it can show or hide it, open a dialog with
 * a button label, title and subtitle, and render an estimate supplied as HTML.
 */
package ae.zalbenor.property.ui.mortgagefinder;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface MortgageFinderView extends BaseView {
    void showMortgageDialog(@NotNull String buttonLabel, @NotNull String title, @NotNull String subtitle);

    void showMortgageView();

    void hideMortgageView();

    void showEstimateHtml(@NotNull String html);
}
