/*
 * Operations the trends tab host needs: read the trend search, change its location, and report
 * which list is shown.
 */
package ae.zalbenor.ui.trendstab;

import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.ui.base.MvpPresenter;

public interface TrendTabsMvpPresenter<V extends TrendTabsMvpView> extends MvpPresenter<V> {

    SearchLocationRepository searchRepository();

    TrendSearch getTrendSearch();

    void setLocation(SearchLocation location);

    void trendListSelected(String timePeriod);
}
