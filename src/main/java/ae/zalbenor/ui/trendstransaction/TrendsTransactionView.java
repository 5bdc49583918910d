package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.ui.base.MvpView;

/**
 * A view that provides trend transaction data.
 */
public interface TrendsTransactionView extends MvpView {
}
