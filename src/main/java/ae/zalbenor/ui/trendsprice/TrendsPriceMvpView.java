/*
 * Marker view contract for the price-trends screen, adding nothing to MvpView.
 */
package ae.zalbenor.ui.trendsprice;

import ae.zalbenor.ui.base.MvpView;

public interface TrendsPriceMvpView extends MvpView {

}
