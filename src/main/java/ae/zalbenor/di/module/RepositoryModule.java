/*
 * Builds the data repositories as application-wide singletons on top of SharedPrefsStore and the
 * service providers from DataStoreModule. Dagger resolves the graph by type and creates each
 * dependency before its consumer: a first request for BrokerRepository builds, among others,
 * CountryRepository2 before the SessionProvider that needs it, and that before
 * CoreServiceProvider, BrokerLoginRepository and PropertyRepository. Dagger rejects dependency
 * cycles at compile time, so a new constructor argument pointing back up this chain, such as
 * CountryRepository2 needing CoreServiceProvider, would stop the graph from building.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.ApplicationContext;
import ae.zalbenor.common.manager.RemoteConfigManager;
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
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.library.common.prefs.Preferences;
import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.network.DownloadServiceProvider;
import ae.zalbenor.network.SearchServiceProvider;
import ae.zalbenor.network.UploadServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.FileManager;
import ae.zalbenor.utils.GsonWrapper;
import ae.zalbenor.utils.PhoneNumberFormatter;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    /**
     * Public and singleton: the one RemoteConfigManager returned here is also the instance passed
     * into ConfigurationRepository2 below.
     */
    @Provides
    @Singleton
    public RemoteConfigManager provideRemoteConfigManager(FirebaseRemoteConfig remoteConfig,
                                                          AppConfig appConfig,
                                                          Preferences preferences) {
        return new RemoteConfigManager(remoteConfig, appConfig, preferences);
    }

    /**
     * Broker data sits at the top of this graph, depending on the property, login and country
     * repositories plus the SessionProvider, so none of those may depend back on it.
     */
    @Singleton
    @Provides
    BrokerRepository provideBrokerRepository(Gson gson,
                                             SharedPrefsStore sharedPrefsStore,
                                             CoreServiceProvider coreServiceProvider,
                                             DeviceManager deviceManager,
                                             PhoneNumberFormatter phoneNumberFormatter,
                                             CountryRepository2 countryRepository,
                                             PropertyRepository propertyRepository,
                                             BrokerLoginRepository brokerLoginRepository,
                                             SessionProvider sessionProvider,
                                             AppConfig appConfig) {
        // The constructor takes SharedPrefsStore and CoreServiceProvider before Gson, unlike the
        // parameter order; Dagger fills parameters by type, so only this argument list has to
        // follow the constructor.
        return new BrokerRepository(sharedPrefsStore, coreServiceProvider,
                gson, deviceManager, phoneNumberFormatter,
                countryRepository, propertyRepository, brokerLoginRepository, sessionProvider, appConfig);
    }

    @Singleton
    @Provides
    PropertyRepository providePropertyRepository(SharedPrefsStore sharedPrefsStore,
                                                 CoreServiceProvider coreServiceProvider,
                                                 DownloadServiceProvider downloadServiceProvider,
                                                 UploadServiceProvider uploadServiceProvider,
                                                 FileManager fileManager,
                                                 Gson gson,
                                                 BrokerLoginRepository brokerLoginRepository,
                                                 AppConfig appConfig,
                                                 @ApplicationContext Context context) {
        // Here CoreServiceProvider leads and SharedPrefsStore comes fourth; this is the only
        // repository given the download and upload service providers.
        return new PropertyRepository(coreServiceProvider,
                downloadServiceProvider, uploadServiceProvider, sharedPrefsStore, fileManager, gson, brokerLoginRepository, appConfig, context);
    }

    /**
     * The method name has no effect on binding; this supplies ChatRepository, built from the Chat
     * client plus the configuration and country repositories.
     */
    @Singleton
    @Provides
    ChatRepository provideLeadsFilterStore(SharedPrefsStore sharedPrefsStore,
                                           Chat chat,
                                           ConfigurationRepository2 configurationRepository,
                                           CountryRepository2 countryRepository) {
        return new ChatRepository(sharedPrefsStore, chat, configurationRepository, countryRepository);
    }

    /**
     * Needs RemoteConfigManager, so the first configuration repository request also creates the
     * remote config manager; it receives both Gson and a GsonWrapper from the unscoped binding at
     * the end of this module.
     */
    @Singleton
    @Provides
    ConfigurationRepository2 provideDataRepository(SharedPrefsStore sharedPrefsStore,
                                                   CoreServiceProvider coreServiceProvider,
                                                   CountryRepository2 countryRepository,
                                                   GsonWrapper gsonWrapper,
                                                   ErrorHandler errorHandler,
                                                   Gson gson,
                                                   BrokerLoginRepository brokerLoginRepository,
                                                   @ApplicationContext Context context,
                                                   RemoteConfigManager remoteConfigManager) {
        return new ConfigurationRepository2(sharedPrefsStore, coreServiceProvider,
                countryRepository, gsonWrapper, errorHandler, gson, brokerLoginRepository, context, remoteConfigManager);
    }

    /**
     * Depends on SharedPrefsStore alone, which lets DataStoreModule build the SessionProvider from
     * it without touching any network provider.
     */
    @Singleton
    @Provides
    CountryRepository2 provideStore(SharedPrefsStore sharedPrefsStore) {
        return new CountryRepository2(sharedPrefsStore);
    }

    /**
     * Despite the method name, this binds BrokerLoginRepository, which five of the other
     * repositories here take, so it is created early in any request for them.
     */
    @Singleton
    @Provides
    BrokerLoginRepository provideSessionStore(CoreServiceProvider coreServiceProvider,
                                              SharedPrefsStore sharedPrefsStore,
                                              Gson gson,
                                              @ApplicationContext Context context) {
        return new BrokerLoginRepository(coreServiceProvider, sharedPrefsStore, gson, context);
    }

    @Singleton
    @Provides
    NotificationRepository provideProfileStore(SharedPrefsStore sharedPrefsStore,
                                               CoreServiceProvider coreServiceProvider,
                                               ConfigurationRepository2 configurationRepository,
                                               AppConfig appConfig,
                                               CrashlyticsUtils crashlyticsUtils,
                                               BrokerLoginRepository loginRepository) {
        // The constructor receives appConfig before configurationRepository, the reverse of the
        // parameter list.
        return new NotificationRepository(sharedPrefsStore,
                coreServiceProvider, appConfig, configurationRepository, crashlyticsUtils, loginRepository);
    }

    /**
     * The only repository here built on the SearchServiceProvider.
     */
    @Singleton
    @Provides
    SearchLocationRepository provideAlertStore(SharedPrefsStore sharedPrefsStore,
                                               SearchServiceProvider searchServiceProvider,
                                               BrokerLoginRepository loginRepository,
                                               AppConfig appConfig) {
        return new SearchLocationRepository(sharedPrefsStore, searchServiceProvider, loginRepository, appConfig);
    }

    /**
     * Needs only stored preferences, the core service provider and AppConfig, with no other
     * repository.
     */
    @Singleton
    @Provides
    UserRepository2 provideTrendStore(SharedPrefsStore sharedPrefsStore,
                                      CoreServiceProvider coreServiceProvider,
                                      AppConfig appConfig) {
        return new UserRepository2(sharedPrefsStore, coreServiceProvider, appConfig);
    }

    /**
     * Unscoped, so each injection site gets a new GsonWrapper around whatever Gson the graph
     * supplies; ConfigurationRepository2 therefore holds its own wrapper.
     */
    @Provides
    GsonWrapper provideSerializer(Gson gson) {
        return new GsonWrapper(gson);
    }
}
