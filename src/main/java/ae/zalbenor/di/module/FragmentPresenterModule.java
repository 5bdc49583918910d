/*
 * Creates the screen presenters as fragment-scoped bindings, each exposed under a presenter type
 * parameterized with its matching view type. Every method receives its collaborators from Dagger,
 * such as singleton repositories from RepositoryModule, the SessionProvider from DataStoreModule
 * and the PhoneNumberFormatter from UtilsModule, and passes them straight into a new presenter.
 * Within one FragmentScope component each presenter is created once and reused, while a new
 * component of that scope builds fresh presenters. Dagger accepts these scoped bindings only in a
 * component annotated with FragmentScope, so the singleton dependencies must reach it from an
 * ancestor component.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.agentspecialist.AreaMvpPresenter;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistPresenter;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistMvpView;
import ae.zalbenor.ui.callleads.CallLeadsMvpPresenter;
import ae.zalbenor.ui.callleads.CallLeadsPresenter;
import ae.zalbenor.ui.callleads.CallLeadsMvpView;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsMvpPresenter;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsPresenter;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsMvpView;
import ae.zalbenor.ui.emailcontent.EmailContentMvpPresenter;
import ae.zalbenor.ui.emailcontent.EmailContentPresenter;
import ae.zalbenor.ui.emailcontent.EmailContentView;
import ae.zalbenor.ui.emailleads.EmailLeadsMvpPresenter;
import ae.zalbenor.ui.emailleads.EmailLeadsPresenter;
import ae.zalbenor.ui.emailleads.EmailLeadsMvpView;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsMvpPresenter;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsPresenter;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsMvpView;
import ae.zalbenor.ui.leads.LeadsMvpPresenter;
import ae.zalbenor.ui.leads.LeadsPresenter;
import ae.zalbenor.ui.leads.LeadsView;
import ae.zalbenor.ui.leadsfilter.LeadsFilterMvpPresenter;
import ae.zalbenor.ui.leadsfilter.LeadsFilterPresenter;
import ae.zalbenor.ui.leadsfilter.LeadsFilterView;
import ae.zalbenor.ui.leadshare.LeadShareMvpPresenter;
import ae.zalbenor.ui.leadshare.LeadSharePresenter;
import ae.zalbenor.ui.leadshare.LeadShareView;
import ae.zalbenor.ui.learnmore.PerformanceLearnMorePresenter;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreView;
import ae.zalbenor.ui.mediaplayer.MediaPlayerMvpPresenter;
import ae.zalbenor.ui.mediaplayer.MediaPlayerPresenter;
import ae.zalbenor.ui.mediaplayer.MediaPlayerView;
import ae.zalbenor.ui.pdf.PdfRendererMvpPresenter;
import ae.zalbenor.ui.pdf.PdfRendererPresenter;
import ae.zalbenor.ui.pdf.PdfRendererView;
import ae.zalbenor.ui.performance.PerformanceMvpPresenter;
import ae.zalbenor.ui.performance.PerformancePresenter;
import ae.zalbenor.ui.performance.PerformanceMvpView;
import ae.zalbenor.ui.profile.ProfileMvpPresenter;
import ae.zalbenor.ui.profile.ProfilePresenter;
import ae.zalbenor.ui.profile.ProfileMvpView;
import ae.zalbenor.ui.properties.PropertiesMvpPresenter;
import ae.zalbenor.ui.properties.PropertiesPresenter;
import ae.zalbenor.ui.properties.PropertiesView;
import ae.zalbenor.ui.propertydetails.PropertyDetailsMvpPresenter;
import ae.zalbenor.ui.propertydetails.PropertyDetailsPresenter;
import ae.zalbenor.ui.propertydetails.PropertyDetailsView;
import ae.zalbenor.ui.propertyreport.PropertyReportMvpPresenter;
import ae.zalbenor.ui.propertyreport.PropertyReportPresenter;
import ae.zalbenor.ui.propertyreport.PropertyReportView;
import ae.zalbenor.ui.propertysearch.PropertySearchMvpPresenter;
import ae.zalbenor.ui.propertysearch.PropertySearchPresenter;
import ae.zalbenor.ui.propertysearch.PropertySearchView;
import ae.zalbenor.ui.propertyverification.UploadMvpPresenter;
import ae.zalbenor.ui.propertyverification.UploadPresenter;
import ae.zalbenor.ui.propertyverification.UploadView;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingMvpPresenter;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingPresenter;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingView;
import ae.zalbenor.ui.trendmenu.TrendMenuMvpPresenter;
import ae.zalbenor.ui.trendmenu.TrendMenuPresenter;
import ae.zalbenor.ui.trendmenu.TrendMenuView;
import ae.zalbenor.ui.trendsearch.TrendSearchMvpPresenter;
import ae.zalbenor.ui.trendsearch.TrendSearchPresenter;
import ae.zalbenor.ui.trendsearch.TrendSearchMvpView;
import ae.zalbenor.ui.trendsprice.TrendsPriceMvpPresenter;
import ae.zalbenor.ui.trendsprice.TrendsPricePresenter;
import ae.zalbenor.ui.trendsprice.TrendsPriceMvpView;
import ae.zalbenor.ui.trendstab.TrendTabsMvpPresenter;
import ae.zalbenor.ui.trendstab.TrendTabsPresenter;
import ae.zalbenor.ui.trendstab.TrendTabsMvpView;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionMvpPresenter;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionPresenter;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionView;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.AssetReader;
import ae.zalbenor.utils.PhoneNumberFormatter;

import com.google.gson.Gson;

import dagger.Provides;

@dagger.Module
public class FragmentPresenterModule {

    /**
     * Injection sites must request the exact key AreaMvpPresenter<AreaSpecialistMvpView>, since
     * Dagger treats a raw or differently parameterized type as another key. The
     * ConfigurationRepository2 singleton arrives here under the parameter name sessionStore.
     */
    @FragmentScope
    @Provides
    AreaMvpPresenter<AreaSpecialistMvpView> provideAreaPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            ConfigurationRepository2 sessionStore) {
        return new AreaSpecialistPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, sessionStore);
    }

    /**
     * Here the parameter named sessionStore is a SharedPrefsStore, not the
     * ConfigurationRepository2 that the area presenter gets under the same name, so the name does
     * not tell which binding is injected.
     */
    @FragmentScope
    @Provides
    CallLeadsMvpPresenter<CallLeadsMvpView> provideCallLeadsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            SharedPrefsStore sessionStore) {
        return new CallLeadsPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, sessionStore);
    }

    /**
     * Call lead details get the singleton PhoneNumberFormatter from UtilsModule and
     * CountryRepository2 from RepositoryModule, so every details screen shares the one formatter
     * instance of the singleton component.
     */
    @FragmentScope
    @Provides
    CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView> provideCallLeadsDetailsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            PhoneNumberFormatter phoneNumberFormatter,
            CountryRepository2 countryRepository,
            AppConfig appConfig,
            DataDogLogger dataDogLogger) {
        return new CallLeadsDetailsPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, phoneNumberFormatter, countryRepository, appConfig, dataDogLogger);
    }

    /**
     * The only presenter here that takes a SessionProvider without any repository; it receives the
     * ApiEndpointProvider singleton built in DataStoreModule.
     */
    @FragmentScope
    @Provides
    EmailContentMvpPresenter<EmailContentView> provideEmailContentPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            SessionProvider sessionProvider,
            AppConfig appConfig) {
        return new EmailContentPresenter<>(trackingDispatcher,
                errorHandler, sessionProvider, appConfig);
    }

    /**
     * Takes nine collaborators in constructor order; appConfig comes before countryRepository
     * here, while the call lead details presenter receives countryRepository first, so check each
     * constructor when adding an argument.
     */
    @FragmentScope
    @Provides
    EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView> provideEmailLeadsDetailsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            PropertyRepository propertyRepository,
            SessionProvider sessionProvider,
            PhoneNumberFormatter phoneNumberFormatter,
            AppConfig appConfig,
            CountryRepository2 countryRepository,
            DataDogLogger dataDogLogger) {
        return new EmailLeadsDetailsPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, propertyRepository, sessionProvider, phoneNumberFormatter, appConfig, countryRepository, dataDogLogger);
    }

    /**
     * The smallest leads binding: only the broker repository beyond the tracking dispatcher and
     * error handler that every presenter in this module receives.
     */
    @FragmentScope
    @Provides
    LeadsMvpPresenter<LeadsView> provideLeadsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository) {
        return new LeadsPresenter<>(trackingDispatcher, errorHandler, brokerRepository);
    }

    /**
     * Pairs the broker repository with the singleton ChatRepository, which RepositoryModule builds
     * from SharedPrefsStore, the Chat client and the configuration and country repositories.
     */
    @FragmentScope
    @Provides
    LeadsFilterMvpPresenter<LeadsFilterView> provideLeadsFilterPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            ChatRepository chatRepository) {
        return new LeadsFilterPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, chatRepository);
    }

    /**
     * The share presenter receives the same CountryRepository2 singleton as the lead detail
     * presenters, so country data read through it is the same across these screens.
     */
    @FragmentScope
    @Provides
    LeadShareMvpPresenter<LeadShareView> provideLeadSharePresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            DeviceManager deviceManager,
            CountryRepository2 countryRepository) {
        return new LeadSharePresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, deviceManager, countryRepository);
    }

    /**
     * Unlike the other bindings, this one is keyed on the concrete PerformanceLearnMorePresenter
     * class, so callers must inject that class with the PerformanceLearnMoreView type argument
     * rather than an interface.
     */
    @FragmentScope
    @Provides
    PerformanceLearnMorePresenter<PerformanceLearnMoreView> providePerformanceLearnMorePresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository) {
        return new PerformanceLearnMorePresenter<>(trackingDispatcher, errorHandler);
    }

    /**
     * Media playback needs only the two shared collaborators; as a FragmentScope binding it is
     * still cached, so repeated injections within one scoped component return the same presenter.
     */
    @FragmentScope
    @Provides
    MediaPlayerMvpPresenter<MediaPlayerView> provideMediaPlayerPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler) {
        return new MediaPlayerPresenter<>(trackingDispatcher, errorHandler);
    }

    /**
     * Draws on four repositories; the ConfigurationRepository2 singleton is named sessionStore
     * here, and UserRepository2 is taken by no other presenter in this module.
     */
    @FragmentScope
    @Provides
    PerformanceMvpPresenter<PerformanceMvpView> providePerformancePresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            UserRepository2 userRepository,
            PropertyRepository propertyRepository,
            ConfigurationRepository2 sessionStore) {
        return new PerformancePresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, userRepository, propertyRepository, sessionStore);
    }

    /**
     * The only factory whose constructor starts with something other than the tracking dispatcher:
     * NotificationRepository, named profileStore, comes first, so the argument order must follow
     * the ProfilePresenter constructor rather than the module's usual pattern. It is also the only
     * presenter here given CrashlyticsUtils.
     */
    @FragmentScope
    @Provides
    ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(
            NotificationRepository profileStore,
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            BrokerLoginRepository brokerLoginRepository,
            ChatRepository chatRepository,
            CrashlyticsUtils crashlyticsUtils) {
        return new ProfilePresenter<>(profileStore, trackingDispatcher, errorHandler,
                brokerRepository, brokerLoginRepository, chatRepository, crashlyticsUtils);
    }

    /**
     * Builds the property list presenter from eight collaborators, including the
     * SearchLocationRepository that RepositoryModule feeds from the SearchServiceProvider;
     * ConfigurationRepository2 is named dataRepository here.
     */
    @FragmentScope
    @Provides
    PropertiesMvpPresenter<PropertiesView> providePropertiesPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository,
            BrokerRepository brokerRepository,
            SearchLocationRepository searchLocationRepository,
            ConfigurationRepository2 dataRepository,
            DataDogLogger dataDogLogger,
            CountryRepository2 countryRepository) {
        return new PropertiesPresenter<>(trackingDispatcher, errorHandler,
                propertyRepository, brokerRepository, searchLocationRepository, dataRepository, dataDogLogger, countryRepository);
    }

    /**
     * Passes nine collaborators in constructor order; like the trends price presenter, it receives
     * both the ConfigurationRepository2 singleton and the SharedPrefsStore.
     */
    @FragmentScope
    @Provides
    PropertyDetailsMvpPresenter<PropertyDetailsView> providePropertyDetailsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository,
            BrokerRepository brokerRepository,
            AppConfig appConfig,
            DataDogLogger dataDogLogger,
            ConfigurationRepository2 configurationRepository2,
            CountryRepository2 countryRepository,
            SharedPrefsStore sharedPrefsStore) {
        return new PropertyDetailsPresenter<>(trackingDispatcher, errorHandler,
                propertyRepository, brokerRepository, appConfig, dataDogLogger,
                configurationRepository2, countryRepository, sharedPrefsStore);
    }

    /**
     * The upload presenter is the only one here given Gson and AssetReader, on top of the property
     * repository that RepositoryModule builds with the upload and download service providers.
     */
    @FragmentScope
    @Provides
    UploadMvpPresenter<UploadView> provideUploadPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository,
            Gson gson,
            AssetReader assetReader) {
        return new UploadPresenter<>(trackingDispatcher, errorHandler,
                propertyRepository, gson, assetReader);
    }

    /**
     * Scheduling combines property and broker repositories with DataDogLogger; the same logger
     * type is also injected into the call and email lead details, property list and property
     * details presenters.
     */
    @FragmentScope
    @Provides
    ScheduleViewingMvpPresenter<ScheduleViewingView> provideScheduleViewingPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository,
            ConfigurationRepository2 sessionStore,
            AppConfig appConfig,
            BrokerRepository brokerRepository,
            DataDogLogger dataDogLogger) {
        return new ScheduleViewingPresenter<>(trackingDispatcher, errorHandler,
                propertyRepository, sessionStore, appConfig, brokerRepository, dataDogLogger);
    }

    /**
     * Like the other trend presenters, this one reads from the single SearchLocationRepository
     * singleton, so any location state it holds is shared among them.
     */
    @FragmentScope
    @Provides
    TrendMenuMvpPresenter<TrendMenuView> provideTrendMenuPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            SearchLocationRepository searchLocationRepository) {
        return new TrendMenuPresenter<>(trackingDispatcher, errorHandler, searchLocationRepository);
    }

    /**
     * Trend search also gets the property and broker repositories, unlike the menu and tabs
     * presenters, which receive only the search location repository.
     */
    @FragmentScope
    @Provides
    TrendSearchMvpPresenter<TrendSearchMvpView> provideTrendSearchPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository,
            SearchLocationRepository searchLocationRepository,
            BrokerRepository brokerRepository) {
        return new TrendSearchPresenter<>(trackingDispatcher, errorHandler,
                propertyRepository, searchLocationRepository, brokerRepository);
    }

    /**
     * The configuration repository (sessionStore) and SharedPrefsStore (preferencesRepository) are
     * distinct types, so Dagger cannot swap them, but they must be passed in the order the
     * TrendsPricePresenter constructor declares.
     */
    @FragmentScope
    @Provides
    TrendsPriceMvpPresenter<TrendsPriceMvpView> provideTrendsPricePresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            ConfigurationRepository2 sessionStore,
            SharedPrefsStore preferencesRepository,
            SearchLocationRepository searchLocationRepository) {
        return new TrendsPricePresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, sessionStore, preferencesRepository, searchLocationRepository);
    }

    @FragmentScope
    @Provides
    TrendsTransactionMvpPresenter<TrendsTransactionView> provideTrendsTransactionPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            ConfigurationRepository2 sessionStore,
            BrokerRepository brokerRepository,
            SearchLocationRepository searchLocationRepository) {
        // The constructor receives brokerRepository before sessionStore, the reverse of the
        // parameter list; Dagger fills parameters by type, so reordering them is harmless, but
        // this argument list must keep the constructor's order.
        return new TrendsTransactionPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, sessionStore, searchLocationRepository);
    }

    /**
     * Mirrors the call leads binding with the same four collaborators, including SharedPrefsStore
     * under the name sessionStore.
     */
    @FragmentScope
    @Provides
    EmailLeadsMvpPresenter<EmailLeadsMvpView> provideEmailLeadsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            BrokerRepository brokerRepository,
            SharedPrefsStore sessionStore) {
        return new EmailLeadsPresenter<>(trackingDispatcher, errorHandler,
                brokerRepository, sessionStore);
    }

    /**
     * PDF rendering depends on nothing but the tracking dispatcher and error handler; scoping
     * still gives one instance per FragmentScope component.
     */
    @FragmentScope
    @Provides
    PdfRendererMvpPresenter<PdfRendererView> providePdfRendererPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler) {
        return new PdfRendererPresenter<>(trackingDispatcher, errorHandler);
    }

    /**
     * Property report and property search presenters each take just the property repository
     * besides the shared pair, and get the same singleton from RepositoryModule.
     */
    @FragmentScope
    @Provides
    PropertyReportMvpPresenter<PropertyReportView> providePropertyReportPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository) {
        return new PropertyReportPresenter<>(trackingDispatcher, errorHandler, propertyRepository);
    }

    /**
     * Same dependency set as the trend menu binding; the two presenters remain separate instances
     * because each binding is cached under its own key.
     */
    @FragmentScope
    @Provides
    TrendTabsMvpPresenter<TrendTabsMvpView> provideTrendTabsPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            SearchLocationRepository searchLocationRepository) {
        return new TrendTabsPresenter<>(trackingDispatcher, errorHandler, searchLocationRepository);
    }

    /**
     * The property repository passed here is the one singleton that every presenter above taking
     * PropertyRepository also receives.
     */
    @FragmentScope
    @Provides
    PropertySearchMvpPresenter<PropertySearchView> providePropertySearchPresenter(
            TrackingDispatcher trackingDispatcher,
            ErrorHandler errorHandler,
            PropertyRepository propertyRepository) {
        return new PropertySearchPresenter<>(trackingDispatcher, errorHandler, propertyRepository);
    }
}
