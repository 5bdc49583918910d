/*
 * Wires the consumer side's Dagger graph: the network service creator, the repositories built on
 * it, analytics, navigation, and a presenter for each property-page section plus the property list
 * and mail dialog. Each method marked @Singleton is built once per component and shared, so those
 * repositories and the analytics manager are the same objects on every screen. Presenters carry no
 * scope, so each injection point gets a fresh presenter that still shares the singletons beneath
 * it. Data flows from ConsumerServiceCreator into the property, search and location repositories
 * and from those into the presenters. CountryRepository2 enters the graph only through the
 * CountryRepository wrapper.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.analytics.manager.ConsumerAnalyticsManagerImpl;
import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager;
import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.common.repository.ConsumerServiceCreator;
import ae.zalbenor.common.repository.DefaultConfigurationRepository;
import ae.zalbenor.common.repository.DefaultCountryRepository;
import ae.zalbenor.common.repository.DefaultLocationRepository;
import ae.zalbenor.common.repository.DefaultPropertyRepository;
import ae.zalbenor.common.repository.DefaultSearchRepository;
import ae.zalbenor.common.repository.DefaultUserRepository;
import ae.zalbenor.common.repository.api.ConfigurationRepository;
import ae.zalbenor.common.repository.api.CountryRepository;
import ae.zalbenor.common.repository.api.LocationRepository;
import ae.zalbenor.common.repository.api.PropertyRepository;
import ae.zalbenor.common.repository.api.SearchRepository;
import ae.zalbenor.common.repository.api.UserRepository;
import ae.zalbenor.common.ui.itemlist.PropertiesListMvpPresenter;
import ae.zalbenor.common.ui.itemlist.PropertiesListPresenter;
import ae.zalbenor.common.ui.itemlist.PropertiesListView;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.IntentUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.di.navigation.NavigationManager;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.library.common.prefs.Preferences;
import ae.zalbenor.mortgage.MortgageUrlBuilder;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.property.repository.PropertyRepository2;
import ae.zalbenor.property.ui.agent.AgentMvpPresenter;
import ae.zalbenor.property.ui.agent.AgentPresenter;
import ae.zalbenor.property.ui.agent.AgentView;
import ae.zalbenor.property.ui.amenities.AmenitiesMvpPresenter;
import ae.zalbenor.property.ui.amenities.AmenitiesPresenter;
import ae.zalbenor.property.ui.amenities.AmenitiesView;
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsMvpPresenter;
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsPresenter;
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsView;
import ae.zalbenor.property.ui.container.PropertyDetailsView;
import ae.zalbenor.property.ui.container.PropertyMvpPresenter;
import ae.zalbenor.property.ui.container.PropertyPresenter;
import ae.zalbenor.property.ui.details.DetailsMvpPresenter;
import ae.zalbenor.property.ui.details.DetailsPresenter;
import ae.zalbenor.property.ui.details.DetailsView;
import ae.zalbenor.property.ui.leads.LeadsMvpPresenter;
import ae.zalbenor.property.ui.leads.LeadsPresenter;
import ae.zalbenor.property.ui.leads.LeadsView;
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderMvpPresenter;
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderPresenter;
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderView;
import ae.zalbenor.property.ui.price.DescriptionMvpPresenter;
import ae.zalbenor.property.ui.price.DescriptionPresenter;
import ae.zalbenor.property.ui.price.DescriptionView;
import ae.zalbenor.property.ui.price.PriceMvpPresenter;
import ae.zalbenor.property.ui.price.PricePresenter;
import ae.zalbenor.property.ui.price.PriceView;
import ae.zalbenor.property.ui.reference.ReferenceMvpPresenter;
import ae.zalbenor.property.ui.reference.ReferencePresenter;
import ae.zalbenor.property.ui.reference.ReferenceView;
import ae.zalbenor.property.ui.trends.PriceTrendsMvpPresenter;
import ae.zalbenor.property.ui.trends.PriceTrendsPresenter;
import ae.zalbenor.property.ui.trends.PriceTrendsView;
import ae.zalbenor.property.ui.utils.emaildialog.PropertySendMailPresenter;
import ae.zalbenor.property.ui.virtualtour.VirtualTourMvpPresenter;
import ae.zalbenor.property.ui.virtualtour.VirtualTourPresenter;
import ae.zalbenor.property.ui.virtualtour.VirtualTourView;
import ae.zalbenor.tracking.TrackingDispatcher;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The consumer side: the property page and its sections, the generic property list, their
 * repositories over the consumer API, analytics and navigation.
 */
