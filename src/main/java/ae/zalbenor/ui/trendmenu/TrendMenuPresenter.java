/*
 * Keeps the chosen trend location in the TrendSearch held by SearchLocationRepository and reports
 * community taps to analytics. Attach and detach only delegate to BasePresenter.
 */
package ae.zalbenor.ui.trendmenu;

import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

public class TrendMenuPresenter<V extends TrendMenuView> extends BasePresenter<V> implements TrendMenuMvpPresenter<V> {

	private final SearchLocationRepository searchRepository;

	public TrendMenuPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, SearchLocationRepository searchRepository) {
		super(trackingDispatcher, errorHandler);
		this.searchRepository = searchRepository;
	}

	@Override
	public void communityClicked(int id) {
		// The community id is sent as a string; for example, 55 becomes "55".
		getAnalyticsManager().trackTopCommunitySearch(String.valueOf(id));
	}

	@Override
	public String getLocationName() {
		return searchRepository.getTrendSearch().getLocationName();
	}

	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void resetLocation() {
		// Changes the TrendSearch in place without calling setTrendSearch, and leaves the location
		// id as it was.
		searchRepository.getTrendSearch().setLocationName(null);
	}

	@Override
	public void setLocation(int id, String name) {
		TrendSearch trendSearch = searchRepository.getTrendSearch();
		// Both the id and the name are written, and the object is then handed back to the
		// repository.
		trendSearch.setLocationId(id);
		trendSearch.setLocationName(name);
		searchRepository.setTrendSearch(trendSearch);
	}
}
