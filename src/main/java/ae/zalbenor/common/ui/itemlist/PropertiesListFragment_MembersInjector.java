/*
 * Fills a PropertiesListFragment's dependencies from six providers. These cover the
 * CrashlyticsUtils field it inherits from BaseFragment and its own presenter, GlideUtils,
 * NavigationManager, ConfigurationRepository and PropertyRepository fields. injectMembers pulls
 * one value from each provider and passes it to a static setter. It reuses
 * BaseFragment_MembersInjector for the inherited field and uses this class's setters for the rest.
 * Providers are held from construction and not read before injection.
 */
package ae.zalbenor.common.ui.itemlist;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.repository.api.ConfigurationRepository;
import ae.zalbenor.common.repository.api.PropertyRepository;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.di.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertiesListFragment_MembersInjector implements MembersInjector<PropertiesListFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    /**
     * Typed to PropertiesListView, so only a presenter bound for that view type can be supplied.
     */
    private final Provider<PropertiesListMvpPresenter<PropertiesListView>> presenterProvider;

    private final Provider<GlideUtils> glideUtilsProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    private final Provider<PropertyRepository> properRepositoryProvider;

    /**
     * Stores all six providers without querying any, so dependencies are resolved only when
     * injectMembers runs.
     */
    public PropertiesListFragment_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<PropertiesListMvpPresenter<PropertiesListView>> presenterProvider, Provider<GlideUtils> glideUtilsProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<PropertyRepository> properRepositoryProvider) {
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.glideUtilsProvider = glideUtilsProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.properRepositoryProvider = properRepositoryProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor.
     */
    public static MembersInjector<PropertiesListFragment> create(Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<PropertiesListMvpPresenter<PropertiesListView>> presenterProvider, Provider<GlideUtils> glideUtilsProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<PropertyRepository> properRepositoryProvider) {
        return new PropertiesListFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, glideUtilsProvider, navigationManagerProvider, configurationRepositoryProvider, properRepositoryProvider);
    }

    public static void injectConfigurationRepository(PropertiesListFragment instance, ConfigurationRepository configurationRepository) {
        instance.configurationRepository = configurationRepository;
    }

    public static void injectGlideUtils(PropertiesListFragment instance, GlideUtils glideUtils) {
        instance.glideUtils = glideUtils;
    }

    public static void injectNavigationManager(PropertiesListFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    /**
     * These static setters each assign one field and can be used without an injector instance.
     */
    public static void injectPresenter(PropertiesListFragment instance, PropertiesListMvpPresenter<PropertiesListView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectProperRepository(PropertiesListFragment instance, PropertyRepository properRepository) {
        instance.properRepository = properRepository;
    }


    @Override
    public void injectMembers(PropertiesListFragment instance) {
        // The inherited BaseFragment field is set first through that class's static setter, then
        // the fragment's own fields; a throwing get() stops the sequence and leaves later fields
        // unassigned.
        BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        // Each injection calls every provider's get() once, so injecting the same fragment twice
        // asks for the presenter again.
        injectPresenter(instance, presenterProvider.get());
        injectGlideUtils(instance, glideUtilsProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectConfigurationRepository(instance, configurationRepositoryProvider.get());
        // The PropertyRepository goes into the field named properRepository.
        injectProperRepository(instance, properRepositoryProvider.get());
    }
}
