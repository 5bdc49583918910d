/*
 * Presenter for the price-trends screen that turns the trend search held by
 * SearchLocationRepository into display data. On attach it restores the last chosen time period
 * from shared preferences and builds readable filter labels from the attached view's resources, so
 * filters stay null until the first attach. Summary and price requests come back as Singles
 * subscribed on the io scheduler, and a successful price load is cached in trendPrices. Changing
 * the period stores it under the key reloadData reads, but fetches nothing itself.
 */
package ae.zalbenor.ui.trendsprice;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.Category;
import ae.zalbenor.data.model.CompletionStatus;
import ae.zalbenor.data.model.TimePeriod;
import ae.zalbenor.data.model.TrendPrices;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.TrendSummary;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.exception.EmptyResultException;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrendsPricePresenter<V extends TrendsPriceMvpView> extends BasePresenter<V> implements TrendsPriceMvpPresenter<V> {

    private final SharedPrefsStore appPrefs;
    private final SearchLocationRepository searchRepository;
    private final BrokerRepository brokerRepository;
    private final ConfigurationRepository2 configurationRepository;
    /**
     * The constructor default is replaced by the stored value on every reloadData.
     */
    private TimePeriod timePeriod;
    /**
     * Null until a loadTrendPrices request succeeds.
     */
    private TrendPrices trendPrices;
    private ArrayList<String> filters;

    public TrendsPricePresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, BrokerRepository brokerRepository, ConfigurationRepository2 configurationRepository, SharedPrefsStore appPrefs, SearchLocationRepository searchRepository) {
        super(trackingDispatcher, errorHandler);
        this.appPrefs = appPrefs;
        this.brokerRepository = brokerRepository;
        this.configurationRepository = configurationRepository;
        this.searchRepository = searchRepository;
        timePeriod = TimePeriod.SIX_MONTHS;

    }

    /**
     * Labels are built in a fixed order: category, then property type if set, then bedroom if set,
     * then completion status for buy categories. The view's resources must be available, which is
     * why this runs from reloadData after onAttach.
     */
    private void buildFilters() {

        filters = new ArrayList<>();
        TrendSearch trendSearch = getTrendSearch();
        Category category = Category.fromId(trendSearch.getCategoryId());
        filters.add(getMvpView().provideResources().getString(category.getKey()));
        if (trendSearch.getPropertyTypeId() != null) {
            filters.add(brokerRepository.findPropertyType(Integer.valueOf(trendSearch.getCategoryId()), Integer.valueOf(trendSearch.getPropertyTypeId())).getName());
        }
        if (trendSearch.getBedroomId() != null) {
            Bedroom bedroom = Bedroom.fromId(trendSearch.getBedroomId());
            String filter = getMvpView().provideResources().getString(bedroom.getKey());
            // Numeric bedroom labels are shown as a pluralised text
            if (filter.matches("(\\d)*")) {
                // A label of "2" gives getQuantityString a quantity of 2 and a format argument of
                // 2, so the plural rules choose the wording. A label that is not all digits is
                // added unchanged.
                filter = getMvpView().provideResources().getQuantityString(R.plurals.property_bed, Integer.valueOf(filter), Integer.valueOf(filter));
            }
            filters.add(filter);
        }

        // Only COM_BUY and RES_BUY add a completion-status label; every other category adds none.
        switch (category) {
            case COM_BUY:
            case RES_BUY:
                CompletionStatus status = CompletionStatus.fromCode(trendSearch.getCompletionStatusCode());
                filters.add(getMvpView().provideResources().getString(status.getKey()));
                break;
        }


    }

    @Override
    public String getCurrency() {
        return configurationRepository.getCurrency();
    }

    @Override
    public List<String> getFilters() {
        return filters;
    }

    @Override
    public TimePeriod getTimePeriod() {
        return timePeriod;
    }

    @Override
    public String[] getTimePeriodString() {
        // Labels follow TimePeriod.values() order, so index i of the array matches
        // TimePeriod.values()[i].
        String[] timePeriodString = new String[TimePeriod.values().length];
        for (int i = 0; i < TimePeriod.values().length; i++) {
            timePeriodString[i] = getMvpView().provideResources().getString(TimePeriod.values()[i].getKey());
        }
        return timePeriodString;
    }

    @Override
    public TrendPrices getTrendPrices() {
        return trendPrices;
    }

    @Override
    public TrendSearch getTrendSearch() {
        return searchRepository.getTrendSearch();
    }

    @Override
    public Single<TrendSummary> getTrendSummary() {
        return brokerRepository.getTrendSummary(getTrendSearch()).subscribeOn(Schedulers.io()).flatMap(summary -> {
            // A summary whose asked, transaction and per-sqft means are all zero counts as no data
            // and is emitted as EmptyResultException. If any one mean is non-zero (for example
            // asked 0, transaction 0, sqft 1200), the summary passes through.
            if (summary.getAskedMean() == 0 && summary.getTransactionMean() == 0 && summary.getSqftMean() == 0) {
                return Single.error(new EmptyResultException());
            }
            return Single.just(summary);
        });
    }

    @Override
    public Single<TrendPrices> loadTrendPrices() {
        // The search and the current timePeriod are read when this method is called, so call it
        // after setTimePeriod to get the new period.
        return brokerRepository.getTrendPrices(getTrendSearch(), timePeriod).subscribeOn(Schedulers.io()).doOnSuccess(s -> trendPrices = s);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // This runs after super.onAttach because buildFilters needs getMvpView().
        reloadData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void reloadData() {
        // When nothing has been stored yet, SIX_MONTHS' id is used.
        timePeriod = TimePeriod.fromId(appPrefs.getInt("LAST_TIME_PERIOD", TimePeriod.SIX_MONTHS.getId()));
        buildFilters();
    }

    @Override
    public void setTimePeriod(TimePeriod timePeriod) {
        // Prices are not reloaded here; callers follow with loadTrendPrices. The stored id is what
        // reloadData restores on the next attach.
        this.timePeriod = timePeriod;
        appPrefs.putInt("LAST_TIME_PERIOD", timePeriod.getId());
        getAnalyticsManager().trackPricePeriodChanged(timePeriod);
    }
}