@Module
public class ConsumerModule {

    /**
     * The property, search and location repositories all take this one instance, so they build on
     * the same SessionProvider and AppConfig passed here. SessionProvider, AppConfig, Application
     * and CrashlyticsUtils must be bound elsewhere in the component, or Dagger fails at compile
     * time.
     */
    @Provides @Singleton
    public ConsumerServiceCreator provideConsumerServiceCreator(SessionProvider sessionProvider, AppConfig appConfig,
                                                         Application application, CrashlyticsUtils crashlyticsUtils) {
        return new ConsumerServiceCreator(sessionProvider, appConfig, application, crashlyticsUtils);
    }

    /**
     * Backed by SharedPrefsStore, not the app-id Preferences file the mortgage finder presenter
     * gets. As a singleton, every consumer reads and writes through one user repository.
     */
    @Provides @Singleton
    public UserRepository provideUserRepository(SharedPrefsStore preferences) {
        return new DefaultUserRepository(preferences);
    }

    /**
     * Wraps CountryRepository2 behind the CountryRepository interface. Consumers here ask only for
     * the interface, so changing the implementation touches only this method.
     */
    @Provides @Singleton
    public CountryRepository provideCountryRepository(CountryRepository2 countryRepository) {
        return new DefaultCountryRepository(countryRepository);
    }

    /**
     * Needs CountryRepository, so Dagger builds the country wrapper before this. The configuration
     * combines remote config, country data, stored preferences and the Context.
     */
    @Provides @Singleton
    public ConfigurationRepository provideConfigurationRepository(RemoteConfigManager remoteConfigManager, CountryRepository countryRepository,
                                                           SharedPrefsStore preferences, Context context) {
        return new DefaultConfigurationRepository(remoteConfigManager, countryRepository, preferences, context);
    }

    /**
     * SearchRepository, NavigationManager and several presenters depend on this. The singleton
     * scope gives them all one shared instance.
     */
    @Provides @Singleton
    public PropertyRepository providePropertyRepository(ConsumerServiceCreator services, UserRepository userRepository,
                                                 SharedPrefsStore preferences, AppConfig appConfig) {
        return new DefaultPropertyRepository(services, userRepository, preferences, appConfig);
    }

    /**
     * Built on PropertyRepository as well as the services, so that singleton is created first. If
     * PropertyRepository ever depended back on SearchRepository, the cycle would be rejected by
     * Dagger at compile time unless broken with Provider or Lazy.
     */
    @Provides @Singleton
    public SearchRepository provideSearchRepository(ConsumerServiceCreator services, PropertyRepository propertyRepository,
                                             SharedPrefsStore preferences, AppConfig appConfig) {
        return new DefaultSearchRepository(services, propertyRepository, preferences, appConfig);
    }

    /**
     * The building reviews presenter is its only consumer in this module.
     */
    @Provides @Singleton
    public LocationRepository provideLocationRepository(ConsumerServiceCreator services, AppConfig appConfig) {
        return new DefaultLocationRepository(services, appConfig);
    }

