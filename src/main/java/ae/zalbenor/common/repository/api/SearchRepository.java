package ae.zalbenor.common.repository.api;

import ae.zalbenor.model.PropertySearch;
import ae.zalbenor.model.SearchFilters;
import ae.zalbenor.model.SearchType;

import io.reactivex.Single;

public interface SearchRepository {

    /** One page (1-based) of listings matching the filters; SAVE limits it to the user's saved properties. */
    Single<PropertySearch> searchGenericProperties(SearchType searchType, int page, SearchFilters filters);
}
