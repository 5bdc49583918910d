/*
 * View type for the trend menu that adds nothing to MvpView.
 */
package ae.zalbenor.ui.trendmenu;

import ae.zalbenor.ui.base.MvpView;

public interface TrendMenuView extends MvpView {

}
