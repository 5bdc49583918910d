/*
 * Builds and holds the application's object graph. builder() yields one DaggerAppComponent, and
 * its constructor fills a Provider field for each shared object in two passes, initialize and then
 * initialize2. Nearly all of those providers cache their first result, so each such object is
 * created lazily once and then shared by every screen that asks for it. Nested subcomponent
 * classes read these fields to set the members of each activity, fragment, service and custom
 * view. inject(ZalbeNorApplication) gives the application four dispatching injectors over one
 * 55-entry class-to-factory map; each looks up an instance's class, creates a fresh subcomponent
 * through the mapped factory and calls its inject.
 */
package ae.zalbenor.di.component;

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager;
import ae.zalbenor.common.di.module.SharedUtilsModule_ProvidesIntentUtilsFactory;
import ae.zalbenor.common.repository.ConsumerServiceCreator;
import ae.zalbenor.common.repository.api.LocationRepository;
import ae.zalbenor.common.repository.api.SearchRepository;
import ae.zalbenor.common.ui.imageviewer.ImageViewerActivity;
import ae.zalbenor.common.ui.imageviewer.ImageViewerActivity_MembersInjector;
import ae.zalbenor.common.ui.itemlist.PropertiesListFragment;
import ae.zalbenor.common.ui.itemlist.PropertiesListFragment_MembersInjector;
import ae.zalbenor.common.ui.webview.WebViewActivity;
import ae.zalbenor.common.ui.webview.WebViewActivity_MembersInjector;
import ae.zalbenor.common.utils.IntentUtils;
import ae.zalbenor.di.module.ConsumerBindings;
import ae.zalbenor.di.module.ConsumerModule;
import ae.zalbenor.di.navigation.NavigationManager;
import ae.zalbenor.property.repository.PropertyRepository2;
import ae.zalbenor.property.ui.agent.AgentFragment;
import ae.zalbenor.property.ui.agent.AgentFragment_MembersInjector;
import ae.zalbenor.property.ui.amenities.AmenitiesFragment;
import ae.zalbenor.property.ui.amenities.AmenitiesFragment_MembersInjector;
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsFragment;
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsFragment_MembersInjector;
import ae.zalbenor.property.ui.container.PropertyDetailsActivity;
import ae.zalbenor.property.ui.container.PropertyDetailsActivity_MembersInjector;
import ae.zalbenor.property.ui.details.DetailsFragment;
import ae.zalbenor.property.ui.details.DetailsFragment_MembersInjector;
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderFragment;
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderFragment_MembersInjector;
import ae.zalbenor.property.ui.price.DescriptionFragment;
import ae.zalbenor.property.ui.price.DescriptionFragment_MembersInjector;
import ae.zalbenor.property.ui.price.PriceFragment;
import ae.zalbenor.property.ui.price.PriceFragment_MembersInjector;
import ae.zalbenor.property.ui.reference.ReferenceFragment;
import ae.zalbenor.property.ui.reference.ReferenceFragment_MembersInjector;
import ae.zalbenor.property.ui.trends.PriceTrendsFragment;
import ae.zalbenor.property.ui.trends.PriceTrendsFragment_MembersInjector;
import ae.zalbenor.property.ui.utils.emaildialog.SendEmailDialogFragment;
import ae.zalbenor.property.ui.utils.emaildialog.SendEmailDialogFragment_MembersInjector;
import ae.zalbenor.property.ui.virtualtour.VirtualTourFragment;
import ae.zalbenor.property.ui.virtualtour.VirtualTourFragment_MembersInjector;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.analytics.facebook.FacebookEventTracker;
import ae.zalbenor.analytics.firebase.FirebaseEventTracker;
import ae.zalbenor.analytics.AnalyticsTracker;
import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.app.ZalbeNorApplication;
import ae.zalbenor.app.ZalbeNorApplication_MembersInjector;
import ae.zalbenor.chat.business.utils.RecoveryFactory;
import ae.zalbenor.chat.di.module.ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent;
import ae.zalbenor.chat.di.module.ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent;
import ae.zalbenor.chat.di.module.ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent;
import ae.zalbenor.chat.di.module.ChannelPresenterModule;
import ae.zalbenor.chat.di.module.ChatFragmentModule_ProvideAgentConsumerChannelPresenterFactory;
import ae.zalbenor.chat.di.module.ChatFragmentModule_ProvideChannelListPresenterFactory;
import ae.zalbenor.chat.di.module.ChatFragmentModule_ProvideSupportChannelPresenterFactory;
import ae.zalbenor.chat.di.module.ChatServiceModule;
import ae.zalbenor.chat.di.module.ChatModule_ProvideChannelServiceFactory;
import ae.zalbenor.chat.di.module.ChatModule_ProvideChatFactory;
import ae.zalbenor.chat.di.module.ChatModule_ProvideChatNetworkServiceCreatorFactory;
import ae.zalbenor.chat.di.module.ChatModule_ProvideConnectionServiceFactory;
import ae.zalbenor.chat.di.module.ChatModule_ProvideNotificationServiceFactory;
import ae.zalbenor.chat.di.module.ChatModule_ProvideRecoveryFactoryFactory;
import ae.zalbenor.chat.di.module.SchedulerProviderModule;
import ae.zalbenor.chat.di.module.SchedulerProviderModule_ProvideBaseSchedulerProviderFactory;
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelFragment;
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelFragment_MembersInjector;
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelMvpPresenter;
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelMvpView;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity_MembersInjector;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerMvpPresenter;
import ae.zalbenor.chat.ui.channel.support.SupportChannelFragment;
import ae.zalbenor.chat.ui.channel.support.SupportChannelFragment_MembersInjector;
import ae.zalbenor.chat.ui.channel.support.SupportChannelMvpPresenter;
import ae.zalbenor.chat.ui.channel.support.SupportChannelView;
import ae.zalbenor.chat.ui.channellist.ChannelListFragment;
import ae.zalbenor.chat.ui.channellist.ChannelListFragment_MembersInjector;
import ae.zalbenor.chat.ui.channellist.ChannelListMvpPresenter;
import ae.zalbenor.chat.ui.channellist.ChannelListView;
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.chat.config.api.ChatApi;
import ae.zalbenor.chat.config.api.ConnectionApi;
import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.chat.config.api.PropertyApi;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.chat.config.tracking.ScreenTracker;
import ae.zalbenor.common.di.module.SharedUtilsModule_ProvideCrashlyticsUtilsFactory;
import ae.zalbenor.common.di.module.SharedUtilsModule_ProvideNetworkUtilsFactory;
import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.common.network.di.module.NetworkServicesModule;
import ae.zalbenor.common.network.di.module.SharedNetworkModule_ProvideGlideUtilsFactory;
import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.network.DownloadServiceProvider;
import ae.zalbenor.network.SearchServiceProvider;
import ae.zalbenor.network.UploadServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.di.module.ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent;
import ae.zalbenor.di.module.ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent;
import ae.zalbenor.di.module.PresenterModule;
import ae.zalbenor.di.module.ActivityModule_ProvideChannelPresenterFactory;
import ae.zalbenor.di.module.ActivityModule_ProvideHomePresenterFactory;
import ae.zalbenor.di.module.ActivityModule_ProvideLiveStreamingPresenterFactory;
import ae.zalbenor.di.module.ActivityModule_ProvideLoginMailPresenterFactory;
import ae.zalbenor.di.module.ActivityModule_ProvideRegisterUserPresenterFactory;
import ae.zalbenor.di.module.ActivityModule_ProvideResetPasswordPresenterFactory;
import ae.zalbenor.di.module.ActivityModule_ProvideSplashPresenterFactory;
import ae.zalbenor.di.module.ThirdPartyModule;
import ae.zalbenor.di.module.AnalyticsModule_ProvideAnalyticsManagerFactory;
import ae.zalbenor.di.module.AnalyticsModule_ProvideAppEventsLoggerFactory;
import ae.zalbenor.di.module.AnalyticsModule_ProvideFacebookEventDispatcherFactory;
import ae.zalbenor.di.module.AnalyticsModule_ProvideFirebaseDispatcherFactory;
import ae.zalbenor.di.module.AnalyticsModule_ProvideGoogleAnalyticsDispatcherFactory;
import ae.zalbenor.di.module.AnalyticsModule_ProvideSnowplowDispatcherFactory;
import ae.zalbenor.di.module.AnalyticsModule_ProvideTagManagerFactory;
import ae.zalbenor.di.module.AppModule;
import ae.zalbenor.di.module.AppModule_ProvideAppPreferencesFactory;
import ae.zalbenor.di.module.AppModule_ProvideApplicationContextFactory;
import ae.zalbenor.di.module.AppModule_ProvideApplicationFactory;
import ae.zalbenor.di.module.AppModule_ProvideAssetsUtilsFactory;
import ae.zalbenor.di.module.AppModule_ProvideDataDogLoggerFactory;
import ae.zalbenor.di.module.AppModule_ProvideDataDogWrapperFactory;
import ae.zalbenor.di.module.AppModule_ProvideDeviceManagerFactory;
import ae.zalbenor.di.module.AppModule_ProvideErrorHandlerFactory;
import ae.zalbenor.di.module.AppModule_ProvideFileManagerFactory;
import ae.zalbenor.di.module.AppModule_ProvideFirebaseDynamicLinksFactory;
import ae.zalbenor.di.module.AppModule_ProvideFirebaseRemoteConfigFactory;
import ae.zalbenor.di.module.AppModule_ProvideGeneralConfigLibraryFactory;
import ae.zalbenor.di.module.AppModule_ProvideGsonFactory;
import ae.zalbenor.di.module.AppModule_ProvidePlayerManagerFactory;
import ae.zalbenor.di.module.AppModule_ProvideZalbeNorPreferencesLibraryFactory;
import ae.zalbenor.di.module.AppModule_ProvideResourcesFactory;
import ae.zalbenor.di.module.AppModule_ProvideUiManagerFactory;
import ae.zalbenor.di.module.ChatModule;
import ae.zalbenor.di.module.ChatRequirementModule_PropertyLoaderServiceFactory;
import ae.zalbenor.di.module.ChatRequirementModule_ProvideAgentLoaderServiceFactory;
import ae.zalbenor.di.module.ChatRequirementModule_ProvideAnalyticsManagerFactory;
import ae.zalbenor.di.module.ChatRequirementModule_ProvideConfigurationFactory;
import ae.zalbenor.di.module.ChatRequirementModule_ProvideMoshiFactory;
import ae.zalbenor.di.module.ChatRequirementModule_ProvideNavigationManagerFactory;
import ae.zalbenor.di.module.ChatRequirementModule_ProvideSessionServiceFactory;
import ae.zalbenor.di.module.FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent;
import ae.zalbenor.di.module.FragmentPresenterModule;
import ae.zalbenor.di.module.FragmentModule_ProvideAreaSpecialistPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideCallLeadsDetailsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideCallLeadsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideEmailContentPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideEmailLeadsDetailsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideEmailLeadsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideLeadSharePresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideLeadsFilterPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideLeadsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideMediaPlayerPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvidePdfRendererPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvidePerformancePresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideProfilePresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvidePropertiesPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvidePropertyDetailsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvidePropertyReportPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvidePropertySearchPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideScheduleViewingPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideTrendMenuPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideTrendSearchPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideTrendTabsPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideTrendsPricePresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideTrendsTransactionPresenterFactory;
import ae.zalbenor.di.module.FragmentModule_ProvideUploadPresenterFactory;
import ae.zalbenor.di.module.DataStoreModule;
import ae.zalbenor.di.module.NetworkModule_ProvideDefaultNetworkServiceCreatorFactory;
import ae.zalbenor.di.module.NetworkModule_ProvideDownloadNetworkServiceCreatorFactory;
import ae.zalbenor.di.module.NetworkModule_ProvideNetworkConfigFactory;
import ae.zalbenor.di.module.NetworkModule_ProvideSearchServiceCreatorFactory;
import ae.zalbenor.di.module.NetworkModule_ProvideUploadNetworkServiceCreatorFactory;
import ae.zalbenor.di.module.RepositoryModule;
import ae.zalbenor.di.module.RepositoryModule_ProvideBrokerRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideChatRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideConfigurationRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideCountryRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideJwtUtilsFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideLoginRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvidePropertyRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvidePushNotificationRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideRemoteConfigManagerFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideSearchRepositoryFactory;
import ae.zalbenor.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import ae.zalbenor.di.module.ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent;
import ae.zalbenor.di.module.ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent;
import ae.zalbenor.di.module.UtilsModule;
import ae.zalbenor.di.module.UtilsModule_ProvideNumberUtilsFactory;
import ae.zalbenor.di.module.UtilsModule_ProvidePermissionUtilsFactory;
import ae.zalbenor.di.module.UtilsModule_ProvidePhoneUtilsFactory;
import ae.zalbenor.di.module.UtilsModule_ProvideValidationUtilsFactory;
import ae.zalbenor.di.module.ViewModule;
import ae.zalbenor.di.module.ViewModule_ProvideLocationsSearchPresenterFactory;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.library.common.prefs.Preferences;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.services.PlayerService;
import ae.zalbenor.services.PushMessagingService;
import ae.zalbenor.services.PushMessagingService_MembersInjector;
import ae.zalbenor.ui.agentspecialist.AreaMvpPresenter;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment_MembersInjector;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistMvpView;
import ae.zalbenor.ui.base.BaseActivity;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;
import ae.zalbenor.ui.callleads.CallLeadsFragment;
import ae.zalbenor.ui.callleads.CallLeadsFragment_MembersInjector;
import ae.zalbenor.ui.callleads.CallLeadsMvpPresenter;
import ae.zalbenor.ui.callleads.CallLeadsMvpView;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment_MembersInjector;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsMvpPresenter;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsMvpView;
import ae.zalbenor.ui.emailcontent.EmailContentFragment;
import ae.zalbenor.ui.emailcontent.EmailContentFragment_MembersInjector;
import ae.zalbenor.ui.emailcontent.EmailContentMvpPresenter;
import ae.zalbenor.ui.emailcontent.EmailContentView;
import ae.zalbenor.ui.emailleads.EmailLeadsFragment;
import ae.zalbenor.ui.emailleads.EmailLeadsFragment_MembersInjector;
import ae.zalbenor.ui.emailleads.EmailLeadsMvpPresenter;
import ae.zalbenor.ui.emailleads.EmailLeadsMvpView;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsFragment;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsFragment_MembersInjector;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsMvpPresenter;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsMvpView;
import ae.zalbenor.ui.home.HomeActivity;
import ae.zalbenor.ui.home.HomeActivity_MembersInjector;
import ae.zalbenor.ui.home.HomeMvpPresenter;
import ae.zalbenor.ui.home.HomeView;
import ae.zalbenor.ui.leads.LeadsFragment;
import ae.zalbenor.ui.leads.LeadsFragment_MembersInjector;
import ae.zalbenor.ui.leads.LeadsMvpPresenter;
import ae.zalbenor.ui.leads.LeadsView;
import ae.zalbenor.ui.leadsfilter.LeadsFilterFragment;
import ae.zalbenor.ui.leadsfilter.LeadsFilterFragment_MembersInjector;
import ae.zalbenor.ui.leadsfilter.LeadsFilterMvpPresenter;
import ae.zalbenor.ui.leadsfilter.LeadsFilterView;
import ae.zalbenor.ui.leadshare.LeadShareFragment;
import ae.zalbenor.ui.leadshare.LeadShareFragment_MembersInjector;
import ae.zalbenor.ui.leadshare.LeadShareMvpPresenter;
import ae.zalbenor.ui.leadshare.LeadShareView;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreFragment;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreFragment_MembersInjector;
import ae.zalbenor.ui.loginmail.LoginMailActivity;
import ae.zalbenor.ui.loginmail.LoginMailActivity_MembersInjector;
import ae.zalbenor.ui.loginmail.LoginMailMvpPresenter;
import ae.zalbenor.ui.loginmail.LoginMailView;
import ae.zalbenor.ui.mediaplayer.MediaPlayerFragment;
import ae.zalbenor.ui.mediaplayer.MediaPlayerFragment_MembersInjector;
import ae.zalbenor.ui.mediaplayer.MediaPlayerMvpPresenter;
import ae.zalbenor.ui.mediaplayer.MediaPlayerView;
import ae.zalbenor.ui.pdf.PdfRendererFragment;
import ae.zalbenor.ui.pdf.PdfRendererFragment_MembersInjector;
import ae.zalbenor.ui.pdf.PdfRendererMvpPresenter;
import ae.zalbenor.ui.pdf.PdfRendererView;
import ae.zalbenor.ui.performance.PerformanceFragment;
import ae.zalbenor.ui.performance.PerformanceFragment_MembersInjector;
import ae.zalbenor.ui.performance.PerformanceMvpPresenter;
import ae.zalbenor.ui.performance.PerformanceMvpView;
import ae.zalbenor.ui.profile.ProfileFragment;
import ae.zalbenor.ui.profile.ProfileFragment_MembersInjector;
import ae.zalbenor.ui.profile.ProfileMvpPresenter;
import ae.zalbenor.ui.profile.ProfileMvpView;
import ae.zalbenor.ui.properties.PropertiesFragment;
import ae.zalbenor.ui.properties.PropertiesFragment_MembersInjector;
import ae.zalbenor.ui.properties.PropertiesMvpPresenter;
import ae.zalbenor.ui.properties.PropertiesView;
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment;
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment_MembersInjector;
import ae.zalbenor.ui.propertydetails.PropertyDetailsMvpPresenter;
import ae.zalbenor.ui.propertydetails.PropertyDetailsView;
import ae.zalbenor.ui.propertyreport.PropertyReportFragment;
import ae.zalbenor.ui.propertyreport.PropertyReportFragment_MembersInjector;
import ae.zalbenor.ui.propertyreport.PropertyReportMvpPresenter;
import ae.zalbenor.ui.propertyreport.PropertyReportView;
import ae.zalbenor.ui.propertysearch.PropertySearchFragment;
import ae.zalbenor.ui.propertysearch.PropertySearchFragment_MembersInjector;
import ae.zalbenor.ui.propertysearch.PropertySearchMvpPresenter;
import ae.zalbenor.ui.propertysearch.PropertySearchView;
import ae.zalbenor.ui.propertyverification.UploadFragment;
import ae.zalbenor.ui.propertyverification.UploadFragment_MembersInjector;
import ae.zalbenor.ui.propertyverification.UploadMvpPresenter;
import ae.zalbenor.ui.propertyverification.UploadView;
import ae.zalbenor.ui.registeruser.RegisterUserActivity;
import ae.zalbenor.ui.registeruser.RegisterUserActivity_MembersInjector;
import ae.zalbenor.ui.registeruser.RegisterUserMvpPresenter;
import ae.zalbenor.ui.registeruser.RegisterUserMvpView;
import ae.zalbenor.ui.resetpassword.ResetPasswordActivity;
import ae.zalbenor.ui.resetpassword.ResetPasswordActivity_MembersInjector;
import ae.zalbenor.ui.resetpassword.ResetPasswordMvpPresenter;
import ae.zalbenor.ui.resetpassword.ResetPasswordMvpView;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingFragment;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingFragment_MembersInjector;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingMvpPresenter;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingView;
import ae.zalbenor.ui.search.LocationSearchPresenter;
import ae.zalbenor.ui.search.LocationSearchView;
import ae.zalbenor.ui.search.LocationSearchView_MembersInjector;
import ae.zalbenor.ui.splash.SplashActivity;
import ae.zalbenor.ui.splash.SplashActivity_MembersInjector;
import ae.zalbenor.ui.splash.SplashMvpPresenter;
import ae.zalbenor.ui.splash.SplashMvpView;
import ae.zalbenor.ui.streaming.LiveStreamingActivity;
import ae.zalbenor.ui.streaming.LiveStreamingActivity_MembersInjector;
import ae.zalbenor.ui.streaming.LiveStreamingMvpPresenter;
import ae.zalbenor.ui.streaming.LiveStreamingView;
import ae.zalbenor.ui.trendmenu.TrendMenuFragment;
import ae.zalbenor.ui.trendmenu.TrendMenuFragment_MembersInjector;
import ae.zalbenor.ui.trendmenu.TrendMenuMvpPresenter;
import ae.zalbenor.ui.trendmenu.TrendMenuView;
import ae.zalbenor.ui.trendsearch.TrendSearchFragment;
import ae.zalbenor.ui.trendsearch.TrendSearchFragment_MembersInjector;
import ae.zalbenor.ui.trendsearch.TrendSearchMvpPresenter;
import ae.zalbenor.ui.trendsearch.TrendSearchMvpView;
import ae.zalbenor.ui.trendsprice.TrendsPriceFragment;
import ae.zalbenor.ui.trendsprice.TrendsPriceFragment_MembersInjector;
import ae.zalbenor.ui.trendsprice.TrendsPriceMvpPresenter;
import ae.zalbenor.ui.trendsprice.TrendsPriceMvpView;
import ae.zalbenor.ui.trendstab.TrendTabsFragment;
import ae.zalbenor.ui.trendstab.TrendTabsFragment_MembersInjector;
import ae.zalbenor.ui.trendstab.TrendTabsMvpPresenter;
import ae.zalbenor.ui.trendstab.TrendTabsMvpView;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionFragment;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionFragment_MembersInjector;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionMvpPresenter;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionView;
import ae.zalbenor.utils.AssetReader;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.FileManager;
import ae.zalbenor.utils.GsonWrapper;
import ae.zalbenor.utils.NumberFormatter;
import ae.zalbenor.utils.PermissionHelper;
import ae.zalbenor.utils.PhoneNumberFormatter;
import ae.zalbenor.utils.Validator;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.datadog.android.log.Logger;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tagmanager.TagManager;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The root component. Its private fields are the shared graph, and the private inner subcomponent
 * classes read them directly. Each inner class is non-static, so it is tied to one component
 * instance and to that instance's caches.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the instance given to the builder; InstanceFactory hands back that same object on every
   * get(). The unscoped context, Application and Resources providers all start from it.
   */
  private Provider<ZalbeNorApplication> application;

  /**
   * Not wrapped in DoubleCheck, so the component does not cache it: each get() calls the module's
   * context method again with application.get(). Preferences, repositories, analytics trackers and
   * the chat services read it.
   */
  private Provider<Context> applicationContext;

  /**
   * One cached Gson. The preference store, the four service creators built in initialize, the
   * login, property and broker repositories, jwtUtils, the configuration repository and the upload
   * presenter all take this one provider.
   */
  private Provider<Gson> gson;

  /**
   * Cached and read very widely: by preferences, the network creators and the device manager, and
   * by most screens through their base-class injector.
   */
  private Provider<CrashlyticsUtils> crashlyticsUtils;

  /**
   * The SharedPrefsStore that most repositories and chatConfiguration are built on. It is a
   * different type from the Preferences held in preferencesLibrary; each screen takes one or the
   * other.
   */
  private Provider<SharedPrefsStore> appPreferences;

  /**
   * Cached AppConfig made from the context alone. It feeds remote config, every service creator,
   * the glide helper and many presenters, and SplashActivity and ProfileFragment receive it
   * directly as a member.
   */
  private Provider<AppConfig> generalConfigLibrary;

  /**
   * Built from generalConfigLibrary; remoteConfigManager is its only reader in this file.
   */
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  /**
   * The Preferences object, made from the context, crashlytics and AppConfig. remoteConfigManager,
   * the mortgage finder presenter and SendEmailDialogFragment read it instead of appPreferences.
   */
  private Provider<Preferences> preferencesLibrary;

  /**
   * Combines remote config, AppConfig and preferencesLibrary. The application receives it, and
   * both the main configuration repository and the consumer one take it as an input.
   */
  private Provider<RemoteConfigManager> remoteConfigManager;

  /**
   * Chat configuration read from appPreferences. The chat session, connection and channel
   * services, PushMessagingService, ChannelListFragment and the two channel presenters use it.
   */
  private Provider<ChatConfiguration> chatConfiguration;

  /**
   * Needs only appPreferences. networkConfig is built on it, so every service creator depends on
   * it indirectly. The consumer country repository receives this same cached instance.
   */
  private Provider<CountryRepository2> countryRepository;

  /**
   * A SessionProvider made from the country repository and preferences. Every service creator, the
   * glide helper, the email content presenter and the mortgage finder presenter take it.
   */
  private Provider<SessionProvider> networkConfig;

  /**
   * Unscoped: each get() asks the module for the Application again, starting from the same wrapped
   * instance.
   */
  private Provider<Application> androidApplication;

  /**
   * Cached. The chat service creator reads it, and so do the common-base activity injectors used
   * by ChannelContainerActivity and PropertyDetailsActivity.
   */
  private Provider<NetworkUtils> networkUtils;

  /**
   * The field type is ae.zalbenor.chat.module.ChatModule, a third type with that simple name
   * besides the two module parameters of the constructor. The session service, two channel
   * presenters and propertyChatRepository read it.
   */
  private Provider<ae.zalbenor.chat.module.ChatModule> chatNetworkServiceCreator;

  /**
   * Chat SessionApi built on preferences, the chat service creator and chat configuration. The
   * connection and channel services depend on it, and the three chat fragments also receive it as
   * a member.
   */
  private Provider<SessionApi> sessionService;

  /**
   * Needs nothing but the module. The connection and channel services share this one instance.
   */
  private Provider<RecoveryFactory> recoveryFactory;

  /**
   * One cached DataStreamProvider. It is shared by the chat services, the notification service,
   * the home presenter and the chat presenters.
   */
  private Provider<DataStreamProvider> schedulerProvider;

  /**
   * ConnectionApi for chat. chatApi, channelService and notificationService all receive this same
   * instance.
   */
  private Provider<ConnectionApi> connectionService;

  /**
   * Four creators are built from the same five inputs (gson, networkConfig, AppConfig,
   * Application, crashlytics), yet each is a separate cached object. This default one backs the
   * login, property, broker, configuration, notification and user repositories.
   */
  private Provider<CoreServiceProvider> defaultNetworkServiceCreator;

  /**
   * Read only by propertyRepository.
   */
  private Provider<DownloadServiceProvider> downloadNetworkServiceCreator;

  /**
   * Read only by propertyRepository.
   */
  private Provider<UploadServiceProvider> uploadNetworkServiceCreator;

  /**
   * Needs only the module; propertyRepository is its only reader.
   */
  private Provider<FileManager> fileManager;

  /**
   * Several later repositories take it, including property, broker, configuration, search and
   * notification, so it has to be assigned before all of them.
   */
  private Provider<BrokerLoginRepository> loginRepository;

  /**
   * The main property repository, built from all three of its service creators, the file manager
   * and the login repository. The chat property loader, chat navigation manager and many
   * presenters are built on it.
   */
  private Provider<PropertyRepository> propertyRepository;

  /**
   * Unscoped. Its one reader here, the cached property loader, takes a Resources object only when
   * the loader is first created.
   */
  private Provider<Resources> resources;

  /**
   * Chat PropertyApi built from propertyRepository and Resources. channelService and the
   * agent-consumer channel presenter use it.
   */
  private Provider<PropertyApi> propertyLoaderService;

  /**
   * Cached and built from the context and crashlytics. brokerRepository, the splash activity,
   * several lead fragments and the lead share presenter receive it.
   */
  private Provider<DeviceManager> deviceManager;

  /**
   * Phone formatter with no inputs. It feeds brokerRepository, two lead presenters and
   * CallLeadsFragment.
   */
  private Provider<PhoneNumberFormatter> phoneUtils;

  /**
   * Takes ten providers: gson, preferences, the default creator, device manager, phone utils, the
   * country, property and login repositories, networkConfig and AppConfig. Each must be assigned
   * above it.
   */
  private Provider<BrokerRepository> brokerRepository;

  /**
   * Chat ParticipantLookup built on brokerRepository. Its first get() therefore builds the broker
   * repository and everything behind it.
   */
  private Provider<ParticipantLookup> agentLoaderService;

  /**
   * ChatApi taking nine providers. Its first get() also builds the property and agent loaders, and
   * through them the property and broker repositories.
   */
  private Provider<ChatApi> channelService;

  /**
   * Chat built from the connection and channel services. The application injection asks for it, so
   * starting the app builds the whole chat chain along with the property and broker repositories.
   */
  private Provider<Chat> chatApi;

  /**
   * Each get() returns a new factory that holds no state. Under HomeActivity.class, the injector
   * map stores this provider, not a factory.
   */
  private Provider<ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  /**
   * Under LoginMailActivity.class in the map. The subcomponent its factory makes holds one login
   * presenter.
   */
  private Provider<ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent.Factory> loginMailActivitySubcomponentFactoryProvider;

  /**
   * Under RegisterUserActivity.class in the map.
   */
  private Provider<ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent.Factory> registerUserActivitySubcomponentFactoryProvider;

  /**
   * Under ResetPasswordActivity.class in the map.
   */
  private Provider<ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent.Factory> resetPasswordActivitySubcomponentFactoryProvider;

  /**
   * Under SplashActivity.class in the map.
   */
  private Provider<ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  /**
   * Under ChannelContainerActivity.class in the map. That activity uses the common-base activity
   * injector.
   */
  private Provider<ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent.Factory> channelContainerActivitySubcomponentFactoryProvider;

  /**
   * Under LiveStreamingActivity.class in the map.
   */
  private Provider<ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent.Factory> liveStreamingActivitySubcomponentFactoryProvider;

  /**
   * Under BaseActivity.class in the map. Its subcomponent has no presenter.
   */
  private Provider<ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

  /**
   * The first of twenty-six main-app fragment factory providers; each is keyed by its fragment
   * class in the map.
   */
  private Provider<FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent.Factory> callLeadsDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent.Factory> callLeadsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent.Factory> emailContentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent.Factory> emailLeadsDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent.Factory> emailLeadsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent.Factory> leadsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent.Factory> mediaPlayerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent.Factory> pdfRendererFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent.Factory> propertiesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent.Factory> propertyDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent.Factory> trendMenuFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent.Factory> trendTabsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent.Factory> trendsPriceFragmentSubcomponentFactoryProvider;

  /**
   * The binding type is FragmentBindings_TrendsTransactionFragment, with no Provide in its name,
   * unlike its neighbours. Keep that exact name when touching the map or the factory.
   */
  private Provider<FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent.Factory> trendsTransactionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent.Factory> propertyReportFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent.Factory> scheduleViewingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent.Factory> propertySearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent.Factory> trendSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent.Factory> leadsFilterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent.Factory> leadShareFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent.Factory> areaSpecialistFragmentSubcomponentFactoryProvider;

  /**
   * Under BaseBottomSheetFragment.class in the map. Its subcomponent sets only crashlytics.
   */
  private Provider<FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent.Factory> baseBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent.Factory> uploadFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent.Factory> performanceFragmentSubcomponentFactoryProvider;

  /**
   * Its subcomponent uses the same presenter factory as the performance fragment, but the
   * presenter it caches is a separate one.
   */
  private Provider<FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent.Factory> performanceLearnMoreFragmentSubcomponentFactoryProvider;

  /**
   * Under PlayerService.class in the map. The subcomponent it leads to injects nothing.
   */
  private Provider<ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent.Factory> playerServiceSubcomponentFactoryProvider;

  /**
   * Under PushMessagingService.class in the map. Its subcomponent reads moshi, which is assigned
   * only in initialize2.
   */
  private Provider<ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent.Factory> pushMessagingServiceSubcomponentFactoryProvider;

  /**
   * The first of three chat fragment providers. Their subcomponents take a ChannelPresenterModule
   * and the common-base fragment injector.
   */
  private Provider<ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent.Factory> channelListFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent.Factory> agentConsumerChannelFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent.Factory> supportChannelFragmentSubcomponentFactoryProvider;

  /**
   * The fourth creator built from the same five inputs, kept apart from the default one. Only
   * searchRepository reads it.
   */
  private Provider<SearchServiceProvider> searchServiceCreator;

  /**
   * Search repository built on preferences, the search creator, the login repository and
   * AppConfig. Trend, property and performance presenters and the location search view's presenter
   * read it.
   */
  private Provider<SearchLocationRepository> searchRepository;

  /**
   * Glide helper built from networkConfig and AppConfig. notificationService and many fragments in
   * the main, chat and consumer parts receive this one instance.
   */
  private Provider<GlideUtils> glideUtils;

  /**
   * A ChatLauncher built on propertyRepository. HomeActivity, the three chat fragments and the
   * consumer leads fragment receive it.
   */
  private Provider<ChatLauncher> chatNavigationManager;

  /**
   * ActivityObserver built from glide, the channel and connection services, the scheduler and chat
   * navigation. Activities on the ui.base base get it through BaseActivity_MembersInjector;
   * ChannelContainerActivity and PropertyDetailsActivity get it through their own injectors.
   */
  private Provider<ActivityObserver> notificationService;

  /**
   * A GsonWrapper made from gson. Like the context, Application and Resources providers, it is
   * left unscoped.
   */
  private Provider<GsonWrapper> jwtUtils;

  /**
   * Cached. Nearly every presenter in this file takes it; the location search and send-mail
   * presenters do not.
   */
  private Provider<ErrorHandler> errorHandler;

  /**
   * Built from ten providers, including remoteConfigManager and jwtUtils. uiManager,
   * notificationRepository, chatRepository and the DataDog logger depend on it.
   */
  private Provider<ConfigurationRepository2> configurationRepository;

  /**
   * A BottomNavigationProvider built from AppConfig and the country, broker and configuration
   * repositories. HomeActivity and the leads, properties and property details fragments receive
   * it.
   */
  private Provider<BottomNavigationProvider> uiManager;

  /**
   * Push notification repository. Its readers are the home, login, splash and profile presenters,
   * the DataDog wrapper and PushMessagingService.
   */
  private Provider<NotificationRepository> notificationRepository;

  /**
   * Read only by facebookEventDispatcher.
   */
  private Provider<AppEventsLogger> appEventsLogger;

  /**
   * One of the four trackers that analyticsManager fans out to.
   */
  private Provider<FacebookEventTracker> facebookEventDispatcher;

  /**
   * Read only by firebaseDispatcher.
   */
  private Provider<TagManager> tagManager;

  /**
   * Built from the tag manager, the context and AppConfig; analyticsManager is its only reader.
   */
  private Provider<FirebaseEventTracker> firebaseDispatcher;

  /**
   * Shared by three readers: analyticsManager, chatAnalyticsManager and consumerAnalyticsManager,
   * so all three send through this one tracker.
   */
  private Provider<SnowplowTracker> snowplowDispatcher;

  /**
   * The fourth input of analyticsManager; it needs only the context.
   */
  private Provider<AnalyticsTracker> googleAnalyticsDispatcher;

  /**
   * The TrackingDispatcher behind almost every main-app presenter. Its first get() builds all four
   * trackers and their inputs.
   */
  private Provider<TrackingDispatcher> analyticsManager;

  /**
   * Cached player controller shared by HomeActivity, CallLeadsDetailsFragment and
   * MediaPlayerFragment, so all three see the same player.
   */
  private Provider<PlayerController> playerManager;

  /**
   * Read by the login, register and reset password presenters.
   */
  private Provider<Validator> validationUtils;

  /**
   * Built on chatApi and the configuration repository. Any screen that takes it forces the chat
   * chain into being if it does not exist yet.
   */
  private Provider<ChatRepository> chatRepository;

  /**
   * A DataDog Logger created from the configuration repository; dataDogWrapper is its only reader.
   */
  private Provider<Logger> dataDogLogger;

  /**
   * UserRepository2 from preferences, the default creator and AppConfig. It is read by the
   * register and performance presenters and by the DataDog wrapper.
   */
  private Provider<UserRepository2> userRepository;

  /**
   * Takes ten providers: the DataDog logger and nine repositories. Its first get() therefore
   * constructs every main-app repository.
   */
  private Provider<DataDogLogger> dataDogWrapper;

  /**
   * Read only by the splash presenter.
   */
  private Provider<FirebaseDynamicLinks> firebaseDynamicLinks;

  /**
   * A ScreenTracker built on snowplowDispatcher. The channel container presenter and the
   * agent-consumer channel presenter read it.
   */
  private Provider<ScreenTracker> chatAnalyticsManager;

  /**
   * Permission helper injected into the call leads, email lead details and property report
   * fragments.
   */
  private Provider<PermissionHelper> permissionUtils;

  /**
   * Read only by TrendsPriceFragment.
   */
  private Provider<NumberFormatter> numberUtils;

  /**
   * Read only by the upload presenter.
   */
  private Provider<AssetReader> assetsUtils;

  /**
   * Assigned in initialize2. PushMessagingService injection is its only reader.
   */
  private Provider<Moshi> moshi;

  /**
   * Held as a field, unlike the other modules: consumer subcomponents call its presenter methods
   * at inject time, long after the constructor returns.
   */
  private ConsumerModule consumerModule;

  /**
   * Consumer service creator built from networkConfig, AppConfig, the Application and crashlytics.
   * The consumer property, search and location repositories share it.
   */
  private Provider<ConsumerServiceCreator> consumerServiceCreator;

  /**
   * Consumer-side user repository built from appPreferences. It is a different binding from
   * userRepository and is read only by consumer presenters.
   */
  private Provider<ae.zalbenor.common.repository.api.UserRepository> consumerUserRepository;

  /**
   * Receives the main countryRepository instance, so both sides start from the same cached country
   * data.
   */
  private Provider<ae.zalbenor.common.repository.api.CountryRepository> consumerCountryRepository;

  /**
   * Built from remoteConfigManager, the consumer country repository, appPreferences and the
   * context. The property activity, properties list and several consumer presenters read it.
   */
  private Provider<ae.zalbenor.common.repository.api.ConfigurationRepository> consumerConfigurationRepository;

  /**
   * Consumer property repository. The search repository, the navigation manager and most consumer
   * presenters are built on it.
   */
  private Provider<ae.zalbenor.common.repository.api.PropertyRepository> consumerPropertyRepository;

  /**
   * Read only by the properties list presenter.
   */
  private Provider<SearchRepository> consumerSearchRepository;

  /**
   * Read only by the building reviews presenter.
   */
  private Provider<LocationRepository> consumerLocationRepository;

  /**
   * Consumer analytics built from the main analyticsManager, snowplow and the context. Most
   * consumer presenters and the property details activity take it.
   */
  private Provider<ConsumerAnalyticsManager> consumerAnalyticsManager;

  /**
   * Navigation for consumer screens, built on consumerPropertyRepository. It is separate from
   * chatNavigationManager.
   */
  private Provider<NavigationManager> navigationManager;

  /**
   * PropertyRepository2 built from the chat service creator. It is read only by the consumer leads
   * presenter.
   */
  private Provider<PropertyRepository2> propertyChatRepository;

  /**
   * Read by the property details presenter and the consumer leads presenter.
   */
  private Provider<IntentUtils> intentUtils;

  /**
   * The first of sixteen consumer factory providers. Their subcomponents build presenters straight
   * from consumerModule and hold no state.
   */
  private Provider<ConsumerBindings.PropertyDetailsActivitySubcomponent.Factory> propertyDetailsActivitySubcomponentFactoryProvider;

  private Provider<ConsumerBindings.ImageViewerActivitySubcomponent.Factory> imageViewerActivitySubcomponentFactoryProvider;

  private Provider<ConsumerBindings.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ConsumerBindings.ReferenceFragmentSubcomponent.Factory> referenceFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.PriceFragmentSubcomponent.Factory> priceFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.DescriptionFragmentSubcomponent.Factory> descriptionFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.AmenitiesFragmentSubcomponent.Factory> amenitiesFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.AgentFragmentSubcomponent.Factory> agentFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.BuildingReviewsFragmentSubcomponent.Factory> buildingReviewsFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.PriceTrendsFragmentSubcomponent.Factory> priceTrendsFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.MortgageFinderFragmentSubcomponent.Factory> mortgageFinderFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.VirtualTourFragmentSubcomponent.Factory> virtualTourFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.PropertyLeadsFragmentSubcomponent.Factory> propertyLeadsFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.PropertiesListFragmentSubcomponent.Factory> propertiesListFragmentSubcomponentFactoryProvider;

  private Provider<ConsumerBindings.SendEmailDialogFragmentSubcomponent.Factory> sendEmailDialogFragmentSubcomponentFactoryProvider;

  /**
   * Private, so builder() is the only way in. The parameters are positional, and several names
   * differ from their types: DataStoreModule arrives as networkModuleParam, ThirdPartyModule as
   * analyticsModuleParam, ChatModule as chatRequirementModuleParam, ChatServiceModule as
   * chatModuleParam. build() must pass them in this exact order.
   */
  private DaggerAppComponent(AppModule appModuleParam, DataStoreModule networkModuleParam,
      RepositoryModule repositoryModuleParam, ThirdPartyModule analyticsModuleParam,
      UtilsModule utilsModuleParam, SchedulerProviderModule schedulerProviderModuleParam,
      ae.zalbenor.common.di.module.AppModule sharedUtilsModuleParam, NetworkServicesModule sharedNetworkModuleParam,
      ChatModule chatRequirementModuleParam, ChatServiceModule chatModuleParam,
      ConsumerModule consumerModuleParam, ZalbeNorApplication applicationParam) {
    // Assigns every provider field except moshi and the consumer side, in dependency order.
    initialize(appModuleParam, networkModuleParam, repositoryModuleParam, analyticsModuleParam, utilsModuleParam, schedulerProviderModuleParam, sharedUtilsModuleParam, sharedNetworkModuleParam, chatRequirementModuleParam, chatModuleParam, applicationParam);
    // Assigns moshi and the consumer side. Nothing in the first pass reads them, so they can run
    // second, but moshi must be set before any PushMessagingService is injected.
    initialize2(appModuleParam, networkModuleParam, repositoryModuleParam, analyticsModuleParam, utilsModuleParam, schedulerProviderModuleParam, sharedUtilsModuleParam, sharedNetworkModuleParam, chatRequirementModuleParam, chatModuleParam, consumerModuleParam, applicationParam);
  }

  /**
   * Each call returns a new builder, and each build() makes a separate component with its own
   * caches. Two components never share a cached object.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Creates nothing yet: the module factories and DoubleCheck only record the providers they are
   * given, and work waits for the first get(). Each create call takes the provider fields named in
   * it as they stand at that line, so a field used above its own assignment would be passed as
   * null. For example, appPreferences (710), countryRepository (716), networkConfig (717),
   * chatNetworkServiceCreator (720), sessionService (721) and connectionService (724) are assigned
   * in dependency order.
   */
  private void initialize(final AppModule appModuleParam, final DataStoreModule networkModuleParam,
      final RepositoryModule repositoryModuleParam, final ThirdPartyModule analyticsModuleParam,
      final UtilsModule utilsModuleParam, final SchedulerProviderModule schedulerProviderModuleParam,
      final ae.zalbenor.common.di.module.AppModule sharedUtilsModuleParam,
      final NetworkServicesModule sharedNetworkModuleParam,
      final ChatModule chatRequirementModuleParam, final ChatServiceModule chatModuleParam,
      final ZalbeNorApplication applicationParam) {
    // InstanceFactory.create rejects a null instance; build() has already checked the application.
    this.application = InstanceFactory.create(applicationParam);
    // No DoubleCheck here, unlike most bindings, so every reader's get() goes back to the module.
    this.applicationContext = AppModule_ProvideApplicationContextFactory.create(appModuleParam, application);
    // Assigned early because appPreferences, the four service creators and several repositories
    // below read it.
    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    this.crashlyticsUtils = DoubleCheck.provider(SharedUtilsModule_ProvideCrashlyticsUtilsFactory.create(sharedUtilsModuleParam));
    // Needs context, gson and crashlytics, all assigned just above.
    this.appPreferences = DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(appModuleParam, applicationContext, gson, crashlyticsUtils));
    this.generalConfigLibrary = DoubleCheck.provider(AppModule_ProvideGeneralConfigLibraryFactory.create(appModuleParam, applicationContext));
    // Placed after generalConfigLibrary, which it takes as its only input.
    this.firebaseRemoteConfig = DoubleCheck.provider(AppModule_ProvideFirebaseRemoteConfigFactory.create(appModuleParam, generalConfigLibrary));
    this.preferencesLibrary = DoubleCheck.provider(AppModule_ProvideZalbeNorPreferencesLibraryFactory.create(appModuleParam, applicationContext, crashlyticsUtils, generalConfigLibrary));
    // Needs remote config, AppConfig and preferencesLibrary from the three lines above.
    this.remoteConfigManager = DoubleCheck.provider(RepositoryModule_ProvideRemoteConfigManagerFactory.create(repositoryModuleParam, firebaseRemoteConfig, generalConfigLibrary, preferencesLibrary));
    this.chatConfiguration = DoubleCheck.provider(ChatRequirementModule_ProvideConfigurationFactory.create(chatRequirementModuleParam, appPreferences));
    this.countryRepository = DoubleCheck.provider(RepositoryModule_ProvideCountryRepositoryFactory.create(repositoryModuleParam, appPreferences));
    // countryRepository must already be set on the line above, or this factory would hold a null
    // provider.
    this.networkConfig = DoubleCheck.provider(NetworkModule_ProvideNetworkConfigFactory.create(networkModuleParam, countryRepository, appPreferences));
    this.androidApplication = AppModule_ProvideApplicationFactory.create(appModuleParam, application);
    this.networkUtils = DoubleCheck.provider(SharedUtilsModule_ProvideNetworkUtilsFactory.create(sharedUtilsModuleParam));
    // Unlike the four network creators, this chat creator takes networkUtils and no gson.
    this.chatNetworkServiceCreator = DoubleCheck.provider(ChatModule_ProvideChatNetworkServiceCreatorFactory.create(chatModuleParam, networkConfig, generalConfigLibrary, androidApplication, crashlyticsUtils, networkUtils));
    this.sessionService = DoubleCheck.provider(ChatRequirementModule_ProvideSessionServiceFactory.create(chatRequirementModuleParam, appPreferences, chatNetworkServiceCreator, chatConfiguration));
    this.recoveryFactory = DoubleCheck.provider(ChatModule_ProvideRecoveryFactoryFactory.create(chatModuleParam));
    this.schedulerProvider = DoubleCheck.provider(SchedulerProviderModule_ProvideBaseSchedulerProviderFactory.create(schedulerProviderModuleParam));
    // Reads sessionService, recoveryFactory and schedulerProvider, assigned on the three lines
    // above.
    this.connectionService = DoubleCheck.provider(ChatModule_ProvideConnectionServiceFactory.create(chatModuleParam, applicationContext, chatConfiguration, sessionService, recoveryFactory, schedulerProvider));
    // The default, download and upload creators are built from identical inputs. DoubleCheck wraps
    // each one separately, so there are three distinct objects.
    this.defaultNetworkServiceCreator = DoubleCheck.provider(NetworkModule_ProvideDefaultNetworkServiceCreatorFactory.create(networkModuleParam, gson, networkConfig, generalConfigLibrary, androidApplication, crashlyticsUtils));
    this.downloadNetworkServiceCreator = DoubleCheck.provider(NetworkModule_ProvideDownloadNetworkServiceCreatorFactory.create(networkModuleParam, gson, networkConfig, generalConfigLibrary, androidApplication, crashlyticsUtils));
    this.uploadNetworkServiceCreator = DoubleCheck.provider(NetworkModule_ProvideUploadNetworkServiceCreatorFactory.create(networkModuleParam, gson, networkConfig, generalConfigLibrary, androidApplication, crashlyticsUtils));
    this.fileManager = DoubleCheck.provider(AppModule_ProvideFileManagerFactory.create(appModuleParam));
    // Placed before propertyRepository, which takes it on the next line.
    this.loginRepository = DoubleCheck.provider(RepositoryModule_ProvideLoginRepositoryFactory.create(repositoryModuleParam, defaultNetworkServiceCreator, appPreferences, gson, applicationContext));
    this.propertyRepository = DoubleCheck.provider(RepositoryModule_ProvidePropertyRepositoryFactory.create(repositoryModuleParam, appPreferences, defaultNetworkServiceCreator, downloadNetworkServiceCreator, uploadNetworkServiceCreator, fileManager, gson, loginRepository, generalConfigLibrary, applicationContext));
    // Unscoped like the context provider; the property loader on the next line reads it.
    this.resources = AppModule_ProvideResourcesFactory.create(appModuleParam, applicationContext);
    this.propertyLoaderService = DoubleCheck.provider(ChatRequirementModule_PropertyLoaderServiceFactory.create(chatRequirementModuleParam, propertyRepository, resources));
    this.deviceManager = DoubleCheck.provider(AppModule_ProvideDeviceManagerFactory.create(appModuleParam, applicationContext, crashlyticsUtils));
    this.phoneUtils = DoubleCheck.provider(UtilsModule_ProvidePhoneUtilsFactory.create(utilsModuleParam));
    // Follows both propertyRepository and loginRepository, which it reads, and deviceManager and
    // phoneUtils, assigned just above.
    this.brokerRepository = DoubleCheck.provider(RepositoryModule_ProvideBrokerRepositoryFactory.create(repositoryModuleParam, gson, appPreferences, defaultNetworkServiceCreator, deviceManager, phoneUtils, countryRepository, propertyRepository, loginRepository, networkConfig, generalConfigLibrary));
    this.agentLoaderService = DoubleCheck.provider(ChatRequirementModule_ProvideAgentLoaderServiceFactory.create(chatRequirementModuleParam, brokerRepository));
    // The last chat service before chatApi. It needs both loaders, which in turn need the property
    // and broker repositories.
    this.channelService = DoubleCheck.provider(ChatModule_ProvideChannelServiceFactory.create(chatModuleParam, applicationContext, sessionService, generalConfigLibrary, chatConfiguration, connectionService, recoveryFactory, propertyLoaderService, agentLoaderService, schedulerProvider));
    // chatApi depends only on the connection and channel services. Both are cached, so it shares
    // their instances with notificationService.
    this.chatApi = DoubleCheck.provider(ChatModule_ProvideChatFactory.create(chatModuleParam, connectionService, channelService));
    // An anonymous Provider whose get() returns a new factory each time. The factory is an inner
    // class, so the subcomponent it creates reads this component's cached fields.
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.loginMailActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent.Factory get() {
        return new LoginMailActivitySubcomponentFactory();
      }
    };
    this.registerUserActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent.Factory get() {
        return new RegisterUserActivitySubcomponentFactory();
      }
    };
    this.resetPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent.Factory get() {
        return new ResetPasswordActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.channelContainerActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent.Factory get() {
        return new ChannelContainerActivitySubcomponentFactory();
      }
    };
    this.liveStreamingActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent.Factory get() {
        return new LiveStreamingActivitySubcomponentFactory();
      }
    };
    // Its factory, unlike the others, builds a subcomponent without a PresenterModule.
    this.baseActivitySubcomponentFactoryProvider = new Provider<ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent.Factory get() {
        return new BaseActivitySubcomponentFactory();
      }
    };
    this.callLeadsDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent.Factory get() {
        return new CallLeadsDetailsFragmentSubcomponentFactory();
      }
    };
    this.callLeadsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent.Factory get() {
        return new CallLeadsFragmentSubcomponentFactory();
      }
    };
    this.emailContentFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent.Factory get() {
        return new EmailContentFragmentSubcomponentFactory();
      }
    };
    this.emailLeadsDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent.Factory get() {
        return new EmailLeadsDetailsFragmentSubcomponentFactory();
      }
    };
    this.emailLeadsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent.Factory get() {
        return new EmailLeadsFragmentSubcomponentFactory();
      }
    };
    this.leadsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent.Factory get() {
        return new LeadsFragmentSubcomponentFactory();
      }
    };
    this.mediaPlayerFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent.Factory get() {
        return new MediaPlayerFragmentSubcomponentFactory();
      }
    };
    this.pdfRendererFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent.Factory get() {
        return new PdfRendererFragmentSubcomponentFactory();
      }
    };
    this.profileFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent.Factory get() {
        return new ProfileFragmentSubcomponentFactory();
      }
    };
    this.propertiesFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent.Factory get() {
        return new PropertiesFragmentSubcomponentFactory();
      }
    };
    this.propertyDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent.Factory get() {
        return new PropertyDetailsFragmentSubcomponentFactory();
      }
    };
    this.trendMenuFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent.Factory get() {
        return new TrendMenuFragmentSubcomponentFactory();
      }
    };
    this.trendTabsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent.Factory get() {
        return new TrendTabsFragmentSubcomponentFactory();
      }
    };
    this.trendsPriceFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent.Factory get() {
        return new TrendsPriceFragmentSubcomponentFactory();
      }
    };
    this.trendsTransactionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent.Factory get() {
        return new TrendsTransactionFragmentSubcomponentFactory();
      }
    };
    this.propertyReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent.Factory get() {
        return new PropertyReportFragmentSubcomponentFactory();
      }
    };
    this.scheduleViewingFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent.Factory get() {
        return new ScheduleViewingFragmentSubcomponentFactory();
      }
    };
    this.propertySearchFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent.Factory get() {
        return new PropertySearchFragmentSubcomponentFactory();
      }
    };
    this.trendSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent.Factory get() {
        return new TrendSearchFragmentSubcomponentFactory();
      }
    };
    this.leadsFilterFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent.Factory get() {
        return new LeadsFilterFragmentSubcomponentFactory();
      }
    };
    this.leadShareFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent.Factory get() {
        return new LeadShareFragmentSubcomponentFactory();
      }
    };
    this.areaSpecialistFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent.Factory get() {
        return new AreaSpecialistFragmentSubcomponentFactory();
      }
    };
    // The bottom-sheet base subcomponent built from here takes no module and sets only
    // crashlytics.
    this.baseBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent.Factory get() {
        return new BaseBottomSheetFragmentSubcomponentFactory();
      }
    };
    this.uploadFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent.Factory get() {
        return new UploadFragmentSubcomponentFactory();
      }
    };
    this.performanceFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent.Factory get() {
        return new PerformanceFragmentSubcomponentFactory();
      }
    };
    this.performanceLearnMoreFragmentSubcomponentFactoryProvider = new Provider<FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent.Factory get() {
        return new PerformanceLearnMoreFragmentSubcomponentFactory();
      }
    };
    // Returns a factory whose subcomponent's inject method does nothing.
    this.playerServiceSubcomponentFactoryProvider = new Provider<ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent.Factory get() {
        return new PlayerServiceSubcomponentFactory();
      }
    };
    // The factory returned here leads to the one subcomponent that reads moshi. Because moshi is
    // assigned later, in initialize2, no injection may run before the constructor ends.
    this.pushMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent.Factory get() {
        return new PushMessagingServiceSubcomponentFactory();
      }
    };
    // The first of three chat fragment providers. Each returns a new factory that builds a
    // subcomponent with a new ChannelPresenterModule.
    this.channelListFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent.Factory get() {
        return new ChannelListFragmentSubcomponentFactory();
      }
    };
    this.agentConsumerChannelFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent.Factory get() {
        return new AgentConsumerChannelFragmentSubcomponentFactory();
      }
    };
    this.supportChannelFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent.Factory get() {
        return new SupportChannelFragmentSubcomponentFactory();
      }
    };
    // Placed after the anonymous providers, yet it needs only gson, networkConfig, AppConfig, the
    // Application and crashlytics, all set near the top.
    this.searchServiceCreator = DoubleCheck.provider(NetworkModule_ProvideSearchServiceCreatorFactory.create(networkModuleParam, gson, networkConfig, generalConfigLibrary, androidApplication, crashlyticsUtils));
    // Needs the search creator just above and loginRepository from earlier.
    this.searchRepository = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModuleParam, appPreferences, searchServiceCreator, loginRepository, generalConfigLibrary));
    this.glideUtils = DoubleCheck.provider(SharedNetworkModule_ProvideGlideUtilsFactory.create(sharedNetworkModuleParam, networkConfig, generalConfigLibrary));
    this.chatNavigationManager = DoubleCheck.provider(ChatRequirementModule_ProvideNavigationManagerFactory.create(chatRequirementModuleParam, propertyRepository));
    // Needs glideUtils and chatNavigationManager from the two lines above, plus the channel,
    // connection and scheduler providers from earlier.
    this.notificationService = DoubleCheck.provider(ChatModule_ProvideNotificationServiceFactory.create(chatModuleParam, glideUtils, channelService, connectionService, schedulerProvider, chatNavigationManager));
    // Unscoped. Only configurationRepository reads it, and that is cached, so one GsonWrapper is made
    // per configurationRepository.
    this.jwtUtils = RepositoryModule_ProvideJwtUtilsFactory.create(repositoryModuleParam, gson);
    // Assigned before configurationRepository, which is the first cached binding to take it.
    this.errorHandler = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(appModuleParam, applicationContext));
    // Reads jwtUtils and errorHandler from just above, remoteConfigManager and loginRepository
    // from earlier, and six more providers.
    this.configurationRepository = DoubleCheck.provider(RepositoryModule_ProvideConfigurationRepositoryFactory.create(repositoryModuleParam, appPreferences, defaultNetworkServiceCreator, countryRepository, jwtUtils, errorHandler, gson, loginRepository, applicationContext, remoteConfigManager));
    // Needs brokerRepository and configurationRepository, so it follows both.
    this.uiManager = DoubleCheck.provider(AppModule_ProvideUiManagerFactory.create(appModuleParam, generalConfigLibrary, countryRepository, brokerRepository, configurationRepository));
    // Needs configurationRepository from two lines up and loginRepository from earlier.
    this.notificationRepository = DoubleCheck.provider(RepositoryModule_ProvidePushNotificationRepositoryFactory.create(repositoryModuleParam, appPreferences, defaultNetworkServiceCreator, configurationRepository, generalConfigLibrary, crashlyticsUtils, loginRepository));
    this.appEventsLogger = DoubleCheck.provider(AnalyticsModule_ProvideAppEventsLoggerFactory.create(analyticsModuleParam, applicationContext));
    this.facebookEventDispatcher = DoubleCheck.provider(AnalyticsModule_ProvideFacebookEventDispatcherFactory.create(analyticsModuleParam, appEventsLogger));
    this.tagManager = DoubleCheck.provider(AnalyticsModule_ProvideTagManagerFactory.create(analyticsModuleParam, applicationContext));
    this.firebaseDispatcher = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseDispatcherFactory.create(analyticsModuleParam, tagManager, applicationContext, generalConfigLibrary));
    this.snowplowDispatcher = DoubleCheck.provider(AnalyticsModule_ProvideSnowplowDispatcherFactory.create(analyticsModuleParam, applicationContext, generalConfigLibrary, countryRepository));
    this.googleAnalyticsDispatcher = DoubleCheck.provider(AnalyticsModule_ProvideGoogleAnalyticsDispatcherFactory.create(analyticsModuleParam, applicationContext));
    this.analyticsManager = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(analyticsModuleParam, facebookEventDispatcher, firebaseDispatcher, snowplowDispatcher, googleAnalyticsDispatcher));
    this.playerManager = DoubleCheck.provider(AppModule_ProvidePlayerManagerFactory.create(appModuleParam, applicationContext));
    this.validationUtils = DoubleCheck.provider(UtilsModule_ProvideValidationUtilsFactory.create(utilsModuleParam));
    // Reads chatApi and configurationRepository, so its first get() also builds the chat chain.
    this.chatRepository = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModuleParam, appPreferences, chatApi, configurationRepository, countryRepository));
    // Needs configurationRepository, assigned above.
    this.dataDogLogger = DoubleCheck.provider(AppModule_ProvideDataDogLoggerFactory.create(appModuleParam, configurationRepository));
    this.userRepository = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, appPreferences, defaultNetworkServiceCreator, generalConfigLibrary));
    // Kept near the end because it reads ten fields, among them searchRepository,
    // notificationRepository, chatRepository and userRepository. Each of those must already be
    // assigned.
    this.dataDogWrapper = DoubleCheck.provider(AppModule_ProvideDataDogWrapperFactory.create(appModuleParam, dataDogLogger, countryRepository, brokerRepository, chatRepository, configurationRepository, notificationRepository, searchRepository, userRepository, propertyRepository, loginRepository));
    this.firebaseDynamicLinks = DoubleCheck.provider(AppModule_ProvideFirebaseDynamicLinksFactory.create(appModuleParam));
    // Reuses snowplowDispatcher, so chat screen events go through the same tracker as the rest of
    // the app.
    this.chatAnalyticsManager = DoubleCheck.provider(ChatRequirementModule_ProvideAnalyticsManagerFactory.create(chatRequirementModuleParam, snowplowDispatcher));
    this.permissionUtils = DoubleCheck.provider(UtilsModule_ProvidePermissionUtilsFactory.create(utilsModuleParam));
    this.numberUtils = DoubleCheck.provider(UtilsModule_ProvideNumberUtilsFactory.create(utilsModuleParam));
    this.assetsUtils = DoubleCheck.provider(AppModule_ProvideAssetsUtilsFactory.create(appModuleParam, applicationContext));
  }

  /**
   * Must run after initialize. Unlike there, the consumer lambdas below call get() on fields such
   * as networkConfig or consumerCountryRepository when they first run, not when they are written.
   * Their order among themselves is therefore free, as long as every field they read is set before
   * any inject happens.
   */
  private void initialize2(final AppModule appModuleParam, final DataStoreModule networkModuleParam,
      final RepositoryModule repositoryModuleParam, final ThirdPartyModule analyticsModuleParam,
      final UtilsModule utilsModuleParam, final SchedulerProviderModule schedulerProviderModuleParam,
      final ae.zalbenor.common.di.module.AppModule sharedUtilsModuleParam,
      final NetworkServicesModule sharedNetworkModuleParam,
      final ChatModule chatRequirementModuleParam, final ChatServiceModule chatModuleParam,
      final ConsumerModule consumerModuleParam, final ZalbeNorApplication applicationParam) {
    // Read only when a PushMessagingService is injected.
    this.moshi = DoubleCheck.provider(ChatRequirementModule_ProvideMoshiFactory.create(chatRequirementModuleParam));
    // Stored so that consumer subcomponents can call its presenter methods during each inject.
    this.consumerModule = consumerModuleParam;
    // Uses the shared-utils factory with the common AppModule parameter and the unscoped context
    // provider.
    this.intentUtils = DoubleCheck.provider(SharedUtilsModule_ProvidesIntentUtilsFactory.create(sharedUtilsModuleParam, applicationContext));
    // Cached lambda that calls the consumer module with four values read from first-pass
    // providers.
    this.consumerServiceCreator = DoubleCheck.provider(() -> consumerModuleParam.provideConsumerServiceCreator(networkConfig.get(), generalConfigLibrary.get(), androidApplication.get(), crashlyticsUtils.get()));
    this.consumerUserRepository = DoubleCheck.provider(() -> consumerModuleParam.provideUserRepository(appPreferences.get()));
    this.consumerCountryRepository = DoubleCheck.provider(() -> consumerModuleParam.provideCountryRepository(countryRepository.get()));
    // Reads consumerCountryRepository through its field when this lambda first runs, so the two
    // lines can appear in either order.
    this.consumerConfigurationRepository = DoubleCheck.provider(() -> consumerModuleParam.provideConfigurationRepository(remoteConfigManager.get(), consumerCountryRepository.get(), appPreferences.get(), applicationContext.get()));
    // Depends on consumerServiceCreator and consumerUserRepository, both consumer fields assigned
    // above.
    this.consumerPropertyRepository = DoubleCheck.provider(() -> consumerModuleParam.providePropertyRepository(consumerServiceCreator.get(), consumerUserRepository.get(), appPreferences.get(), generalConfigLibrary.get()));
    // Search repository on the consumer side, built on the consumer property repository.
    this.consumerSearchRepository = DoubleCheck.provider(() -> consumerModuleParam.provideSearchRepository(consumerServiceCreator.get(), consumerPropertyRepository.get(), appPreferences.get(), generalConfigLibrary.get()));
    this.consumerLocationRepository = DoubleCheck.provider(() -> consumerModuleParam.provideLocationRepository(consumerServiceCreator.get(), generalConfigLibrary.get()));
    // Combines the main analyticsManager with snowplow. Its first get() therefore builds every
    // tracker of the main app.
    this.consumerAnalyticsManager = DoubleCheck.provider(() -> consumerModuleParam.provideConsumerAnalyticsManager(analyticsManager.get(), snowplowDispatcher.get(), applicationContext.get()));
    // Built on consumerPropertyRepository, so the consumer navigation goes through the same
    // property repository the consumer presenters use.
    this.navigationManager = DoubleCheck.provider(() -> consumerModuleParam.provideNavigationManager(consumerPropertyRepository.get()));
    // Reuses the chat service creator from initialize, not consumerServiceCreator.
    this.propertyChatRepository = DoubleCheck.provider(() -> consumerModuleParam.provideChatRepository(chatNetworkServiceCreator.get()));
    // A constructor reference to an inner factory class. Like the anonymous providers, each get()
    // makes a new factory bound to this component.
    this.propertyDetailsActivitySubcomponentFactoryProvider = PropertyDetailsActivitySubcomponentFactory::new;
    this.imageViewerActivitySubcomponentFactoryProvider = ImageViewerActivitySubcomponentFactory::new;
    this.webViewActivitySubcomponentFactoryProvider = WebViewActivitySubcomponentFactory::new;
    this.referenceFragmentSubcomponentFactoryProvider = ReferenceFragmentSubcomponentFactory::new;
    this.priceFragmentSubcomponentFactoryProvider = PriceFragmentSubcomponentFactory::new;
    this.descriptionFragmentSubcomponentFactoryProvider = DescriptionFragmentSubcomponentFactory::new;
    this.detailsFragmentSubcomponentFactoryProvider = DetailsFragmentSubcomponentFactory::new;
    this.amenitiesFragmentSubcomponentFactoryProvider = AmenitiesFragmentSubcomponentFactory::new;
    this.agentFragmentSubcomponentFactoryProvider = AgentFragmentSubcomponentFactory::new;
    this.buildingReviewsFragmentSubcomponentFactoryProvider = BuildingReviewsFragmentSubcomponentFactory::new;
    this.priceTrendsFragmentSubcomponentFactoryProvider = PriceTrendsFragmentSubcomponentFactory::new;
    this.mortgageFinderFragmentSubcomponentFactoryProvider = MortgageFinderFragmentSubcomponentFactory::new;
    this.virtualTourFragmentSubcomponentFactoryProvider = VirtualTourFragmentSubcomponentFactory::new;
    this.propertyLeadsFragmentSubcomponentFactoryProvider = PropertyLeadsFragmentSubcomponentFactory::new;
    this.propertiesListFragmentSubcomponentFactoryProvider = PropertiesListFragmentSubcomponentFactory::new;
    this.sendEmailDialogFragmentSubcomponentFactoryProvider = SendEmailDialogFragmentSubcomponentFactory::new;
  }

  /**
   * Sets seven members. The preferences, remote config manager and chatApi get() calls force those
   * graphs into being on the first inject, while the four dispatching injectors are built anew on
   * every call.
   */
  @CanIgnoreReturnValue
  private ZalbeNorApplication injectZalbeNorApplication(
      ZalbeNorApplication instance) {
    ZalbeNorApplication_MembersInjector.injectPreferences(instance, appPreferences.get());
    ZalbeNorApplication_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManager.get());
    // Forces the full chat chain: chatApi → connectionService → sessionService →
    // chatNetworkServiceCreator → networkConfig → countryRepository → appPreferences, plus
    // channelService and with it the property and broker repositories.
    ZalbeNorApplication_MembersInjector.injectChatApi(instance, chatApi.get());
    // Each of these four calls builds its own copy of the 55-entry map.
    ZalbeNorApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfFragment());
    ZalbeNorApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfActivity());
    ZalbeNorApplication_MembersInjector.injectBroadcastDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfBroadcastReceiver());
    ZalbeNorApplication_MembersInjector.injectServiceDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfService());
    return instance;
  }

  /**
   * Returns a new injector over a freshly built map on every call; injectZalbeNorApplication
   * calls it once per inject(ZalbeNorApplication).
   */
  private DispatchingAndroidInjector<Activity> dispatchingAndroidInjectorOfActivity() {
    // The second argument is the empty string-keyed map, so every lookup goes through the
    // class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Gets the same full map as the other three injectors. The map is not split by component type,
   * so each injector also carries keys of the other types.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> dispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Typed on androidx Fragment. Every fragment key in the shared map, from the main app, chat and
   * consumer parts, is looked up through this injector.
   */
  private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Service injector; PlayerService and PushMessagingService are the two service entries in the
   * map.
   */
  private DispatchingAndroidInjector<Service> dispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Expected size 55 = 8 activities + 26 main-app fragments + 2 services + 3 chat fragments + 16
   * consumer entries. The raw (Provider) casts let each typed factory provider go into one map.
   * ImmutableMap's build() throws on a duplicate key; the two LeadsFragment classes are distinct
   * keys because their packages differ.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(55).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(LoginMailActivity.class, (Provider) loginMailActivitySubcomponentFactoryProvider).put(RegisterUserActivity.class, (Provider) registerUserActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, (Provider) resetPasswordActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(ChannelContainerActivity.class, (Provider) channelContainerActivitySubcomponentFactoryProvider).put(LiveStreamingActivity.class, (Provider) liveStreamingActivitySubcomponentFactoryProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider).put(CallLeadsDetailsFragment.class, (Provider) callLeadsDetailsFragmentSubcomponentFactoryProvider).put(CallLeadsFragment.class, (Provider) callLeadsFragmentSubcomponentFactoryProvider).put(EmailContentFragment.class, (Provider) emailContentFragmentSubcomponentFactoryProvider).put(EmailLeadsDetailsFragment.class, (Provider) emailLeadsDetailsFragmentSubcomponentFactoryProvider).put(EmailLeadsFragment.class, (Provider) emailLeadsFragmentSubcomponentFactoryProvider).put(LeadsFragment.class, (Provider) leadsFragmentSubcomponentFactoryProvider).put(MediaPlayerFragment.class, (Provider) mediaPlayerFragmentSubcomponentFactoryProvider).put(PdfRendererFragment.class, (Provider) pdfRendererFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(PropertiesFragment.class, (Provider) propertiesFragmentSubcomponentFactoryProvider).put(PropertyDetailsFragment.class, (Provider) propertyDetailsFragmentSubcomponentFactoryProvider).put(TrendMenuFragment.class, (Provider) trendMenuFragmentSubcomponentFactoryProvider).put(TrendTabsFragment.class, (Provider) trendTabsFragmentSubcomponentFactoryProvider).put(TrendsPriceFragment.class, (Provider) trendsPriceFragmentSubcomponentFactoryProvider).put(TrendsTransactionFragment.class, (Provider) trendsTransactionFragmentSubcomponentFactoryProvider).put(PropertyReportFragment.class, (Provider) propertyReportFragmentSubcomponentFactoryProvider).put(ScheduleViewingFragment.class, (Provider) scheduleViewingFragmentSubcomponentFactoryProvider).put(PropertySearchFragment.class, (Provider) propertySearchFragmentSubcomponentFactoryProvider).put(TrendSearchFragment.class, (Provider) trendSearchFragmentSubcomponentFactoryProvider).put(LeadsFilterFragment.class, (Provider) leadsFilterFragmentSubcomponentFactoryProvider).put(LeadShareFragment.class, (Provider) leadShareFragmentSubcomponentFactoryProvider).put(AreaSpecialistFragment.class, (Provider) areaSpecialistFragmentSubcomponentFactoryProvider).put(BaseBottomSheetFragment.class, (Provider) baseBottomSheetFragmentSubcomponentFactoryProvider).put(UploadFragment.class, (Provider) uploadFragmentSubcomponentFactoryProvider).put(PerformanceFragment.class, (Provider) performanceFragmentSubcomponentFactoryProvider).put(PerformanceLearnMoreFragment.class, (Provider) performanceLearnMoreFragmentSubcomponentFactoryProvider).put(PlayerService.class, (Provider) playerServiceSubcomponentFactoryProvider).put(PushMessagingService.class, (Provider) pushMessagingServiceSubcomponentFactoryProvider).put(ChannelListFragment.class, (Provider) channelListFragmentSubcomponentFactoryProvider).put(AgentConsumerChannelFragment.class, (Provider) agentConsumerChannelFragmentSubcomponentFactoryProvider).put(SupportChannelFragment.class, (Provider) supportChannelFragmentSubcomponentFactoryProvider).put(PropertyDetailsActivity.class, (Provider) propertyDetailsActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) imageViewerActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(ReferenceFragment.class, (Provider) referenceFragmentSubcomponentFactoryProvider).put(PriceFragment.class, (Provider) priceFragmentSubcomponentFactoryProvider).put(DescriptionFragment.class, (Provider) descriptionFragmentSubcomponentFactoryProvider).put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider).put(AmenitiesFragment.class, (Provider) amenitiesFragmentSubcomponentFactoryProvider).put(AgentFragment.class, (Provider) agentFragmentSubcomponentFactoryProvider).put(BuildingReviewsFragment.class, (Provider) buildingReviewsFragmentSubcomponentFactoryProvider).put(PriceTrendsFragment.class, (Provider) priceTrendsFragmentSubcomponentFactoryProvider).put(MortgageFinderFragment.class, (Provider) mortgageFinderFragmentSubcomponentFactoryProvider).put(VirtualTourFragment.class, (Provider) virtualTourFragmentSubcomponentFactoryProvider).put(ae.zalbenor.property.ui.leads.LeadsFragment.class, (Provider) propertyLeadsFragmentSubcomponentFactoryProvider).put(PropertiesListFragment.class, (Provider) propertiesListFragmentSubcomponentFactoryProvider).put(SendEmailDialogFragment.class, (Provider) sendEmailDialogFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Builds a child component for custom views that share this component's cached graph.
   */
  @Override
  public ViewComponent viewComponent(ViewModule viewModule) {
    // Throws NullPointerException when viewModule is null.
    Preconditions.checkNotNull(viewModule);
    // A new child per call, each with its own cached location search presenter.
    return new ViewComponentImpl(viewModule);
  }

  /**
   * Must be called after the constructor, which builder().build() guarantees, so that moshi and
   * the consumer fields are set.
   */
  @Override
  public void inject(ZalbeNorApplication application) {
    injectZalbeNorApplication(application);
  }

  /**
   * Static, so it holds nothing but the application reference until build().
   */
  private static final class AppComponentBuilderImpl implements AppComponent.Builder {
    private ZalbeNorApplication application;

    @Override
    public AppComponentBuilderImpl application(ZalbeNorApplication application) {
      // Rejects null immediately, with NullPointerException.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application(...) was never called.
      Preconditions.checkBuilderRequirement(application, ZalbeNorApplication.class);
      // Every module is made with its no-argument constructor, so a caller of this builder cannot
      // swap one in. The order must match the constructor's positional parameters.
      return new DaggerAppComponent(new AppModule(), new DataStoreModule(), new RepositoryModule(), new ThirdPartyModule(), new UtilsModule(), new SchedulerProviderModule(), new ae.zalbenor.common.di.module.AppModule(), new NetworkServicesModule(), new ChatModule(), new ChatServiceModule(), new ConsumerModule(), application);
    }
  }

  /**
   * Non-static, so its presenter reads the outer searchRepository. Every ViewComponentImpl shares
   * that one repository but has its own presenter.
   */
  private final class ViewComponentImpl implements ViewComponent {
    /**
     * Cached within this child only: views injected through the same ViewComponentImpl share one
     * presenter.
     */
    private Provider<LocationSearchPresenter> locationsSearchPresenterProvider;

    /**
     * The inner initialize(ViewModule) hides the outer initialize methods for unqualified calls,
     * so this call resolves to the inner one.
     */
    private ViewComponentImpl(ViewModule viewModule) {
      initialize(viewModule);
    }

    /**
     * Sets the presenter field; the first call creates the presenter from searchRepository.
     */
    @CanIgnoreReturnValue
    private LocationSearchView injectLocationSearchView(LocationSearchView instance) {
      LocationSearchView_MembersInjector.injectPresenter(instance, locationsSearchPresenterProvider.get());
      return instance;
    }

    private void initialize(ViewModule viewModule) {
      // The only binding here. The view module and the outer searchRepository are its inputs.
      this.locationsSearchPresenterProvider = DoubleCheck.provider(ViewModule_ProvideLocationsSearchPresenterFactory.create(viewModule, searchRepository));
    }

    /**
     * Passes through to the helper and drops its return value.
     */
    @Override
    public void inject(LocationSearchView view) {
      injectLocationSearchView(view);
    }
  }

  /**
   * Rejects a null activity. Every create call then makes a new subcomponent with a fresh
   * PresenterModule, so a recreated activity gets a new presenter.
   */
  private final class HomeActivitySubcomponentFactory implements ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * One instance per HomeActivity injection. The presenter cache lives only as long as this
   * object.
   */
  private final class HomeActivitySubcomponentImpl implements ActivityBindings_ProvidesHomeActivity$HomeActivitySubcomponent {
    /**
     * DoubleCheck here caches per subcomponent, not per app, so repeated get() calls in one
     * injection return one presenter.
     */
    private Provider<HomeMvpPresenter<HomeView>> homePresenterProvider;

    /**
     * The activity is handed on to initialize, which does not read it.
     */
    private HomeActivitySubcomponentImpl(PresenterModule activityModule, HomeActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, HomeActivity activity) {
      // The home presenter takes nine providers, among them chatApi and notificationRepository, so
      // its first get() builds the chat chain if it is not built yet.
      this.homePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideHomePresenterFactory.create(activityModule, notificationRepository, analyticsManager, errorHandler, generalConfigLibrary, chatApi, schedulerProvider, appPreferences, configurationRepository, brokerRepository));
    }

    /**
     * Base members go first, then the five HomeActivity members.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // This BaseActivity_MembersInjector is the imported one from ae.zalbenor.ui.base.
      // ChannelContainerActivity uses a different base injector.
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      HomeActivity_MembersInjector.injectUiManager(instance, uiManager.get());
      HomeActivity_MembersInjector.injectPresenter(instance, homePresenterProvider.get());
      HomeActivity_MembersInjector.injectPreferences(instance, appPreferences.get());
      HomeActivity_MembersInjector.injectPlayerManager(instance, playerManager.get());
      // Receives chatNavigationManager, the ChatLauncher, not the consumer navigationManager
      // field.
      HomeActivity_MembersInjector.injectNavigationManager(instance, chatNavigationManager.get());
      return instance;
    }

    /**
     * Calls the helper and ignores its returned instance.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }

  /**
   * Same pattern as the home factory: null check, then a new subcomponent with a fresh
   * PresenterModule.
   */
  private final class LoginMailActivitySubcomponentFactory implements ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent create(LoginMailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginMailActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * Holds one cached login presenter per injected LoginMailActivity.
   */
  private final class LoginMailActivitySubcomponentImpl implements ActivityBindings_ProvidesLoginMailActivity$LoginMailActivitySubcomponent {
    private Provider<LoginMailMvpPresenter<LoginMailView>> loginMailPresenterProvider;

    private LoginMailActivitySubcomponentImpl(PresenterModule activityModule, LoginMailActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, LoginMailActivity activity) {
      // Takes fourteen providers including dataDogWrapper, so the first get() constructs every
      // main-app repository.
      this.loginMailPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLoginMailPresenterFactory.create(activityModule, notificationRepository, analyticsManager, errorHandler, generalConfigLibrary, brokerRepository, validationUtils, configurationRepository, propertyRepository, crashlyticsUtils, loginRepository, countryRepository, chatRepository, dataDogWrapper));
    }

    /**
     * Two base members, then the presenter.
     */
    @CanIgnoreReturnValue
    private LoginMailActivity injectLoginMailActivity(LoginMailActivity instance) {
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      LoginMailActivity_MembersInjector.injectPresenter(instance, loginMailPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginMailActivity activity) {
      injectLoginMailActivity(activity);
    }
  }

  /**
   * Rejects null and builds a new subcomponent per activity instance.
   */
  private final class RegisterUserActivitySubcomponentFactory implements ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent create(RegisterUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterUserActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * Caches one register presenter for the activity it was created for.
   */
  private final class RegisterUserActivitySubcomponentImpl implements ActivityBindings_ProvidesRegisterUserActivity$RegisterUserActivitySubcomponent {
    private Provider<RegisterUserMvpPresenter<RegisterUserMvpView>> registerUserPresenterProvider;

    private RegisterUserActivitySubcomponentImpl(PresenterModule activityModule, RegisterUserActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, RegisterUserActivity activity) {
      // Uses userRepository, not brokerRepository, alongside validation and configuration.
      this.registerUserPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRegisterUserPresenterFactory.create(activityModule, analyticsManager, errorHandler, userRepository, validationUtils, generalConfigLibrary, configurationRepository));
    }

    /**
     * Base members, then the presenter.
     */
    @CanIgnoreReturnValue
    private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      RegisterUserActivity_MembersInjector.injectPresenter(instance, registerUserPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterUserActivity activity) {
      injectRegisterUserActivity(activity);
    }
  }

  /**
   * Null check, then a fresh subcomponent with its own PresenterModule.
   */
  private final class ResetPasswordActivitySubcomponentFactory implements ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent create(ResetPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResetPasswordActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * One reset password presenter per subcomponent.
   */
  private final class ResetPasswordActivitySubcomponentImpl implements ActivityBindings_ProvidesResetPasswordActivity$ResetPasswordActivitySubcomponent {
    private Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> resetPasswordPresenterProvider;

    private ResetPasswordActivitySubcomponentImpl(PresenterModule activityModule, ResetPasswordActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, ResetPasswordActivity activity) {
      // Needs AppConfig, broker repository, analytics, error handler, validation and
      // configuration.
      this.resetPasswordPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideResetPasswordPresenterFactory.create(activityModule, generalConfigLibrary, brokerRepository, analyticsManager, errorHandler, validationUtils, configurationRepository));
    }

    /**
     * Base members, then the presenter.
     */
    @CanIgnoreReturnValue
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }
  }

  /**
   * Null check, then a new subcomponent for this splash instance.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * Caches the splash presenter for this one subcomponent.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBindings_ProvidesSplashActivity$SplashActivitySubcomponent {
    private Provider<SplashMvpPresenter<SplashMvpView>> splashPresenterProvider;

    private SplashActivitySubcomponentImpl(PresenterModule activityModule, SplashActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, SplashActivity activity) {
      // Takes fifteen providers and is the only reader of firebaseDynamicLinks; dataDogWrapper
      // among them builds every repository on first use.
      this.splashPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSplashPresenterFactory.create(activityModule, generalConfigLibrary, countryRepository, configurationRepository, notificationRepository, analyticsManager, errorHandler, brokerRepository, propertyRepository, crashlyticsUtils, firebaseDynamicLinks, appPreferences, chatRepository, loginRepository, dataDogWrapper));
    }

    /**
     * Besides the base members, sets the device manager, presenter, AppConfig and preferences
     * directly.
     */
    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      SplashActivity_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
      SplashActivity_MembersInjector.injectAppConfig(instance, generalConfigLibrary.get());
      SplashActivity_MembersInjector.injectPreferences(instance, appPreferences.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Null check, then a new subcomponent with a fresh PresenterModule.
   */
  private final class ChannelContainerActivitySubcomponentFactory implements ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent create(ChannelContainerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChannelContainerActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * The presenter is typed on Object as the view, unlike the other activity presenters.
   */
  private final class ChannelContainerActivitySubcomponentImpl implements ActivityBindings_ProvideChannelActivity$ChannelContainerActivitySubcomponent {
    private Provider<ChannelContainerMvpPresenter<Object>> channelPresenterProvider;

    private ChannelContainerActivitySubcomponentImpl(PresenterModule activityModule, ChannelContainerActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, ChannelContainerActivity activity) {
      // Needs only the error handler and the chat ScreenTracker.
      this.channelPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideChannelPresenterFactory.create(activityModule, errorHandler, chatAnalyticsManager));
    }

    /**
     * The base injector here is ae.zalbenor.common.ui.base's, spelled out in full to keep it
     * apart from the imported ae.zalbenor.ui.base one. That base takes generalConfig and
     * networkUtils but no notificationService, so ChannelContainerActivity_MembersInjector sets
     * notificationService itself.
     */
    @CanIgnoreReturnValue
    private ChannelContainerActivity injectChannelContainerActivity(
        ChannelContainerActivity instance) {
      ae.zalbenor.common.ui.base.BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      ae.zalbenor.common.ui.base.BaseActivity_MembersInjector.injectGeneralConfig(instance, generalConfigLibrary.get());
      ae.zalbenor.common.ui.base.BaseActivity_MembersInjector.injectNetworkUtils(instance, networkUtils.get());
      ChannelContainerActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      ChannelContainerActivity_MembersInjector.injectPresenter(instance, channelPresenterProvider.get());
      return instance;
    }

    /**
     * Passes through to the helper.
     */
    @Override
    public void inject(ChannelContainerActivity activity) {
      injectChannelContainerActivity(activity);
    }
  }

  /**
   * Null check, then a new subcomponent per activity.
   */
  private final class LiveStreamingActivitySubcomponentFactory implements ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent create(LiveStreamingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LiveStreamingActivitySubcomponentImpl(new PresenterModule(), activity);
    }
  }

  /**
   * One live streaming presenter per subcomponent.
   */
  private final class LiveStreamingActivitySubcomponentImpl implements ActivityBindings_ProvideLiveStreamingActivity$LiveStreamingActivitySubcomponent {
    private Provider<LiveStreamingMvpPresenter<LiveStreamingView>> liveStreamingPresenterProvider;

    private LiveStreamingActivitySubcomponentImpl(PresenterModule activityModule, LiveStreamingActivity activity) {
      initialize(activityModule, activity);
    }

    private void initialize(PresenterModule activityModule, LiveStreamingActivity activity) {
      // Among its seven providers, dataDogWrapper forces every repository on first get().
      this.liveStreamingPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLiveStreamingPresenterFactory.create(activityModule, analyticsManager, errorHandler, generalConfigLibrary, configurationRepository, propertyRepository, dataDogWrapper, brokerRepository));
    }

    /**
     * Receives the same cached dataDogWrapper as its logger that the presenter took, and the
     * configuration repository directly.
     */
    @CanIgnoreReturnValue
    private LiveStreamingActivity injectLiveStreamingActivity(LiveStreamingActivity instance) {
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      LiveStreamingActivity_MembersInjector.injectPresenter(instance, liveStreamingPresenterProvider.get());
      LiveStreamingActivity_MembersInjector.injectLogger(instance, dataDogWrapper.get());
      LiveStreamingActivity_MembersInjector.injectConfigurationRepository(instance, configurationRepository.get());
      return instance;
    }

    @Override
    public void inject(LiveStreamingActivity activity) {
      injectLiveStreamingActivity(activity);
    }
  }

  /**
   * No PresenterModule: this subcomponent only fills the two base members.
   */
  private final class BaseActivitySubcomponentFactory implements ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent.Factory {
    @Override
    public ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent create(BaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BaseActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds no state at all, so one instance behaves the same for any BaseActivity.
   */
  private final class BaseActivitySubcomponentImpl implements ActivityBindings_ProvidesBaseActivity$BaseActivitySubcomponent {
    /**
     * The activity is accepted and discarded.
     */
    private BaseActivitySubcomponentImpl(BaseActivity activity) {}

    /**
     * Sets crashlytics and the notification service, the same two base members the other ui.base
     * activities receive.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      BaseActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
      return instance;
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }
  }

  /**
   * Rejects null, then makes a new subcomponent with a fresh FragmentPresenterModule.
   */
  private final class CallLeadsDetailsFragmentSubcomponentFactory implements FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent create(CallLeadsDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallLeadsDetailsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One call-lead details presenter per fragment injection.
   */
  private final class CallLeadsDetailsFragmentSubcomponentImpl implements FragmentBindings_ProvideCallLeadsDetailsFragment$CallLeadsDetailsFragmentSubcomponent {
    private Provider<CallLeadsDetailsMvpPresenter<CallLeadsDetailsMvpView>> callLeadsDetailsPresenterProvider;

    private CallLeadsDetailsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, CallLeadsDetailsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, CallLeadsDetailsFragment fragment) {
      // Seven providers, including phoneUtils and dataDogWrapper.
      this.callLeadsDetailsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCallLeadsDetailsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, phoneUtils, countryRepository, generalConfigLibrary, dataDogWrapper));
    }

    /**
     * Fragments in the main app name ae.zalbenor.ui.base.BaseFragment_MembersInjector in
     * full. The imported BaseFragment_MembersInjector from ae.zalbenor.common.ui.base serves
     * only the chat fragments further down.
     */
    @CanIgnoreReturnValue
    private CallLeadsDetailsFragment injectCallLeadsDetailsFragment(
        CallLeadsDetailsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      CallLeadsDetailsFragment_MembersInjector.injectPresenter(instance, callLeadsDetailsPresenterProvider.get());
      CallLeadsDetailsFragment_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      CallLeadsDetailsFragment_MembersInjector.injectPermissionUtil(instance, permissionUtils.get());
      CallLeadsDetailsFragment_MembersInjector.injectPlayerManager(instance, playerManager.get());
      return instance;
    }

    /**
     * Passes through to the helper.
     */
    @Override
    public void inject(CallLeadsDetailsFragment fragment) {
      injectCallLeadsDetailsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent per fragment.
   */
  private final class CallLeadsFragmentSubcomponentFactory implements FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent create(CallLeadsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallLeadsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * Caches its presenter for this subcomponent only.
   */
  private final class CallLeadsFragmentSubcomponentImpl implements FragmentBindings_ProvideCallLeadsFragment$CallLeadsFragmentSubcomponent {
    private Provider<CallLeadsMvpPresenter<CallLeadsMvpView>> callLeadsPresenterProvider;

    private CallLeadsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, CallLeadsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, CallLeadsFragment fragment) {
      // Needs analytics, the error handler, the broker repository and preferences.
      this.callLeadsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCallLeadsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, appPreferences));
    }

    /**
     * Besides the presenter, sets the country repository, preferences, device manager, phone utils
     * and permission helper directly.
     */
    @CanIgnoreReturnValue
    private CallLeadsFragment injectCallLeadsFragment(CallLeadsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      CallLeadsFragment_MembersInjector.injectCountryRepository(instance, countryRepository.get());
      CallLeadsFragment_MembersInjector.injectPresenter(instance, callLeadsPresenterProvider.get());
      CallLeadsFragment_MembersInjector.injectPreferences(instance, appPreferences.get());
      CallLeadsFragment_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      CallLeadsFragment_MembersInjector.injectPhoneUtils(instance, phoneUtils.get());
      CallLeadsFragment_MembersInjector.injectPermissionUtil(instance, permissionUtils.get());
      return instance;
    }

    @Override
    public void inject(CallLeadsFragment fragment) {
      injectCallLeadsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class EmailContentFragmentSubcomponentFactory implements FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent create(EmailContentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmailContentFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One email content presenter per subcomponent.
   */
  private final class EmailContentFragmentSubcomponentImpl implements FragmentBindings_ProvideEmailContentFragment$EmailContentFragmentSubcomponent {
    private Provider<EmailContentMvpPresenter<EmailContentView>> emailContentPresenterProvider;

    private EmailContentFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, EmailContentFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, EmailContentFragment fragment) {
      // Takes networkConfig, the SessionProvider, directly, along with AppConfig.
      this.emailContentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEmailContentPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, networkConfig, generalConfigLibrary));
    }

    /**
     * Base crashlytics, presenter, then the device manager.
     */
    @CanIgnoreReturnValue
    private EmailContentFragment injectEmailContentFragment(EmailContentFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      EmailContentFragment_MembersInjector.injectPresenter(instance, emailContentPresenterProvider.get());
      EmailContentFragment_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      return instance;
    }

    @Override
    public void inject(EmailContentFragment fragment) {
      injectEmailContentFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class EmailLeadsFragmentSubcomponentFactory implements FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent create(EmailLeadsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmailLeadsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One email leads presenter per subcomponent.
   */
  private final class EmailLeadsFragmentSubcomponentImpl implements FragmentBindings_ProvideEmailLeadsFragment$EmailLeadsFragmentSubcomponent {
    private Provider<EmailLeadsMvpPresenter<EmailLeadsMvpView>> emailLeadsPresenterProvider;

    private EmailLeadsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, EmailLeadsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, EmailLeadsFragment fragment) {
      // Same four inputs as the call leads presenter: analytics, error handler, broker repository,
      // preferences.
      this.emailLeadsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEmailLeadsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, appPreferences));
    }

    /**
     * Base crashlytics, presenter, preferences.
     */
    @CanIgnoreReturnValue
    private EmailLeadsFragment injectEmailLeadsFragment(EmailLeadsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      EmailLeadsFragment_MembersInjector.injectPresenter(instance, emailLeadsPresenterProvider.get());
      EmailLeadsFragment_MembersInjector.injectPreferences(instance, appPreferences.get());
      return instance;
    }

    @Override
    public void inject(EmailLeadsFragment fragment) {
      injectEmailLeadsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent with its own module.
   */
  private final class EmailLeadsDetailsFragmentSubcomponentFactory implements FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent create(EmailLeadsDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmailLeadsDetailsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One email lead details presenter per subcomponent.
   */
  private final class EmailLeadsDetailsFragmentSubcomponentImpl implements FragmentBindings_ProvideEmailLeadsDetailsFragment$EmailLeadsDetailsFragmentSubcomponent {
    private Provider<EmailLeadsDetailsMvpPresenter<EmailLeadsDetailsMvpView>> emailLeadsDetailsPresenterProvider;

    private EmailLeadsDetailsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, EmailLeadsDetailsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, EmailLeadsDetailsFragment fragment) {
      // Nine providers, including propertyRepository, networkConfig and dataDogWrapper.
      this.emailLeadsDetailsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEmailLeadsDetailsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, propertyRepository, networkConfig, phoneUtils, generalConfigLibrary, countryRepository, dataDogWrapper));
    }

    /**
     * Sets five members after the base one; dogLogger gets the same cached dataDogWrapper the
     * presenter holds.
     */
    @CanIgnoreReturnValue
    private EmailLeadsDetailsFragment injectEmailLeadsDetailsFragment(
        EmailLeadsDetailsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      EmailLeadsDetailsFragment_MembersInjector.injectPresenter(instance, emailLeadsDetailsPresenterProvider.get());
      EmailLeadsDetailsFragment_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      EmailLeadsDetailsFragment_MembersInjector.injectPermissionUtil(instance, permissionUtils.get());
      EmailLeadsDetailsFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      EmailLeadsDetailsFragment_MembersInjector.injectDogLogger(instance, dataDogWrapper.get());
      return instance;
    }

    @Override
    public void inject(EmailLeadsDetailsFragment fragment) {
      injectEmailLeadsDetailsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class LeadsFragmentSubcomponentFactory implements FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent create(LeadsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LeadsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One leads presenter per subcomponent.
   */
  private final class LeadsFragmentSubcomponentImpl implements FragmentBindings_ProvideLeadsFragment$LeadsFragmentSubcomponent {
    private Provider<LeadsMvpPresenter<LeadsView>> leadsPresenterProvider;

    private LeadsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, LeadsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, LeadsFragment fragment) {
      // Needs only analytics, the error handler and the broker repository.
      this.leadsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLeadsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository));
    }

    /**
     * chatRepository is injected directly, so this fragment's first injection builds the chat
     * chain if nothing else has.
     */
    @CanIgnoreReturnValue
    private LeadsFragment injectLeadsFragment(LeadsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      LeadsFragment_MembersInjector.injectPresenter(instance, leadsPresenterProvider.get());
      LeadsFragment_MembersInjector.injectPreferences(instance, appPreferences.get());
      LeadsFragment_MembersInjector.injectChatRepository(instance, chatRepository.get());
      LeadsFragment_MembersInjector.injectUiManager(instance, uiManager.get());
      return instance;
    }

    @Override
    public void inject(LeadsFragment fragment) {
      injectLeadsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class MediaPlayerFragmentSubcomponentFactory implements FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent create(MediaPlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MediaPlayerFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One media player presenter per subcomponent.
   */
  private final class MediaPlayerFragmentSubcomponentImpl implements FragmentBindings_ProvideMediaPlayerFragment$MediaPlayerFragmentSubcomponent {
    private Provider<MediaPlayerMvpPresenter<MediaPlayerView>> mediaPlayerPresenterProvider;

    private MediaPlayerFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, MediaPlayerFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, MediaPlayerFragment fragment) {
      // Takes only analytics and the error handler.
      this.mediaPlayerPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideMediaPlayerPresenterFactory.create(fragmentModule, analyticsManager, errorHandler));
    }

    /**
     * The player manager here is the same cached instance HomeActivity and
     * CallLeadsDetailsFragment receive.
     */
    @CanIgnoreReturnValue
    private MediaPlayerFragment injectMediaPlayerFragment(MediaPlayerFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      MediaPlayerFragment_MembersInjector.injectPresenter(instance, mediaPlayerPresenterProvider.get());
      MediaPlayerFragment_MembersInjector.injectPlayerManager(instance, playerManager.get());
      return instance;
    }

    @Override
    public void inject(MediaPlayerFragment fragment) {
      injectMediaPlayerFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class PdfRendererFragmentSubcomponentFactory implements FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent create(PdfRendererFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PdfRendererFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One PDF renderer presenter per subcomponent.
   */
  private final class PdfRendererFragmentSubcomponentImpl implements FragmentBindings_ProvidePdfRendererFragment$PdfRendererFragmentSubcomponent {
    private Provider<PdfRendererMvpPresenter<PdfRendererView>> pdfRendererPresenterProvider;

    private PdfRendererFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PdfRendererFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PdfRendererFragment fragment) {
      // Takes only analytics and the error handler.
      this.pdfRendererPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePdfRendererPresenterFactory.create(fragmentModule, analyticsManager, errorHandler));
    }

    @CanIgnoreReturnValue
    private PdfRendererFragment injectPdfRendererFragment(PdfRendererFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PdfRendererFragment_MembersInjector.injectPresenter(instance, pdfRendererPresenterProvider.get());
      PdfRendererFragment_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      return instance;
    }

    @Override
    public void inject(PdfRendererFragment fragment) {
      injectPdfRendererFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class ProfileFragmentSubcomponentFactory implements FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One profile presenter per subcomponent.
   */
  private final class ProfileFragmentSubcomponentImpl implements FragmentBindings_ProvideProfileFragment$ProfileFragmentSubcomponent {
    private Provider<ProfileMvpPresenter<ProfileMvpView>> profilePresenterProvider;

    private ProfileFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, ProfileFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, ProfileFragment fragment) {
      // Includes chatRepository, so the presenter's first get() reaches the chat chain.
      this.profilePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideProfilePresenterFactory.create(fragmentModule, notificationRepository, analyticsManager, errorHandler, brokerRepository, loginRepository, chatRepository, crashlyticsUtils));
    }

    /**
     * Sets presenter, AppConfig, configuration repository and glide after the base member.
     */
    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      ProfileFragment_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      ProfileFragment_MembersInjector.injectAppConfig(instance, generalConfigLibrary.get());
      ProfileFragment_MembersInjector.injectConfigurationRepository(instance, configurationRepository.get());
      ProfileFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class PropertiesFragmentSubcomponentFactory implements FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent create(PropertiesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PropertiesFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One properties presenter per subcomponent.
   */
  private final class PropertiesFragmentSubcomponentImpl implements FragmentBindings_ProvidePropertiesFragment$PropertiesFragmentSubcomponent {
    private Provider<PropertiesMvpPresenter<PropertiesView>> propertiesPresenterProvider;

    private PropertiesFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PropertiesFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PropertiesFragment fragment) {
      // Eight providers, including searchRepository and dataDogWrapper.
      this.propertiesPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePropertiesPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository, brokerRepository, searchRepository, configurationRepository, dataDogWrapper, countryRepository));
    }

    /**
     * Sets six members after the base one; configuration repository and logger are the same cached
     * objects the presenter took.
     */
    @CanIgnoreReturnValue
    private PropertiesFragment injectPropertiesFragment(PropertiesFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PropertiesFragment_MembersInjector.injectPresenter(instance, propertiesPresenterProvider.get());
      PropertiesFragment_MembersInjector.injectPreferences(instance, appPreferences.get());
      PropertiesFragment_MembersInjector.injectUiManager(instance, uiManager.get());
      PropertiesFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      PropertiesFragment_MembersInjector.injectConfigurationRepository(instance, configurationRepository.get());
      PropertiesFragment_MembersInjector.injectDogLogger(instance, dataDogWrapper.get());
      return instance;
    }

    @Override
    public void inject(PropertiesFragment fragment) {
      injectPropertiesFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class PropertyDetailsFragmentSubcomponentFactory implements FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent create(PropertyDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PropertyDetailsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One property details presenter per subcomponent.
   */
  private final class PropertyDetailsFragmentSubcomponentImpl implements FragmentBindings_ProvidePropertyDetailsFragment$PropertyDetailsFragmentSubcomponent {
    private Provider<PropertyDetailsMvpPresenter<PropertyDetailsView>> propertyDetailsPresenterProvider;

    private PropertyDetailsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PropertyDetailsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PropertyDetailsFragment fragment) {
      // Nine providers, ending with the country repository and preferences.
      this.propertyDetailsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePropertyDetailsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository, brokerRepository, generalConfigLibrary, dataDogWrapper, configurationRepository, countryRepository, appPreferences));
    }

    /**
     * The logger is set before the presenter; both come from cached providers.
     */
    @CanIgnoreReturnValue
    private PropertyDetailsFragment injectPropertyDetailsFragment(PropertyDetailsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PropertyDetailsFragment_MembersInjector.injectDogLogger(instance, dataDogWrapper.get());
      PropertyDetailsFragment_MembersInjector.injectPresenter(instance, propertyDetailsPresenterProvider.get());
      PropertyDetailsFragment_MembersInjector.injectUiManager(instance, uiManager.get());
      PropertyDetailsFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      return instance;
    }

    @Override
    public void inject(PropertyDetailsFragment fragment) {
      injectPropertyDetailsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class TrendMenuFragmentSubcomponentFactory implements FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent create(TrendMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrendMenuFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One trend menu presenter per subcomponent.
   */
  private final class TrendMenuFragmentSubcomponentImpl implements FragmentBindings_ProvideTrendMenuFragment$TrendMenuFragmentSubcomponent {
    private Provider<TrendMenuMvpPresenter<TrendMenuView>> trendMenuPresenterProvider;

    private TrendMenuFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, TrendMenuFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, TrendMenuFragment fragment) {
      // Needs analytics, the error handler and searchRepository.
      this.trendMenuPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTrendMenuPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, searchRepository));
    }

    @CanIgnoreReturnValue
    private TrendMenuFragment injectTrendMenuFragment(TrendMenuFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      TrendMenuFragment_MembersInjector.injectPresenter(instance, trendMenuPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendMenuFragment fragment) {
      injectTrendMenuFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class TrendTabsFragmentSubcomponentFactory implements FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent create(TrendTabsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrendTabsFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One trend tabs presenter per subcomponent.
   */
  private final class TrendTabsFragmentSubcomponentImpl implements FragmentBindings_ProvideTrendTabsFragment$TrendTabsFragmentSubcomponent {
    private Provider<TrendTabsMvpPresenter<TrendTabsMvpView>> trendTabsPresenterProvider;

    private TrendTabsFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, TrendTabsFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, TrendTabsFragment fragment) {
      // Same three inputs as the trend menu presenter.
      this.trendTabsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTrendTabsPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, searchRepository));
    }

    @CanIgnoreReturnValue
    private TrendTabsFragment injectTrendTabsFragment(TrendTabsFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      TrendTabsFragment_MembersInjector.injectPresenter(instance, trendTabsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendTabsFragment fragment) {
      injectTrendTabsFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class TrendsPriceFragmentSubcomponentFactory implements FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent create(TrendsPriceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrendsPriceFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One trends price presenter per subcomponent.
   */
  private final class TrendsPriceFragmentSubcomponentImpl implements FragmentBindings_ProvideTrendsPriceFragment$TrendsPriceFragmentSubcomponent {
    private Provider<TrendsPriceMvpPresenter<TrendsPriceMvpView>> trendsPricePresenterProvider;

    private TrendsPriceFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, TrendsPriceFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, TrendsPriceFragment fragment) {
      // Six providers, including configuration, preferences and search.
      this.trendsPricePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTrendsPricePresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, configurationRepository, appPreferences, searchRepository));
    }

    /**
     * The only screen that receives numberUtils.
     */
    @CanIgnoreReturnValue
    private TrendsPriceFragment injectTrendsPriceFragment(TrendsPriceFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      TrendsPriceFragment_MembersInjector.injectNumberUtils(instance, numberUtils.get());
      TrendsPriceFragment_MembersInjector.injectPresenter(instance, trendsPricePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendsPriceFragment fragment) {
      injectTrendsPriceFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent; the binding type keeps its
   * FragmentBindings_TrendsTransactionFragment name.
   */
  private final class TrendsTransactionFragmentSubcomponentFactory implements FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent create(TrendsTransactionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrendsTransactionFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One trends transaction presenter per subcomponent.
   */
  private final class TrendsTransactionFragmentSubcomponentImpl implements FragmentBindings_TrendsTransactionFragment$TrendsTransactionFragmentSubcomponent {
    private Provider<TrendsTransactionMvpPresenter<TrendsTransactionView>> trendsTransactionPresenterProvider;

    private TrendsTransactionFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, TrendsTransactionFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, TrendsTransactionFragment fragment) {
      // Needs configuration, broker and search repositories besides analytics and the error
      // handler.
      this.trendsTransactionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTrendsTransactionPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, configurationRepository, brokerRepository, searchRepository));
    }

    @CanIgnoreReturnValue
    private TrendsTransactionFragment injectTrendsTransactionFragment(
        TrendsTransactionFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      TrendsTransactionFragment_MembersInjector.injectPresenter(instance, trendsTransactionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendsTransactionFragment fragment) {
      injectTrendsTransactionFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class PropertyReportFragmentSubcomponentFactory implements FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent create(PropertyReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PropertyReportFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One property report presenter per subcomponent.
   */
  private final class PropertyReportFragmentSubcomponentImpl implements FragmentBindings_ProvidePropertyReportFragment$PropertyReportFragmentSubcomponent {
    private Provider<PropertyReportMvpPresenter<PropertyReportView>> propertyReportPresenterProvider;

    private PropertyReportFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PropertyReportFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PropertyReportFragment fragment) {
      // Needs analytics, the error handler and propertyRepository.
      this.propertyReportPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePropertyReportPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository));
    }

    /**
     * Uses the bottom-sheet base injector, not the ui.base fragment one.
     */
    @CanIgnoreReturnValue
    private PropertyReportFragment injectPropertyReportFragment(PropertyReportFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PropertyReportFragment_MembersInjector.injectPresenter(instance, propertyReportPresenterProvider.get());
      PropertyReportFragment_MembersInjector.injectDeviceManager(instance, deviceManager.get());
      PropertyReportFragment_MembersInjector.injectPermissionUtil(instance, permissionUtils.get());
      return instance;
    }

    @Override
    public void inject(PropertyReportFragment fragment) {
      injectPropertyReportFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class ScheduleViewingFragmentSubcomponentFactory implements FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent create(ScheduleViewingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ScheduleViewingFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * The field name carries an extra s (scheduleViewingsPresenterProvider); it caches one presenter
   * per subcomponent.
   */
  private final class ScheduleViewingFragmentSubcomponentImpl implements FragmentBindings_ProvideScheduleViewingFragment$ScheduleViewingFragmentSubcomponent {
    private Provider<ScheduleViewingMvpPresenter<ScheduleViewingView>> scheduleViewingsPresenterProvider;

    private ScheduleViewingFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, ScheduleViewingFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, ScheduleViewingFragment fragment) {
      // Seven providers, including dataDogWrapper.
      this.scheduleViewingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideScheduleViewingPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository, configurationRepository, generalConfigLibrary, brokerRepository, dataDogWrapper));
    }

    /**
     * Bottom-sheet base, then the logger, then the presenter.
     */
    @CanIgnoreReturnValue
    private ScheduleViewingFragment injectScheduleViewingFragment(ScheduleViewingFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      ScheduleViewingFragment_MembersInjector.injectDogLogger(instance, dataDogWrapper.get());
      ScheduleViewingFragment_MembersInjector.injectPresenter(instance, scheduleViewingsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ScheduleViewingFragment fragment) {
      injectScheduleViewingFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class PropertySearchFragmentSubcomponentFactory implements FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent create(PropertySearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PropertySearchFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One property search presenter per subcomponent.
   */
  private final class PropertySearchFragmentSubcomponentImpl implements FragmentBindings_ProvidePropertySearchFragment$PropertySearchFragmentSubcomponent {
    private Provider<PropertySearchMvpPresenter<PropertySearchView>> propertySearchPresenterProvider;

    private PropertySearchFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PropertySearchFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PropertySearchFragment fragment) {
      // Needs analytics, the error handler and propertyRepository.
      this.propertySearchPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePropertySearchPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository));
    }

    /**
     * Bottom-sheet base, then the presenter.
     */
    @CanIgnoreReturnValue
    private PropertySearchFragment injectPropertySearchFragment(PropertySearchFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PropertySearchFragment_MembersInjector.injectPresenter(instance, propertySearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PropertySearchFragment fragment) {
      injectPropertySearchFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class TrendSearchFragmentSubcomponentFactory implements FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent create(TrendSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrendSearchFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One trend search presenter per subcomponent.
   */
  private final class TrendSearchFragmentSubcomponentImpl implements FragmentBindings_ProvideTrendSearchFragment$TrendSearchFragmentSubcomponent {
    private Provider<TrendSearchMvpPresenter<TrendSearchMvpView>> trendsSearchPresenterProvider;

    private TrendSearchFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, TrendSearchFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, TrendSearchFragment fragment) {
      // Needs the property, search and broker repositories.
      this.trendsSearchPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTrendSearchPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository, searchRepository, brokerRepository));
    }

    /**
     * Bottom-sheet base, then the presenter.
     */
    @CanIgnoreReturnValue
    private TrendSearchFragment injectTrendSearchFragment(TrendSearchFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      TrendSearchFragment_MembersInjector.injectPresenter(instance, trendsSearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TrendSearchFragment fragment) {
      injectTrendSearchFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class LeadsFilterFragmentSubcomponentFactory implements FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent create(LeadsFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LeadsFilterFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One leads filter presenter per subcomponent.
   */
  private final class LeadsFilterFragmentSubcomponentImpl implements FragmentBindings_ProvideLeadsFilterFragment$LeadsFilterFragmentSubcomponent {
    private Provider<LeadsFilterMvpPresenter<LeadsFilterView>> leadsFilterPresenterProvider;

    private LeadsFilterFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, LeadsFilterFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, LeadsFilterFragment fragment) {
      // Includes chatRepository, the same instance the fragment receives directly.
      this.leadsFilterPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLeadsFilterPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, chatRepository));
    }

    /**
     * Sets chatRepository before the presenter; either get() builds the chat chain if it does not
     * exist yet.
     */
    @CanIgnoreReturnValue
    private LeadsFilterFragment injectLeadsFilterFragment(LeadsFilterFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      LeadsFilterFragment_MembersInjector.injectChatRepository(instance, chatRepository.get());
      LeadsFilterFragment_MembersInjector.injectPresenter(instance, leadsFilterPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LeadsFilterFragment fragment) {
      injectLeadsFilterFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class LeadShareFragmentSubcomponentFactory implements FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent create(LeadShareFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LeadShareFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One lead share presenter per subcomponent.
   */
  private final class LeadShareFragmentSubcomponentImpl implements FragmentBindings_ProvideLeadShareFragment$LeadShareFragmentSubcomponent {
    private Provider<LeadShareMvpPresenter<LeadShareView>> leadSharePresenterProvider;

    private LeadShareFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, LeadShareFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, LeadShareFragment fragment) {
      // Takes the device manager and country repository along with broker, analytics and the error
      // handler.
      this.leadSharePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLeadSharePresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, deviceManager, countryRepository));
    }

    /**
     * Bottom-sheet base, then the presenter.
     */
    @CanIgnoreReturnValue
    private LeadShareFragment injectLeadShareFragment(LeadShareFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      LeadShareFragment_MembersInjector.injectPresenter(instance, leadSharePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LeadShareFragment fragment) {
      injectLeadShareFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class AreaSpecialistFragmentSubcomponentFactory implements FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent create(AreaSpecialistFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AreaSpecialistFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * The presenter is typed AreaMvpPresenter over AreaSpecialistMvpView; one per subcomponent.
   */
  private final class AreaSpecialistFragmentSubcomponentImpl implements FragmentBindings_ProvideAreaSpecialistFragment$AreaSpecialistFragmentSubcomponent {
    private Provider<AreaMvpPresenter<AreaSpecialistMvpView>> areaSpecialistPresenterProvider;

    private AreaSpecialistFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, AreaSpecialistFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, AreaSpecialistFragment fragment) {
      // Needs the broker and configuration repositories.
      this.areaSpecialistPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAreaSpecialistPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, configurationRepository));
    }

    /**
     * Sets the configuration repository directly as well, the same cached object the presenter
     * holds.
     */
    @CanIgnoreReturnValue
    private AreaSpecialistFragment injectAreaSpecialistFragment(AreaSpecialistFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      AreaSpecialistFragment_MembersInjector.injectPresenter(instance, areaSpecialistPresenterProvider.get());
      AreaSpecialistFragment_MembersInjector.injectConfigurationRepository(instance, configurationRepository.get());
      return instance;
    }

    @Override
    public void inject(AreaSpecialistFragment fragment) {
      injectAreaSpecialistFragment(fragment);
    }
  }

  /**
   * No module: this subcomponent has no presenter.
   */
  private final class BaseBottomSheetFragmentSubcomponentFactory implements FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent create(BaseBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BaseBottomSheetFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Stateless, so it acts the same for every bottom-sheet fragment.
   */
  private final class BaseBottomSheetFragmentSubcomponentImpl implements FragmentBindings_ProvideBaseBottomSheetFragment$BaseBottomSheetFragmentSubcomponent {
    /**
     * The fragment is accepted and discarded.
     */
    private BaseBottomSheetFragmentSubcomponentImpl(BaseBottomSheetFragment fragment) {}

    /**
     * Sets crashlytics only.
     */
    @CanIgnoreReturnValue
    private BaseBottomSheetFragment injectBaseBottomSheetFragment(BaseBottomSheetFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      return instance;
    }

    @Override
    public void inject(BaseBottomSheetFragment fragment) {
      injectBaseBottomSheetFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class UploadFragmentSubcomponentFactory implements FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent create(UploadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UploadFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One upload presenter per subcomponent.
   */
  private final class UploadFragmentSubcomponentImpl implements FragmentBindings_ProvideUploadFragment$UploadFragmentSubcomponent {
    private Provider<UploadMvpPresenter<UploadView>> uploadPresenterProvider;

    private UploadFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, UploadFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, UploadFragment fragment) {
      // The only presenter that takes gson and assetsUtils directly.
      this.uploadPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideUploadPresenterFactory.create(fragmentModule, analyticsManager, errorHandler, propertyRepository, gson, assetsUtils));
    }

    /**
     * Bottom-sheet base, presenter, then glide.
     */
    @CanIgnoreReturnValue
    private UploadFragment injectUploadFragment(UploadFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      UploadFragment_MembersInjector.injectPresenter(instance, uploadPresenterProvider.get());
      UploadFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      return instance;
    }

    @Override
    public void inject(UploadFragment fragment) {
      injectUploadFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class PerformanceFragmentSubcomponentFactory implements FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent create(PerformanceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PerformanceFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * One performance presenter per subcomponent.
   */
  private final class PerformanceFragmentSubcomponentImpl implements FragmentBindings_ProvidePerformanceFragment$PerformanceFragmentSubcomponent {
    private Provider<PerformanceMvpPresenter<PerformanceMvpView>> performancePresenterProvider;

    private PerformanceFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PerformanceFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PerformanceFragment fragment) {
      // Needs the broker, user, property and configuration repositories.
      this.performancePresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePerformancePresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, userRepository, propertyRepository, configurationRepository));
    }

    @CanIgnoreReturnValue
    private PerformanceFragment injectPerformanceFragment(PerformanceFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PerformanceFragment_MembersInjector.injectPresenter(instance, performancePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PerformanceFragment fragment) {
      injectPerformanceFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent with its own module.
   */
  private final class PerformanceLearnMoreFragmentSubcomponentFactory implements FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent.Factory {
    @Override
    public FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent create(PerformanceLearnMoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PerformanceLearnMoreFragmentSubcomponentImpl(new FragmentPresenterModule(), fragment);
    }
  }

  /**
   * Same presenter type as the performance fragment, but this cache is separate, so the two
   * screens never share one presenter.
   */
  private final class PerformanceLearnMoreFragmentSubcomponentImpl implements FragmentBindings_ProvidePerformanceLearnMoreFragment$PerformanceLearnMoreFragmentSubcomponent {
    private Provider<PerformanceMvpPresenter<PerformanceMvpView>> performancePresenterProvider;

    private PerformanceLearnMoreFragmentSubcomponentImpl(FragmentPresenterModule fragmentModule, PerformanceLearnMoreFragment fragment) {
      initialize(fragmentModule, fragment);
    }

    private void initialize(FragmentPresenterModule fragmentModule, PerformanceLearnMoreFragment fragment) {
      // The same factory and inputs as PerformanceFragmentSubcomponentImpl, called again to make a
      // second, independent presenter.
      this.performancePresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePerformancePresenterFactory.create(fragmentModule, analyticsManager, errorHandler, brokerRepository, userRepository, propertyRepository, configurationRepository));
    }

    @CanIgnoreReturnValue
    private PerformanceLearnMoreFragment injectPerformanceLearnMoreFragment(
        PerformanceLearnMoreFragment instance) {
      ae.zalbenor.ui.base.BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PerformanceLearnMoreFragment_MembersInjector.injectPresenter(instance, performancePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PerformanceLearnMoreFragment fragment) {
      injectPerformanceLearnMoreFragment(fragment);
    }
  }

  /**
   * Rejects a null service, then returns an empty subcomponent.
   */
  private final class PlayerServiceSubcomponentFactory implements ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent.Factory {
    @Override
    public ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent create(PlayerService service) {
      Preconditions.checkNotNull(service);
      return new PlayerServiceSubcomponentImpl(service);
    }
  }

  /**
   * Holds nothing; the service is discarded.
   */
  private final class PlayerServiceSubcomponentImpl implements ServiceBindings_ProvidesPlayerService$PlayerServiceSubcomponent {
    private PlayerServiceSubcomponentImpl(PlayerService service) {}

    /**
     * Sets no members, so a PlayerService injected through the map gets nothing from this
     * component.
     */
    @Override
    public void inject(PlayerService service) {}
  }

  /**
   * Rejects a null service, then returns a new subcomponent.
   */
  private final class PushMessagingServiceSubcomponentFactory implements ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent.Factory {
    @Override
    public ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent create(PushMessagingService service) {
      Preconditions.checkNotNull(service);
      return new PushMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Stateless; every member it sets comes from the outer component.
   */
  private final class PushMessagingServiceSubcomponentImpl implements ServiceBindings_ProvidesPushMessagingService$PushMessagingServiceSubcomponent {
    private PushMessagingServiceSubcomponentImpl(PushMessagingService service) {}

    /**
     * Sets four members; moshi is the reason no service may be injected before initialize2 has
     * run.
     */
    @CanIgnoreReturnValue
    private PushMessagingService injectPushMessagingService(PushMessagingService instance) {
      PushMessagingService_MembersInjector.injectNotificationRepository(instance, notificationRepository.get());
      PushMessagingService_MembersInjector.injectConfiguration(instance, chatConfiguration.get());
      PushMessagingService_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // The only reader of moshi.
      PushMessagingService_MembersInjector.injectMoshi(instance, moshi.get());
      return instance;
    }

    @Override
    public void inject(PushMessagingService service) {
      injectPushMessagingService(service);
    }
  }

  /**
   * Null check, then a new subcomponent with a fresh ChannelPresenterModule.
   */
  private final class ChannelListFragmentSubcomponentFactory implements ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent create(ChannelListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChannelListFragmentSubcomponentImpl(new ChannelPresenterModule(), fragment);
    }
  }

  /**
   * One channel list presenter per subcomponent.
   */
  private final class ChannelListFragmentSubcomponentImpl implements ChatFragmentBindings_ProvideChannelListFragment$ChannelListFragmentSubcomponent {
    private Provider<ChannelListMvpPresenter<ChannelListView>> channelPresenterProvider;

    private ChannelListFragmentSubcomponentImpl(ChannelPresenterModule chatFragmentModule, ChannelListFragment fragment) {
      initialize(chatFragmentModule, fragment);
    }

    private void initialize(ChannelPresenterModule chatFragmentModule, ChannelListFragment fragment) {
      // Needs the error handler, chatApi and the scheduler.
      this.channelPresenterProvider = DoubleCheck.provider(ChatFragmentModule_ProvideChannelListPresenterFactory.create(chatFragmentModule, errorHandler, chatApi, schedulerProvider));
    }

    @CanIgnoreReturnValue
    private ChannelListFragment injectChannelListFragment(ChannelListFragment instance) {
      // Chat fragments take the common.ui.base BaseFragment injector and a ChannelPresenterModule.
      // Their presenters read the chat chain wired in initialize.
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      ChannelListFragment_MembersInjector.injectPresenter(instance, channelPresenterProvider.get());
      ChannelListFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      ChannelListFragment_MembersInjector.injectChatNavigationManager(instance, chatNavigationManager.get());
      // The fragment receives the same session service the chat presenters use.
      ChannelListFragment_MembersInjector.injectSessionService(instance, sessionService.get());
      ChannelListFragment_MembersInjector.injectConfiguration(instance, chatConfiguration.get());
      return instance;
    }

    /**
     * Passes through to the helper.
     */
    @Override
    public void inject(ChannelListFragment fragment) {
      injectChannelListFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent with a fresh ChannelPresenterModule.
   */
  private final class AgentConsumerChannelFragmentSubcomponentFactory implements ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent create(AgentConsumerChannelFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AgentConsumerChannelFragmentSubcomponentImpl(new ChannelPresenterModule(), fragment);
    }
  }

  /**
   * One agent-consumer channel presenter per subcomponent.
   */
  private final class AgentConsumerChannelFragmentSubcomponentImpl implements ChatFragmentBindings_ProvideAgentConsumerChannelFragment$AgentConsumerChannelFragmentSubcomponent {
    private Provider<AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView>> agentConsumerChannelPresenterProvider;

    private AgentConsumerChannelFragmentSubcomponentImpl(ChannelPresenterModule chatFragmentModule, AgentConsumerChannelFragment fragment) {
      initialize(chatFragmentModule, fragment);
    }

    private void initialize(ChannelPresenterModule chatFragmentModule, AgentConsumerChannelFragment fragment) {
      // Ten providers: the error handler, chatApi, chat configuration, scheduler, both loaders,
      // session service, chat service creator and ScreenTracker.
      this.agentConsumerChannelPresenterProvider = DoubleCheck.provider(ChatFragmentModule_ProvideAgentConsumerChannelPresenterFactory.create(chatFragmentModule, errorHandler, chatApi, chatConfiguration, schedulerProvider, propertyLoaderService, agentLoaderService, sessionService, chatNetworkServiceCreator, chatAnalyticsManager));
    }

    /**
     * Common-base crashlytics, presenter, then glide, chat navigation and the session service.
     */
    @CanIgnoreReturnValue
    private AgentConsumerChannelFragment injectAgentConsumerChannelFragment(
        AgentConsumerChannelFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      AgentConsumerChannelFragment_MembersInjector.injectPresenter(instance, agentConsumerChannelPresenterProvider.get());
      AgentConsumerChannelFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      AgentConsumerChannelFragment_MembersInjector.injectChatNavigationManager(instance, chatNavigationManager.get());
      AgentConsumerChannelFragment_MembersInjector.injectSessionService(instance, sessionService.get());
      return instance;
    }

    @Override
    public void inject(AgentConsumerChannelFragment fragment) {
      injectAgentConsumerChannelFragment(fragment);
    }
  }

  /**
   * Null check, then a new subcomponent.
   */
  private final class SupportChannelFragmentSubcomponentFactory implements ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent create(SupportChannelFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SupportChannelFragmentSubcomponentImpl(new ChannelPresenterModule(), fragment);
    }
  }

  /**
   * One support channel presenter per subcomponent.
   */
  private final class SupportChannelFragmentSubcomponentImpl implements ChatFragmentBindings_ProvideSupportChannelFragment$SupportChannelFragmentSubcomponent {
    private Provider<SupportChannelMvpPresenter<SupportChannelView>> supportChannelPresenterProvider;

    private SupportChannelFragmentSubcomponentImpl(ChannelPresenterModule chatFragmentModule, SupportChannelFragment fragment) {
      initialize(chatFragmentModule, fragment);
    }

    private void initialize(ChannelPresenterModule chatFragmentModule, SupportChannelFragment fragment) {
      // Like the agent-consumer presenter, without the property loader and ScreenTracker.
      this.supportChannelPresenterProvider = DoubleCheck.provider(ChatFragmentModule_ProvideSupportChannelPresenterFactory.create(chatFragmentModule, errorHandler, chatApi, chatConfiguration, schedulerProvider, agentLoaderService, sessionService, chatNetworkServiceCreator));
    }

    /**
     * Common-base crashlytics, presenter, then glide, chat navigation and the session service.
     */
    @CanIgnoreReturnValue
    private SupportChannelFragment injectSupportChannelFragment(SupportChannelFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      SupportChannelFragment_MembersInjector.injectPresenter(instance, supportChannelPresenterProvider.get());
      SupportChannelFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      SupportChannelFragment_MembersInjector.injectChatNavigationManager(instance, chatNavigationManager.get());
      SupportChannelFragment_MembersInjector.injectSessionService(instance, sessionService.get());
      return instance;
    }

    @Override
    public void inject(SupportChannelFragment fragment) {
      injectSupportChannelFragment(fragment);
    }
  }

  /**
   * Null-checks the activity, then discards it; the returned subcomponent holds no state.
   */
  private final class PropertyDetailsActivitySubcomponentFactory implements ConsumerBindings.PropertyDetailsActivitySubcomponent.Factory {
    @Override
    public ConsumerBindings.PropertyDetailsActivitySubcomponent create(PropertyDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertyDetailsActivitySubcomponentImpl();
    }
  }

  /**
   * Holds no fields, so each inject builds what it needs on the spot.
   */
  private final class PropertyDetailsActivitySubcomponentImpl implements ConsumerBindings.PropertyDetailsActivitySubcomponent {
    /**
     * Uses the common-base activity injector. The presenter comes from consumerModule on each call
     * with no cache, so every injection gets a new presenter.
     */
    @Override
    public void inject(PropertyDetailsActivity instance) {
      ae.zalbenor.common.ui.base.BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      ae.zalbenor.common.ui.base.BaseActivity_MembersInjector.injectGeneralConfig(instance, generalConfigLibrary.get());
      ae.zalbenor.common.ui.base.BaseActivity_MembersInjector.injectNetworkUtils(instance, networkUtils.get());
      // Eight inputs, all read from cached consumer or main providers when this line runs.
      PropertyDetailsActivity_MembersInjector.injectPresenter(instance, consumerModule.providePropertyPresenter(errorHandler.get(), consumerPropertyRepository.get(), generalConfigLibrary.get(), consumerConfigurationRepository.get(), consumerCountryRepository.get(), intentUtils.get(), consumerAnalyticsManager.get(), consumerUserRepository.get()));
      PropertyDetailsActivity_MembersInjector.injectConfigurationRepository(instance, consumerConfigurationRepository.get());
      PropertyDetailsActivity_MembersInjector.injectNavigationManager(instance, navigationManager.get());
      PropertyDetailsActivity_MembersInjector.injectConsumerAnalyticsManager(instance, consumerAnalyticsManager.get());
      // The notification service is the same cached one the main-app activities receive.
      PropertyDetailsActivity_MembersInjector.injectNotificationService(instance, notificationService.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class ImageViewerActivitySubcomponentFactory implements ConsumerBindings.ImageViewerActivitySubcomponent.Factory {
    @Override
    public ConsumerBindings.ImageViewerActivitySubcomponent create(ImageViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ImageViewerActivitySubcomponentImpl();
    }
  }

  /**
   * Sets crashlytics through the activity's own injector and nothing else.
   */
  private final class ImageViewerActivitySubcomponentImpl implements ConsumerBindings.ImageViewerActivitySubcomponent {
    @Override
    public void inject(ImageViewerActivity instance) {
      ImageViewerActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class WebViewActivitySubcomponentFactory implements ConsumerBindings.WebViewActivitySubcomponent.Factory {
    @Override
    public ConsumerBindings.WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl();
    }
  }

  /**
   * Like the image viewer: crashlytics only.
   */
  private final class WebViewActivitySubcomponentImpl implements ConsumerBindings.WebViewActivitySubcomponent {
    @Override
    public void inject(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class ReferenceFragmentSubcomponentFactory implements ConsumerBindings.ReferenceFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.ReferenceFragmentSubcomponent create(ReferenceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReferenceFragmentSubcomponentImpl();
    }
  }

  /**
   * Consumer fragments use the imported common-base fragment injector, like the chat fragments.
   */
  private final class ReferenceFragmentSubcomponentImpl implements ConsumerBindings.ReferenceFragmentSubcomponent {
    @Override
    public void inject(ReferenceFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // A new reference presenter per inject, made from the error handler alone.
      ReferenceFragment_MembersInjector.injectPresenter(instance, consumerModule.provideReferencePresenter(errorHandler.get()));
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class PriceFragmentSubcomponentFactory implements ConsumerBindings.PriceFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.PriceFragmentSubcomponent create(PriceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PriceFragmentSubcomponentImpl();
    }
  }

  /**
   * Presenter built fresh per inject.
   */
  private final class PriceFragmentSubcomponentImpl implements ConsumerBindings.PriceFragmentSubcomponent {
    @Override
    public void inject(PriceFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // crashlyticsUtils goes to both the base member and the presenter; it is one cached
      // instance.
      PriceFragment_MembersInjector.injectPresenter(instance, consumerModule.providePricePresenter(errorHandler.get(), consumerAnalyticsManager.get(), crashlyticsUtils.get()));
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class DescriptionFragmentSubcomponentFactory implements ConsumerBindings.DescriptionFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.DescriptionFragmentSubcomponent create(DescriptionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DescriptionFragmentSubcomponentImpl();
    }
  }

  /**
   * Presenter built fresh per inject.
   */
  private final class DescriptionFragmentSubcomponentImpl implements ConsumerBindings.DescriptionFragmentSubcomponent {
    @Override
    public void inject(DescriptionFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // Same three inputs as the price presenter.
      DescriptionFragment_MembersInjector.injectPresenter(instance, consumerModule.provideDescriptionPresenter(errorHandler.get(), consumerAnalyticsManager.get(), crashlyticsUtils.get()));
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class DetailsFragmentSubcomponentFactory implements ConsumerBindings.DetailsFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.DetailsFragmentSubcomponent create(DetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailsFragmentSubcomponentImpl();
    }
  }

  /**
   * Presenter fresh per inject; navigation comes from the cached consumer navigationManager.
   */
  private final class DetailsFragmentSubcomponentImpl implements ConsumerBindings.DetailsFragmentSubcomponent {
    @Override
    public void inject(DetailsFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // Takes AppConfig and the consumer user repository besides the error handler and analytics.
      DetailsFragment_MembersInjector.injectPresenter(instance, consumerModule.provideDetailsPresenter(errorHandler.get(), generalConfigLibrary.get(), consumerAnalyticsManager.get(), consumerUserRepository.get()));
      DetailsFragment_MembersInjector.injectNavigationManager(instance, navigationManager.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class AmenitiesFragmentSubcomponentFactory implements ConsumerBindings.AmenitiesFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.AmenitiesFragmentSubcomponent create(AmenitiesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AmenitiesFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject, plus the shared glide helper.
   */
  private final class AmenitiesFragmentSubcomponentImpl implements ConsumerBindings.AmenitiesFragmentSubcomponent {
    @Override
    public void inject(AmenitiesFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      AmenitiesFragment_MembersInjector.injectPresenter(instance, consumerModule.provideAmenitiesPresenter(errorHandler.get()));
      AmenitiesFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class AgentFragmentSubcomponentFactory implements ConsumerBindings.AgentFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.AgentFragmentSubcomponent create(AgentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AgentFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject, plus consumer navigation.
   */
  private final class AgentFragmentSubcomponentImpl implements ConsumerBindings.AgentFragmentSubcomponent {
    @Override
    public void inject(AgentFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // Five inputs, including the consumer property and configuration repositories.
      AgentFragment_MembersInjector.injectPresenter(instance, consumerModule.provideAgentPresenter(errorHandler.get(), consumerAnalyticsManager.get(), consumerPropertyRepository.get(), consumerConfigurationRepository.get(), crashlyticsUtils.get()));
      AgentFragment_MembersInjector.injectNavigationManager(instance, navigationManager.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class BuildingReviewsFragmentSubcomponentFactory implements ConsumerBindings.BuildingReviewsFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.BuildingReviewsFragmentSubcomponent create(BuildingReviewsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BuildingReviewsFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject, plus consumer navigation.
   */
  private final class BuildingReviewsFragmentSubcomponentImpl implements ConsumerBindings.BuildingReviewsFragmentSubcomponent {
    @Override
    public void inject(BuildingReviewsFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // The only reader of consumerLocationRepository.
      BuildingReviewsFragment_MembersInjector.injectPresenter(instance, consumerModule.provideBuildingReviewsPresenter(errorHandler.get(), consumerLocationRepository.get(), consumerAnalyticsManager.get(), crashlyticsUtils.get(), generalConfigLibrary.get(), consumerUserRepository.get()));
      BuildingReviewsFragment_MembersInjector.injectNavigationManager(instance, navigationManager.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class PriceTrendsFragmentSubcomponentFactory implements ConsumerBindings.PriceTrendsFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.PriceTrendsFragmentSubcomponent create(PriceTrendsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PriceTrendsFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject.
   */
  private final class PriceTrendsFragmentSubcomponentImpl implements ConsumerBindings.PriceTrendsFragmentSubcomponent {
    @Override
    public void inject(PriceTrendsFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      PriceTrendsFragment_MembersInjector.injectPresenter(instance, consumerModule.providePriceTrendsPresenter(errorHandler.get(), consumerAnalyticsManager.get(), consumerPropertyRepository.get(), consumerConfigurationRepository.get(), crashlyticsUtils.get()));
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class MortgageFinderFragmentSubcomponentFactory implements ConsumerBindings.MortgageFinderFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.MortgageFinderFragmentSubcomponent create(MortgageFinderFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MortgageFinderFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject.
   */
  private final class MortgageFinderFragmentSubcomponentImpl implements ConsumerBindings.MortgageFinderFragmentSubcomponent {
    @Override
    public void inject(MortgageFinderFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // Takes preferencesLibrary, not appPreferences, and networkConfig directly.
      MortgageFinderFragment_MembersInjector.injectPresenter(instance, consumerModule.provideMortgageFinderPresenter(errorHandler.get(), preferencesLibrary.get(), consumerUserRepository.get(), networkConfig.get(), generalConfigLibrary.get(), consumerAnalyticsManager.get()));
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class VirtualTourFragmentSubcomponentFactory implements ConsumerBindings.VirtualTourFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.VirtualTourFragmentSubcomponent create(VirtualTourFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VirtualTourFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject, plus glide.
   */
  private final class VirtualTourFragmentSubcomponentImpl implements ConsumerBindings.VirtualTourFragmentSubcomponent {
    @Override
    public void inject(VirtualTourFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      VirtualTourFragment_MembersInjector.injectPresenter(instance, consumerModule.provideVirtualTourPresenter(errorHandler.get(), consumerAnalyticsManager.get(), consumerPropertyRepository.get(), consumerUserRepository.get(), crashlyticsUtils.get()));
      VirtualTourFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
    }
  }

  /**
   * The key type is the fully named ae.zalbenor.property.ui.leads.LeadsFragment, which keeps it
   * apart from the imported ui.leads.LeadsFragment.
   */
  private final class PropertyLeadsFragmentSubcomponentFactory implements ConsumerBindings.PropertyLeadsFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.PropertyLeadsFragmentSubcomponent create(ae.zalbenor.property.ui.leads.LeadsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PropertyLeadsFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject.
   */
  private final class PropertyLeadsFragmentSubcomponentImpl implements ConsumerBindings.PropertyLeadsFragmentSubcomponent {
    @Override
    public void inject(ae.zalbenor.property.ui.leads.LeadsFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // The only reader of propertyChatRepository; it also takes intentUtils and the consumer
      // country repository.
      ae.zalbenor.property.ui.leads.LeadsFragment_MembersInjector.injectPresenter(instance, consumerModule.provideLeadsPresenter(errorHandler.get(), propertyChatRepository.get(), consumerCountryRepository.get(), consumerAnalyticsManager.get(), crashlyticsUtils.get(), intentUtils.get(), consumerUserRepository.get()));
      // Receives chatNavigationManager, the same ChatLauncher the chat fragments use.
      ae.zalbenor.property.ui.leads.LeadsFragment_MembersInjector.injectChatNavigationManager(instance, chatNavigationManager.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class PropertiesListFragmentSubcomponentFactory implements ConsumerBindings.PropertiesListFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.PropertiesListFragmentSubcomponent create(PropertiesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PropertiesListFragmentSubcomponentImpl();
    }
  }

  /**
   * Fresh presenter per inject.
   */
  private final class PropertiesListFragmentSubcomponentImpl implements ConsumerBindings.PropertiesListFragmentSubcomponent {
    @Override
    public void inject(PropertiesListFragment instance) {
      BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtils.get());
      // The only reader of consumerSearchRepository.
      PropertiesListFragment_MembersInjector.injectPresenter(instance, consumerModule.providePropertiesListPresenter(errorHandler.get(), consumerAnalyticsManager.get(), consumerSearchRepository.get(), consumerPropertyRepository.get(), consumerUserRepository.get()));
      PropertiesListFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
      PropertiesListFragment_MembersInjector.injectNavigationManager(instance, navigationManager.get());
      PropertiesListFragment_MembersInjector.injectConfigurationRepository(instance, consumerConfigurationRepository.get());
      // Receives the same cached consumerPropertyRepository that the presenter was given two lines
      // above.
      PropertiesListFragment_MembersInjector.injectProperRepository(instance, consumerPropertyRepository.get());
    }
  }

  /**
   * Null check, then an empty subcomponent.
   */
  private final class SendEmailDialogFragmentSubcomponentFactory implements ConsumerBindings.SendEmailDialogFragmentSubcomponent.Factory {
    @Override
    public ConsumerBindings.SendEmailDialogFragmentSubcomponent create(SendEmailDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SendEmailDialogFragmentSubcomponentImpl();
    }
  }

  /**
   * Sets three members and, unlike the other consumer fragments, calls no base-class injector.
   */
  private final class SendEmailDialogFragmentSubcomponentImpl implements ConsumerBindings.SendEmailDialogFragmentSubcomponent {
    @Override
    public void inject(SendEmailDialogFragment instance) {
      // The send-mail presenter is the one consumer presenter without an error handler; it is made
      // fresh per inject.
      SendEmailDialogFragment_MembersInjector.injectPresenter(instance, consumerModule.providePropertySendMailPresenter(consumerPropertyRepository.get(), consumerUserRepository.get(), consumerAnalyticsManager.get()));
      // Receives preferencesLibrary, the Preferences type, not appPreferences.
      SendEmailDialogFragment_MembersInjector.injectPreferences(instance, preferencesLibrary.get());
      SendEmailDialogFragment_MembersInjector.injectGlideUtils(instance, glideUtils.get());
    }
  }
}
