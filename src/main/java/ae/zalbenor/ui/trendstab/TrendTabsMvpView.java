/*
 * Marker view contract for the trends tab host, adding nothing to MvpView.
 */
package ae.zalbenor.ui.trendstab;

import ae.zalbenor.ui.base.MvpView;

public interface TrendTabsMvpView extends MvpView {
}
