/*
 * Holds the state behind the properties list: the current page, the accumulated search results, a
 * cache of pages loaded without a location, the active PropertyFilter, and which verification
 * alerts are still shown. getSearchProperties fetches currentPage with the current location and
 * filter, appends the result, and emits a sorted copy. hasMoreProperties advances currentPage for
 * the next fetch, and initializeProperties resets to the first page. The filter is read from
 * PropertyRepository at construction and by updateFilters; the setters change it in place and save
 * it back.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.data.model.Country;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.model.PropertyFilter;
import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.model.VerificationStatus;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;
import ae.zalbenor.utils.DataDogLogger;

import android.util.Log;

import androidx.collection.ArraySet;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class PropertiesPresenter<V extends PropertiesView> extends BasePresenter<V> implements PropertiesMvpPresenter<V> {
    private static final int INITIAL_PAGE = 0;
    /**
     * Whether each alert is still shown. Both entries start true, and only updateDisplayAlert
     * changes them, always to false.
     */
    private final Map<VerificationStatus, Boolean> alertMap;
    /**
     * Properties from pages fetched with no search location. As an ArraySet it drops entries equal
     * to ones it already holds.
     */
    private ArraySet brokerPropertiesHolder;
    /**
     * Page numbers cached in brokerPropertiesHolder. The TreeSet keeps them ascending, which
     * getAlreadyLoadedBrokerProperties relies on to find the highest page.
     */
    private Set<Integer> brokerPropertiesIndexesLoaded;
    private final BrokerRepository brokerRepository;
    private final ConfigurationRepository2 configurationRepository;
    private int currentPage;
    private final CountryRepository2 countryRepository;
    private final DataDogLogger dogLogger;
    private int expiredCount;
    /**
     * True from the moment a getSearchProperties result is subscribed until it terminates. It is
     * atomic so that readers on any thread see the latest value.
     */
    private final AtomicBoolean queryInProgress;
    private final PropertyRepository propertyRepository;
    private PropertyFilter propertyFilter;
    private int rejectedCount;
    /**
     * Results of every page since the last initializeProperties, in fetch order until
     * getSearchProperties sorts them.
     */
    private List<Property> searchProperties;
    private SearchLocation searchLocation;
    private final SearchLocationRepository searchRepository;

	@Override
	public void onAttach(V view) {
		super.onAttach(view);
		this.load();
	}

	private void load() {
	}

    public PropertiesPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, PropertyRepository propertyRepository, BrokerRepository brokerRepository, SearchLocationRepository searchRepository, ConfigurationRepository2 configurationRepository, DataDogLogger dogLogger, CountryRepository2 countryRepository) {
        super(trackingDispatcher, errorHandler);
        this.rejectedCount = 0;
        this.expiredCount = 0;
        this.queryInProgress = new AtomicBoolean(false);
        this.propertyRepository = propertyRepository;
        this.brokerRepository = brokerRepository;
        this.searchProperties = new ArrayList<>();
        this.brokerPropertiesHolder = new ArraySet<>();
        this.brokerPropertiesIndexesLoaded = new TreeSet<>();
        this.alertMap = new EnumMap<>(VerificationStatus.class);
        this.alertMap.put(VerificationStatus.REJECTED, true);
        this.alertMap.put(VerificationStatus.EXPIRED, true);
        // The saved filter is read once here. Changes saved through the repository elsewhere are
        // seen only after updateFilters.
        this.propertyFilter = propertyRepository.getPropertyFilter();
        this.searchRepository = searchRepository;
        this.configurationRepository = configurationRepository;
        this.dogLogger = dogLogger;
        this.countryRepository = countryRepository;
        // Reload the first page whenever a live viewing changes
        this.compositeDisposable.add(propertyRepository.observeLiveViewing().flatMapSingle(liveViewing -> {
            Log.d("PublishSubject", "PropertiesPresenter: -- liveViewing status[" + liveViewing.getStatus().name() + "]");
            // Resets to page zero before the fetch, so the list is rebuilt rather than appended
            // to.
            initializeProperties();
            return getSearchProperties();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(properties -> {
            Log.d("PublishSubject", "PropertiesPresenter: -- loaded properties in background[" + properties.size() + "]");
            getMvpView().showProperties(properties);
        }, throwable -> {
            Log.d("PublishSubject", "PropertyDetailsPresenter: -- [" + throwable.getMessage() + "]");
            dogLogger.logError("PublishSubject", throwable);
        }));
    }

    @Override
    public boolean shouldDisplayLiveViewingTabs() {
        return this.configurationRepository.isLiveViewingAvailable() && this.brokerRepository.getStoredBrokerProfile().hasLiveViewingEnabled() && this.countryRepository.getCountry() == Country.UAE;
    }

    @Override
    public void setLiveViewingFilter(LiveBroadcastStatus statusEnum) {
        // Mutates the shared filter object and persists it. The next getSearchProperties call uses
        // the change, but results already loaded are not refiltered.
        this.propertyFilter.setLiveViewingFilter(statusEnum);
        this.propertyRepository.savePropertyFilter(this.propertyFilter);
    }

    @Override
    public Single<List<Property>> getSearchProperties() {
        // defer makes the page, location and filter be read at subscription time. A Single built
        // before hasMoreProperties advanced the page therefore still fetches the newer page.
        return Single.defer(() -> {
            this.queryInProgress.set(true);
            // page and searchLocation are captured so that the error and success steps act on the
            // request actually sent, even if the fields change meanwhile.
            int page = this.currentPage;
            SearchLocation searchLocation = this.searchLocation;
            String locationId = searchLocation != null ? searchLocation.getId() : null;
            // Failures become an empty list, so subscribers never see an error and the steps below
            // still run.
            return this.propertyRepository.getProperties(page, locationId, this.propertyFilter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(throwable -> {
                timber.log.Timber.e(throwable, "Error during getSearchProperties");
                // Steps back so the next hasMoreProperties() requests the failed page again.
                if (this.currentPage == page && page > INITIAL_PAGE) {
                    this.currentPage = page - 1;
                }
                return Single.just(new ArrayList<Property>());
            }).doOnSuccess(properties -> {
                timber.log.Timber.i("searchProperties fetched: %s with filter[location-id]: %s", properties.size(), locationId);
                this.searchProperties.addAll(properties);
                // Pages loaded without a location filter are cached as the broker's own listings
                if (searchLocation == null) {
                    this.brokerPropertiesHolder.addAll(properties);
                    this.brokerPropertiesIndexesLoaded.add(page);
                }
                timber.log.Timber.d("brokerPropertiesHolder.size: %s pagesLoaded: %s", this.brokerPropertiesHolder.size(), this.brokerPropertiesIndexesLoaded);
            }).flatMap(search -> {
                if (this.propertyFilter.getLiveBroadcastStatus() == null) {
                    Collections.sort(this.searchProperties, Collections.reverseOrder((Property property, Property o) -> Integer.valueOf(property.getId()).compareTo(Integer.valueOf(o.getId()))));
                } else {
                    try {
                        Collections.sort(this.searchProperties, (Property property, Property o) -> property.getLiveViewing().getStartDate().compareTo(o.getLiveViewing().getStartDate()));
                    } catch (Exception e) {
                        this.dogLogger.logError("Error Sorting live viewing", e);
                        Collections.sort(this.searchProperties, Collections.reverseOrder((Property property, Property o) -> Integer.valueOf(property.getId()).compareTo(Integer.valueOf(o.getId()))));
                    }
                }
                // Emits a new list built from searchProperties, so callers do not share the
                // presenter's internal list.
                return Observable.fromIterable(this.searchProperties).toList();
            }).doFinally(() -> this.queryInProgress.set(false));
        });
    }

    @Override
    public Single<Property> getProperty(String propertyId) {
        return this.propertyRepository.getProperty(propertyId);
    }

    @Override
    public Single<Integer> getFilterProperties(VerificationStatus status) {
        return Single.defer(() -> {
            SearchLocation searchLocation = this.searchLocation;
            String locationId = searchLocation != null ? searchLocation.getId() : null;
            // Emits only the total of the listings with this status at the current location. An
            // empty result yields 0, and any error is logged and also yields 0. There is no
            // observeOn, so the count arrives on the io scheduler.
            return this.propertyRepository.getPropertyByStatus(locationId, status).subscribeOn(Schedulers.io()).map(query -> query.getTotalProperties()).toSingle(0).onErrorResumeNext(throwable -> {
                timber.log.Timber.e(throwable, "Error during getFilterProperties");
                return Single.just(0);
            });
        });
    }

    @Override
    public List<Property> getAlreadyLoadedBrokerProperties() {
        // Restores the broker's own listings from the cache without a fetch and sets currentPage
        // to the highest cached page, so paging continues after it. For example, cached pages {0,
        // 1, 2} give currentPage 2. With nothing cached, currentPage is left unchanged and an
        // empty list is returned. The returned list is searchProperties itself, not a copy.
        int size = this.brokerPropertiesIndexesLoaded.size();
        if (!this.brokerPropertiesIndexesLoaded.isEmpty()) {
            this.currentPage = ((Integer) this.brokerPropertiesIndexesLoaded.toArray()[size - 1]).intValue();
        }
        this.searchProperties.clear();
        this.searchProperties.addAll(this.brokerPropertiesHolder);
        Collections.sort(this.searchProperties, Collections.reverseOrder((Property property, Property o) -> Integer.valueOf(property.getId()).compareTo(Integer.valueOf(o.getId()))));
        return this.searchProperties;
    }

    @Override
    public void setVerificationFilter(VerificationStatus statusEnum) {
        this.propertyFilter.setStatus(statusEnum);
        this.propertyRepository.savePropertyFilter(this.propertyFilter);
    }

    @Override
    public void updateFilters() {
        // Replaces the in-memory filter with whatever the repository holds now, so filter changes
        // saved elsewhere take effect on the next fetch.
        this.propertyFilter = this.propertyRepository.getPropertyFilter();
    }

    @Override
    public SearchLocationRepository searchRepository() {
        return this.searchRepository;
    }

    @Override
    public boolean shouldDisplayAlert(VerificationStatus statusEnum) {
        // When verification is disabled for the broker, no alert shows, whatever alertMap holds.
        if (!this.brokerRepository.isVerificationEnabled()) {
            return false;
        }
        switch (statusEnum) {
            case EXPIRED:
                return this.alertMap.get(VerificationStatus.EXPIRED).booleanValue();
            case REJECTED:
                return this.alertMap.get(VerificationStatus.REJECTED).booleanValue();
            default:
                return false;
        }
    }

    @Override
    public void updateDisplayAlert(VerificationStatus statusEnum) {
        // The dismissal lasts for this presenter's lifetime, since nothing sets the entry back to
        // true. The analytics event carries the last count stored by trackExpiredCount or
        // trackRejectedCount, or 0 if neither was called.
        this.alertMap.put(statusEnum, false);
        switch (statusEnum) {
            case EXPIRED:
                getAnalyticsManager().trackExpiredAlertDismissed(this.expiredCount);
                return;
            case REJECTED:
                getAnalyticsManager().trackRejectedAlertDismissed(this.rejectedCount);
                return;
            default:
                return;
        }
    }

    @Override
    public void trackRejectedCount(int count) {
        getAnalyticsManager().trackRejectedListings(count);
        // Stored so that a later dismissal of the rejected alert can report it.
        this.rejectedCount = count;
    }

    @Override
    public void trackExpiredCount(int count) {
        getAnalyticsManager().trackExpiredListings(count);
        this.expiredCount = count;
    }

    @Override
    public void trackUnverifiedCount(int count) {
        // Unlike the other two counts, this one is only sent, not stored.
        getAnalyticsManager().trackUnverifiedListings(count);
    }

    @Override
    public void initializeProperties() {
        // Creates a new list rather than calling clear(), so a list handed out earlier by
        // getAlreadyLoadedBrokerProperties is not emptied.
        this.searchProperties = new ArrayList<>();
        this.currentPage = INITIAL_PAGE;
    }

    @Override
    public void setSearchLocation(SearchLocation searchLocation) {
        this.searchLocation = searchLocation;
    }

    @Override
    public boolean hasMoreProperties() {
        // Reads the overall total from the first property. When the result is true it advances
        // currentPage, so each true result should be followed by one fetch. For example, 20 loaded
        // of a total of 45 returns true and moves page 0 to 1, while 45 of 45 returns false.
        boolean hasMore = !this.searchProperties.isEmpty() && this.searchProperties.size() < this.searchProperties.get(0).getTotalProperties();
        if (hasMore) {
            this.currentPage++;
        }
        return hasMore;
    }

    @Override
    public boolean isQueryInProgress() {
        return this.queryInProgress.get();
    }

    @Override
    public SearchLocation getSearchLocation() {
        return this.searchLocation;
    }

    @Override
    public LiveBroadcastStatus getPropertyLiveFilter() {
        PropertyFilter propertyFilter = this.propertyFilter;
        // Returns null when no filter is held or the filter has no live broadcast status;
        // getSearchProperties treats that case as id ordering.
        if (propertyFilter == null || propertyFilter.getLiveBroadcastStatus() == null) {
            return null;
        }
        return this.propertyFilter.getLiveBroadcastStatus();
    }

    @Override
    public void sendFilterScreenEvent() {
        getAnalyticsManager().trackScreenView("properties_filter");
    }
}
