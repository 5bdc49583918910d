/*
 * Presenter for the trends tab host. It reads and updates the trend search kept in
 * SearchLocationRepository and passes list selections to analytics as screen views. Attach and
 * detach only delegate to BasePresenter.
 */
package ae.zalbenor.ui.trendstab;

import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

public class TrendTabsPresenter<V extends TrendTabsMvpView> extends BasePresenter<V> implements TrendTabsMvpPresenter<V> {

    private final SearchLocationRepository searchRepository;

    public TrendTabsPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, SearchLocationRepository searchRepository) {
        super(trackingDispatcher, errorHandler);
        this.searchRepository = searchRepository;
    }

    @Override
    public TrendSearch getTrendSearch() {
        return searchRepository.getTrendSearch();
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
    public SearchLocationRepository searchRepository() {
        return searchRepository;
    }

    @Override
    public void setLocation(SearchLocation location) {
        // Changes the location on the current search and stores it back through setTrendSearch.
        // Integer.parseInt throws NumberFormatException when the location id is not numeric.
        TrendSearch trendSearch = getTrendSearch();
        trendSearch.setLocationId(Integer.parseInt(location.getId()));
        trendSearch.setLocationName(location.getName());
        searchRepository.setTrendSearch(trendSearch);
    }

    @Override
    public void trendListSelected(String timePeriod) {
        // The argument is recorded as a screen view; the host passes "price_trends" or
        // "transactions".
        getAnalyticsManager().trackScreenView(timePeriod);

    }
}
