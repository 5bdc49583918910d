/*
 * Keeps a working trend search consistent as the user changes spinners, recomputing which property
 * types, completion statuses and sources apply. onAttach loads it and replays the stored category
 * through setCategorySelected, which drives the view's show and visibility callbacks. Later
 * setters get spinner positions and turn them into ids using the lists from the last recompute, so
 * a position only makes sense against those lists. Nothing reaches the repository until
 * saveTrendSearch, and resetTrendSearch starts from a blank search that keeps only the location.
 */
package ae.zalbenor.ui.trendsearch;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.BrokerPropertyType;
import ae.zalbenor.data.model.Category;
import ae.zalbenor.data.model.CategoryPropertyPrice;
import ae.zalbenor.data.model.CompletionStatus;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.TrendSource;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendSearchPresenter<V extends TrendSearchMvpView> extends BasePresenter<V>
        implements TrendSearchMvpPresenter<V> {

    private final PropertyRepository propertyRepository;
    private final SearchLocationRepository searchRepository;
    private final BrokerRepository brokerRepository;

    /**
     * Null until load runs in onAttach, so every getter and setter here needs the presenter
     * attached first.
     */
    private TrendSearch trendSearch;
    /**
     * Refreshed by getPropertyTypes for the current category; spinner position n maps to index n -
     * 1 because of the leading all entry.
     */
    private List<BrokerPropertyType> propertyTypes;
    /**
     * Sources and statuses valid for the current category (and, for sources, status); spinner
     * positions index these lists directly.
     */
    private List<TrendSource> trendSources;
    private List<CompletionStatus> completionStatuses;

    public TrendSearchPresenter(TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, PropertyRepository propertyRepository, SearchLocationRepository searchRepository, BrokerRepository brokerRepository) {
        super(trackingDispatcher, errorHandler);
        this.propertyRepository = propertyRepository;
        this.searchRepository = searchRepository;
        this.brokerRepository = brokerRepository;
        propertyTypes = new ArrayList<>();
        this.trendSources = Arrays.asList(TrendSource.values());
        this.completionStatuses = Arrays.asList(CompletionStatus.values());
    }

    private void load() {

        // Edits go to the object returned by getCopy and reach the repository only through
        // saveTrendSearch.
        trendSearch = searchRepository.getTrendSearch().getCopy();

        // Replaying the stored category rebuilds the dependent spinners and drops a property type,
        // status or source that no longer fits.
        setCategorySelected(getCategorySelected());
        getAnalyticsManager().trackScreenView("price_finder_filters");
    }


    @Override
    public int getBedroomSelected() {
        // A null id maps to 0, the all entry; otherwise ordinal plus one, e.g. a Bedroom with
        // ordinal 2 gives position 3, matching the order of getBedrooms.
        return trendSearch.getBedroomId() != null ? (Bedroom.fromId(trendSearch.getBedroomId()).ordinal() + 1) : 0;
    }

    @Override
    public String[] getBedrooms() {
        ArrayList<String> bedrooms = new ArrayList<>();

        // The leading all entry shifts every Bedroom one place down, which getBedroomSelected and
        // setBedroomSelected account for.
        bedrooms.add(getMvpView().provideResources().getString(R.string.trend_search_all));
        for (Bedroom bedroom : Bedroom.values()) {
            bedrooms.add(getMvpView().provideResources().getString(bedroom.getKey()));
        }

        return bedrooms.toArray(new String[0]);
    }

    @Override
    public String[] getCategories() {
        ArrayList<String> categories = new ArrayList<>();

        for (Category category : Category.values()) {
            // Listed in Category.values() order, so a position equals the ordinal used by
            // getCategorySelected and setCategorySelected.
            categories.add(getMvpView().provideResources().getString(category.getKey()));
        }

        return categories.toArray(new String[0]);
    }

    @Override
    public int getCategorySelected() {
        return Category.fromId(trendSearch.getCategoryId()).ordinal();
    }

    @Override
    public String[] getCompletionStatus() {
        ArrayList<String> statuesForSelection = new ArrayList<>();

        for (CompletionStatus completionStatus : completionStatuses) {
            statuesForSelection.add(getMvpView().provideResources().getString(completionStatus.getKey()));
        }

        return statuesForSelection.toArray(new String[0]);
    }

    @Override
    public String[] getPropertyTypes() {

        // Also replaces the propertyTypes field, so later position lookups use this category's
        // list; Integer.valueOf throws NumberFormatException on a non-numeric category id.
        propertyTypes = brokerRepository.getPropertyTypesByCategory(Integer.valueOf(trendSearch.getCategoryId()));

        ArrayList<String> values = new ArrayList<>();
        values.add(getMvpView().provideResources().getString(R.string.trend_search_all));
        for (BrokerPropertyType propertyType : propertyTypes) {
            values.add(propertyType.getName());
        }

        return values.toArray(new String[0]);
    }

    @Override
    public String[] getTrendSources() {
        ArrayList<String> sourcesForSelection = new ArrayList<>();

        for (TrendSource source : trendSources) {
            sourcesForSelection.add(getMvpView().provideResources().getString(source.getLocalizableKey()));
        }

        return sourcesForSelection.toArray(new String[0]);
    }

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
        load();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Replaces the search with a blank one that keeps only the location and restores the full
     * status and source lists.
     */
    @Override
    public void resetTrendSearch() {
        String selectedCategoryId = trendSearch.getCategoryId();
        TrendSearch newSearch = new TrendSearch();
        newSearch.setLocationName(this.trendSearch.getLocationName());
        newSearch.setLocationId(this.trendSearch.getLocationId());
        trendSearch = newSearch;
        trendSources = Arrays.asList(TrendSource.values());
        completionStatuses = Arrays.asList(CompletionStatus.values());

        // If the default category was already chosen the spinner will not change, so the dependent
        // spinners are rebuilt directly; otherwise moving the category spinner leads back to
        // setCategorySelected through its listener.
        if (selectedCategoryId.equalsIgnoreCase(Category.getDefault().getId())) {
            setCategorySelected(Category.getDefault().ordinal());
        } else {
            getMvpView().selectCategory(Category.getDefault().ordinal());
        }
    }

    @Override
    public void saveTrendSearch() {
        // Writes the working search back; until this call the stored search is unchanged.
        searchRepository.setTrendSearch(trendSearch);
        getAnalyticsManager().trackPriceFinderSearch(trendSearch);
    }




    @Override
    public void setBedroomSelected(int selected) {
        Timber.d("setBedroomSelected: %d", selected);
        // Position 0 clears the bedroom filter; e.g. position 2 stores the id of
        // Bedroom.values()[1].
        if (selected != 0) {
            trendSearch.setBedroomId(Bedroom.values()[selected - 1].getId());
        } else {
            trendSearch.setBedroomId(null);
        }
    }

    @Override
    public void setCategorySelected(int selected) {
        Timber.d("setCategorySelected: %d", selected);

        // selected is a Category ordinal; a value outside Category.values() throws
        // ArrayIndexOutOfBoundsException.
        this.trendSearch.setCategoryId(Category.values()[selected].getId());

        // Called before the lookup below because it refreshes propertyTypes for the new category.
        String[] types = getPropertyTypes();

        int typeIndex = 0;
        CategoryPropertyPrice cpp = null;

        String propertyTypeId = trendSearch.getPropertyTypeId();
        // A prior property type survives only if it belongs to the new category, taking its index
        // plus one for the all entry and its price record; otherwise it is cleared and typeIndex
        // stays 0, the all entry.
        if (propertyTypeId != null) {
            BrokerPropertyType propertyType = brokerRepository.findPropertyType(Integer.valueOf(this.trendSearch.getCategoryId()), Integer.valueOf(trendSearch.getPropertyTypeId()));
            if (this.propertyTypes.contains(propertyType)) {
                typeIndex = propertyTypes.indexOf(propertyType) + 1;
                cpp = propertyRepository.findCategoryPrice(this.trendSearch.getCategoryId(), this.trendSearch.getPropertyTypeId());
            } else {
                this.trendSearch.setPropertyTypeId(null);
            }
        }


        getMvpView().showPropertyTypes(types, typeIndex);


        // A type without bedrooms stores NOT_APPLICABLE, and the bedroom row is shown only when a
        // found price record has bedrooms, so the all entry hides it too.
        if (cpp != null && !cpp.hasBedroom()) {
            this.trendSearch.setBedroomId(Bedroom.NOT_APPLICABLE.getId());
        }

        getMvpView().setBedroomsVisible(cpp != null && cpp.hasBedroom());

        // Statuses depend on the category; a current code not in the new list falls back to the
        // default status.
        completionStatuses = Arrays.asList(CompletionStatus.valuesForCategory(Category.fromId(trendSearch.getCategoryId())));

        if (!completionStatuses.contains(CompletionStatus.fromCode(trendSearch.getCompletionStatusCode()))) {
            this.trendSearch.setCompletionStatusCode(CompletionStatus.getDefault().getCode());
        }

        // Read again after the fallback so the index shown and the source list below use the
        // status actually stored.
        CompletionStatus newCompletionStatus = CompletionStatus.fromCode(trendSearch.getCompletionStatusCode());
        getMvpView().showCompletionStatuses(getCompletionStatus(), completionStatuses.indexOf(newCompletionStatus));

        // Sources depend on both category and status; one not allowed any more is replaced by ALL.
        trendSources = Arrays.asList(TrendSource.getValuesForCategory(Category.fromId(trendSearch.getCategoryId()), newCompletionStatus));

        TrendSource currentSource = trendSearch.getTrendSource();

        if (!trendSources.contains(currentSource)) {
            // unselect if this option is not applicable
            currentSource = TrendSource.ALL;
            trendSearch.setTrendSource(currentSource);
        }

        getMvpView().showSources(getTrendSources(), trendSources.indexOf(currentSource));

        // A list with a single entry hides its row because there is nothing to choose.
        getMvpView().setCompletionVisible(completionStatuses.size() > 1);
        getMvpView().setSourceVisible(trendSources.size() > 1);
    }

    @Override
    public void setCompletionStatusSelected(int selected) {
        Timber.d("setCompletionStatusSelected: %d", selected);

        // selected indexes completionStatuses as it was when showCompletionStatuses last ran.
        this.trendSearch.setCompletionStatusCode(completionStatuses.get(selected).getCode());

        // Recomputes sources for the new status as setCategorySelected does, leaving the property
        // type and bedrooms untouched.
        trendSources = Arrays.asList(TrendSource.getValuesForCategory(Category.fromId(trendSearch.getCategoryId()), completionStatuses.get(selected)));

        TrendSource currentSource = trendSearch.getTrendSource();

        if (!trendSources.contains(currentSource)) {
            // unselect if this option is not applicable
            currentSource = TrendSource.ALL;
            this.trendSearch.setTrendSource(currentSource);
        }

        getMvpView().showSources(getTrendSources(), trendSources.indexOf(currentSource));
    }

    @Override
    public void setPropertyTypeSelected(int selected) {
        Timber.d("setPropertyTypeSelected: %d", selected);
        // Positions above 0 map to propertyTypes[selected - 1]; e.g. position 1 is the first type
        // of the current category.
        if (selected > 0) {
            this.trendSearch.setPropertyTypeId(String.valueOf(propertyTypes.get(selected - 1).getPropertyTypeId()));

            CategoryPropertyPrice cpp = propertyRepository.findCategoryPrice(this.trendSearch.getCategoryId(), this.trendSearch.getPropertyTypeId());
            if (cpp != null && !cpp.hasBedroom()) {
                this.trendSearch.setBedroomId(Bedroom.NOT_APPLICABLE.getId());
            }
            getMvpView().setBedroomsVisible(cpp != null && cpp.hasBedroom());

        } else {
            // The all entry clears both type and bedroom, and moves the bedroom spinner back to
            // its all entry.
            this.trendSearch.setPropertyTypeId(null);
            this.trendSearch.setBedroomId(null);

            getMvpView().setBedroomSelected(0);

        }

        // hide completion and source if not applicable
        getMvpView().setCompletionVisible(completionStatuses.size() > 1);
        getMvpView().setSourceVisible(trendSources.size() > 1);
    }

    @Override
    public void setSourceSelected(int selected) {
        Timber.d("setSourceSelected: %d", selected);
        // selected indexes trendSources as it was when showSources last ran.
        this.trendSearch.setTrendSource(trendSources.get(selected));
    }
}