    /**
     * FirebaseAnalytics.getInstance runs once here, because the singleton scope builds this
     * manager a single time. The manager is handed the tracking dispatcher, the Snowplow tracker
     * and the Firebase instance together.
     */
    @Provides @Singleton
    public ConsumerAnalyticsManager provideConsumerAnalyticsManager(TrackingDispatcher trackingDispatcher, SnowplowTracker snowplowTracker,
                                                             Context context) {
        return new ConsumerAnalyticsManagerImpl(trackingDispatcher, snowplowTracker, FirebaseAnalytics.getInstance(context));
    }

    /**
     * Needs PropertyRepository because openPropertyMap looks a listing up by id. It is a
     * singleton, so it keeps no Activity and takes one on each call instead.
     */
    @Provides @Singleton
    public NavigationManager provideNavigationManager(PropertyRepository propertyRepository) {
        return new NavigationManager(propertyRepository);
    }

    /**
     * Dagger ignores the method name; what this binds is PropertyRepository2, built from the
     * ChatModule binding, which must be present in the component. The leads presenter is its only
     * consumer here.
     */
    @Provides @Singleton
    public PropertyRepository2 provideChatRepository(ae.zalbenor.chat.module.ChatModule chatNetworkServiceCreator) {
        return new PropertyRepository2(chatNetworkServiceCreator);
    }

    /**
     * Dagger keys on the full generic type, so a view must request exactly
     * PropertyMvpPresenter<PropertyDetailsView> to receive this. A presenter asked for with
     * another type argument has no binding.
     */
    @Provides
    public PropertyMvpPresenter<PropertyDetailsView> providePropertyPresenter(ErrorHandler errorHandler, PropertyRepository propertyRepository,
            AppConfig appConfig, ConfigurationRepository configurationRepository, CountryRepository countryRepository,
            IntentUtils intentUtils, ConsumerAnalyticsManager analyticsManager, UserRepository userRepository) {
        return new PropertyPresenter<>(errorHandler, propertyRepository, appConfig, configurationRepository, countryRepository,
                intentUtils, analyticsManager, userRepository);
    }

    /**
     * Needs only the ErrorHandler, as does the amenities presenter.
     */
    @Provides
    public ReferenceMvpPresenter<ReferenceView> provideReferencePresenter(ErrorHandler errorHandler) {
        return new ReferencePresenter<>(errorHandler);
    }

    @Provides
    public PriceMvpPresenter<PriceView> providePricePresenter(ErrorHandler errorHandler, ConsumerAnalyticsManager analyticsManager,
                                                       CrashlyticsUtils crashlyticsUtils) {
        return new PricePresenter<>(errorHandler, analyticsManager, crashlyticsUtils);
    }

    @Provides
    public DescriptionMvpPresenter<DescriptionView> provideDescriptionPresenter(ErrorHandler errorHandler, ConsumerAnalyticsManager analyticsManager,
                                                                         CrashlyticsUtils crashlyticsUtils) {
        return new DescriptionPresenter<>(errorHandler, analyticsManager, crashlyticsUtils);
    }

    @Provides
    public DetailsMvpPresenter<DetailsView> provideDetailsPresenter(ErrorHandler errorHandler, AppConfig appConfig,
                                                             ConsumerAnalyticsManager analyticsManager, UserRepository userRepository) {
        return new DetailsPresenter<>(errorHandler, appConfig, analyticsManager, userRepository);
    }

    @Provides
    public AmenitiesMvpPresenter<AmenitiesView> provideAmenitiesPresenter(ErrorHandler errorHandler) {
        return new AmenitiesPresenter<>(errorHandler);
    }

    @Provides
    public AgentMvpPresenter<AgentView> provideAgentPresenter(ErrorHandler errorHandler, ConsumerAnalyticsManager analyticsManager,
            PropertyRepository propertyRepository, ConfigurationRepository configurationRepository, CrashlyticsUtils crashlyticsUtils) {
        return new AgentPresenter<>(errorHandler, analyticsManager, propertyRepository, configurationRepository, crashlyticsUtils);
    }

