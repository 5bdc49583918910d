/*
 * Presenter contract for the trend menu: it stores, clears and reads the chosen location and
 * tracks community taps.
 */
package ae.zalbenor.ui.trendmenu;

import ae.zalbenor.ui.base.MvpPresenter;

public interface TrendMenuMvpPresenter<V extends TrendMenuView> extends MvpPresenter<V> {

	void setLocation(int id, String name);

	void communityClicked(int id);

	void resetLocation();

	String getLocationName();
}
