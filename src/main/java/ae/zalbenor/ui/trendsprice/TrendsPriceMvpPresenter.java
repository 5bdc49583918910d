/*
 * Contract the fragment relies on to fetch the chart and the summary as Singles, read the cached
 * prices, filters, currency and search, and change the time period or reload the data.
 */
package ae.zalbenor.ui.trendsprice;

import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendPrices;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.TrendSummary;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

import java.util.List;

public interface TrendsPriceMvpPresenter<V extends TrendsPriceMvpView> extends
        MvpPresenter<V> {
    Single<TrendPrices> loadTrendPrices();
    Single<TrendSummary> getTrendSummary();
    List<String> getFilters();
    TrendSearch getTrendSearch();
    TrendPrices getTrendPrices();
    String getCurrency();
    TimePeriod getTimePeriod();
    String[] getTimePeriodString();
    void setTimePeriod(TimePeriod timePeriod);
    void reloadData();
}