    @Provides
    public BuildingReviewsMvpPresenter<BuildingReviewsView> provideBuildingReviewsPresenter(ErrorHandler errorHandler,
            LocationRepository locationRepository, ConsumerAnalyticsManager analyticsManager, CrashlyticsUtils crashlyticsUtils,
            AppConfig appConfig, UserRepository userRepository) {
        return new BuildingReviewsPresenter<>(errorHandler, locationRepository, analyticsManager, crashlyticsUtils, appConfig, userRepository);
    }

    @Provides
    public PriceTrendsMvpPresenter<PriceTrendsView> providePriceTrendsPresenter(ErrorHandler errorHandler, ConsumerAnalyticsManager analyticsManager,
            PropertyRepository propertyRepository, ConfigurationRepository configurationRepository, CrashlyticsUtils crashlyticsUtils) {
        return new PriceTrendsPresenter<>(errorHandler, analyticsManager, propertyRepository, configurationRepository, crashlyticsUtils);
    }

    /**
     * A new MortgageUrlBuilder is made for each presenter rather than bound in the graph. The one
     * Preferences argument goes both into that builder and directly into the presenter, so both
     * read and write the same preferences file.
     */
    @Provides
    public MortgageFinderMvpPresenter<MortgageFinderView> provideMortgageFinderPresenter(ErrorHandler errorHandler, Preferences preferences,
            UserRepository userRepository, SessionProvider sessionProvider, AppConfig appConfig, ConsumerAnalyticsManager analyticsManager) {
        return new MortgageFinderPresenter<>(errorHandler, new MortgageUrlBuilder(preferences, userRepository), sessionProvider, appConfig,
                preferences, analyticsManager);
    }

    @Provides
    public VirtualTourMvpPresenter<VirtualTourView> provideVirtualTourPresenter(ErrorHandler errorHandler, ConsumerAnalyticsManager analyticsManager,
            PropertyRepository propertyRepository, UserRepository userRepository, CrashlyticsUtils crashlyticsUtils) {
        return new VirtualTourPresenter<>(errorHandler, analyticsManager, propertyRepository, userRepository, crashlyticsUtils);
    }

    /**
     * Takes PropertyRepository2 instead of PropertyRepository, so its data comes through the
     * repository built from ChatModule rather than from ConsumerServiceCreator.
     */
    @Provides
    public LeadsMvpPresenter<LeadsView> provideLeadsPresenter(ErrorHandler errorHandler, PropertyRepository2 chatRepository,
            CountryRepository countryRepository, ConsumerAnalyticsManager analyticsManager, CrashlyticsUtils crashlyticsUtils,
            IntentUtils intentUtils, UserRepository userRepository) {
        return new LeadsPresenter<>(errorHandler, chatRepository, countryRepository, analyticsManager, crashlyticsUtils, intentUtils,
                userRepository);
    }

    /**
     * The only presenter here that takes SearchRepository, alongside the shared PropertyRepository
     * and UserRepository.
     */
    @Provides
    public PropertiesListMvpPresenter<PropertiesListView> providePropertiesListPresenter(ErrorHandler errorHandler,
            ConsumerAnalyticsManager analyticsManager, SearchRepository searchRepository, PropertyRepository propertyRepository,
            UserRepository userRepository) {
        return new PropertiesListPresenter<>(errorHandler, analyticsManager, searchRepository, propertyRepository, userRepository);
    }

    /**
     * Unlike the others, this binds the concrete class, with no view type argument and no
     * ErrorHandler. It is still unscoped, so each injection gets its own instance.
     */
    @Provides
    public PropertySendMailPresenter providePropertySendMailPresenter(PropertyRepository propertyRepository, UserRepository userRepository,
                                                               ConsumerAnalyticsManager analyticsManager) {
        return new PropertySendMailPresenter(propertyRepository, userRepository, analyticsManager);
    }
}
