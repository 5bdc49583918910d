/*
 * Supplies a LocationSearchPresenter over SearchLocationRepository. Under @ViewScope there is one
 * presenter per view-scoped component, shared by everything injected within it.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.ViewScope;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.ui.search.LocationSearchPresenter;

import dagger.Provides;

@dagger.Module
public class ViewModule {
    @ViewScope
    @Provides
    LocationSearchPresenter provideSearchPresenter(SearchLocationRepository searchLocationRepository) {
        return new LocationSearchPresenter(searchLocationRepository);
    }
}
