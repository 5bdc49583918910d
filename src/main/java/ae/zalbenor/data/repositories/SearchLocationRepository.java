/*
 * Searches locations by name through the search service and keeps the trend search that the Trends
 * screens share. The trend search lives in a single in-memory instance, loaded lazily from
 * preferences on first use. getTrendSearch hands out that same object, so a change made by one
 * screen is seen by the others at once. Only setTrendSearch writes the object back to preferences.
 */
package ae.zalbenor.data.repositories;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.mapper.SearchLocationMapper;
import ae.zalbenor.network.SearchServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location search by name, and the trend search that the Trends screens share and change.
 */
public class SearchLocationRepository {

    private static final String KEY_TREND_SEARCH = "TREND_SEARCH";

    private final SharedPrefsStore preferences;
    private final SearchServiceProvider searchServiceProvider;
    private final BrokerLoginRepository loginRepository;
    private final AppConfig appConfig;
    /**
     * Null until the first getTrendSearch call. If setTrendSearch is given null, the next
     * getTrendSearch loads from preferences again.
     */
    private TrendSearch trendSearch;

    public SearchLocationRepository(SharedPrefsStore preferences,
                                    SearchServiceProvider searchServiceProvider,
                                    BrokerLoginRepository loginRepository,
                                    AppConfig appConfig) {
        this.preferences = preferences;
        this.searchServiceProvider = searchServiceProvider;
        this.loginRepository = loginRepository;
        this.appConfig = appConfig;
    }

    /**
     * The current trend search; callers may change it and then store it with setTrendSearch.
     */
    public TrendSearch getTrendSearch() {
        if (trendSearch == null) {
            trendSearch = preferences.getObject(KEY_TREND_SEARCH, TrendSearch.class);
            // When nothing is stored yet, an empty TrendSearch is used; it is not written to
            // preferences until setTrendSearch is called.
            if (trendSearch == null) {
                trendSearch = new TrendSearch();
            }
        }
        return trendSearch;
    }

    public void setTrendSearch(TrendSearch trendSearch) {
        this.trendSearch = trendSearch;
        preferences.putObject(KEY_TREND_SEARCH, trendSearch);
    }

    /**
     * Locations whose name matches, in the device language.
     */
    public Single<List<SearchLocation>> searchLocations(String name) {
        Map<String, String> query = new HashMap<>();
        // The name is percent-encoded under the filter[name] key. The map is built when this
        // method is called, but the request is sent only on subscription, with the language read
        // at that time.
        query.put("filter[name]", Uri.encode(name));
        return Single.defer(() -> searchServiceProvider.getSearchService()
                .searchLocation(appConfig.getLanguage(), query))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A body with errors becomes a BackendException, delivered as the Single's
                    // error instead of a list.
                    if (response.hasErrors()) {
                        throw new BackendException(response.getErrorDetail());
                    }
                    return new SearchLocationMapper().toSearchLocations(response);
                });
    }
}
