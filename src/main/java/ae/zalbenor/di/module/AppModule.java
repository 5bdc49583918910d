/*
 * Declares Dagger bindings for application-wide services: preference stores, helpers, the Datadog
 * logger, Firebase Remote Config and Dynamic Links, Gson and the media player. Dagger fills each
 * provider's parameters from other bindings. The ZalbeNorApplication instance feeds the
 * Application and @ApplicationContext Context bindings, which in turn feed many other providers,
 * and AppConfig comes from provideAppSettings. Providers marked @Singleton run once per component
 * and their result is reused, while provideApplication, provideApplicationContext and
 * provideResources are unscoped and run on every injection. The Datadog Logger built here is
 * itself a parameter of the DataDogLogger provider.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.app.AppSettings;
import ae.zalbenor.app.ZalbeNorApplication;
import ae.zalbenor.common.di.annotation.ApplicationContext;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.library.common.prefs.Preferences;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.NotificationRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.data.repositories.UserRepository2;
import ae.zalbenor.network.client.GsonFactory;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.utils.AssetReader;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.FileManager;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Builds the single Preferences with the app id read from AppConfig, so requesting it first
     * creates the AppConfig binding from provideAppSettings.
     */
    @Provides
    @Singleton
    public Preferences provideSessionStore(@ApplicationContext Context context,
                                           CrashlyticsUtils crashlyticsUtils,
                                           AppConfig appConfig) {
        return new Preferences(context, crashlyticsUtils, appConfig.getAppId());
    }

    /**
     * Returns a SharedPrefsStore built on the Gson singleton from provideGson; the chat bindings
     * in ChatModule receive this same instance.
     */
    @Provides
    @Singleton
    public SharedPrefsStore provideNetworkClient(@ApplicationContext Context context,
                                                 Gson gson, CrashlyticsUtils crashlyticsUtils) {
        return new SharedPrefsStore(context, gson, crashlyticsUtils);
    }

    /**
     * Returns a BottomNavigationProvider built from AppConfig and three repositories that Dagger
     * resolves from other bindings in the component.
     */
    @Provides
    @Singleton
    public BottomNavigationProvider provideSyncManager(AppConfig appConfig,
                                                       CountryRepository2 countryRepository,
                                                       BrokerRepository brokerRepository,
                                                       ConfigurationRepository2 configurationRepository) {
        return new BottomNavigationProvider(appConfig, countryRepository, brokerRepository,
                configurationRepository);
    }

    /**
     * Wraps the Datadog Logger from provideDataDogHandler together with nine repositories, so the
     * first request for DataDogLogger creates that logger and every listed repository beforehand.
     */
    @Provides
    @Singleton
    public DataDogLogger provideDataDogLogger(com.datadog.android.log.Logger logHandler,
                                              CountryRepository2 countryRepository,
                                              BrokerRepository brokerRepository,
                                              ChatRepository chatRepository,
                                              ConfigurationRepository2 configurationRepository,
                                              NotificationRepository notificationRepository,
                                              SearchLocationRepository searchLocationRepository,
                                              UserRepository2 userRepository,
                                              PropertyRepository propertyRepository,
                                              BrokerLoginRepository brokerLoginRepository) {
        return new DataDogLogger(logHandler, countryRepository, brokerRepository,
                chatRepository, configurationRepository, notificationRepository,
                searchLocationRepository, userRepository, propertyRepository, brokerLoginRepository);
    }

    @Provides
    @Singleton
    public AssetReader provideConnectivityHelper(@ApplicationContext Context context) {
        return new AssetReader(context);
    }

    @Provides
    @Singleton
    public DeviceManager provideLocaleHelper(@ApplicationContext Context context,
                                             CrashlyticsUtils crashlyticsUtils) {
        return new DeviceManager(context, crashlyticsUtils);
    }

    /**
     * FileManager has no dependencies, so it is created with its no-argument constructor and then
     * cached as a singleton.
     */
    @Provides
    @Singleton
    public FileManager provideSystemHelper() {
        return new FileManager();
    }

    /**
     * Unscoped, but it hands back the application object it receives, so every Application
     * injection sees that one instance.
     */
    @Provides
    public Application provideApplication(ZalbeNorApplication app) {
        return app;
    }

    @Provides
    @Singleton
    public com.datadog.android.log.Logger provideDataDogHandler(ConfigurationRepository2 configurationRepository) {
        // Options are set on the builder before builder.build() creates the logger. The tags below are
        // added afterwards and are attached once, when this singleton is first requested.
        com.datadog.android.log.Logger.Builder builder = new com.datadog.android.log.Logger.Builder();
        builder.setNetworkInfoEnabled(true);
        builder.setServiceName("leadtracker-android-app");
        builder.setLogcatLogsEnabled(true);
        builder.setDatadogLogsEnabled(true);
        builder.setLoggerName("<Android Logger>");
        com.datadog.android.log.Logger logger = builder.build();
        logger.addAttribute("platform", "android");
        // The advertising id is read once, when the logger is first built, and later changes to it
        // do not reach this attribute.
        logger.addAttribute("idfa", configurationRepository.getAdvertisingId());
        logger.addAttribute("build_type", "release");
        logger.addAttribute("build_version", "5.12.0");
        logger.addAttribute("package_id", "ae.zalbenor.manager");
        // SDK_INT is the device's API level, an int, so this attribute is attached as a number
        // rather than a string.
        logger.addAttribute("os_version", Build.VERSION.SDK_INT);
        return logger;
    }

    @Provides
    @Singleton
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(AppConfig appConfig) {
        // getInstance returns the shared instance for the default Firebase app, so settings and
        // defaults applied here affect every user of Remote Config in the process.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // 4200 seconds is 70 minutes, and fetches made within that window are answered from cached
        // values instead of the network.
        settings.setMinimumFetchIntervalInSeconds(4200L);
        // Both setters return Tasks that are not awaited; the settings are submitted before the
        // defaults, and the instance is returned at once.
        remoteConfig.setConfigSettingsAsync(settings.build());
        remoteConfig.setDefaultsAsync(appConfig.getParams());
        return remoteConfig;
    }

    @Provides
    @Singleton
    public ErrorHandler provideStore(@ApplicationContext Context context) {
        return new ErrorHandler(context);
    }

    @ApplicationContext
    @Provides
    public Context provideApplicationContext(ZalbeNorApplication app) {
        return app;
    }

    @Provides
    @Singleton
    public com.google.firebase.dynamiclinks.FirebaseDynamicLinks provideDynamicLinks() {
        return com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance();
    }

    /**
     * The concrete AppSettings is exposed only as AppConfig, which is the type that every consumer
     * in these modules requests.
     */
    @Provides
    @Singleton
    public AppConfig provideAppSettings(@ApplicationContext Context context) {
        return new AppSettings(context);
    }

    /**
     * Delegates to GsonFactory and caches the result, so SharedPrefsStore and any other consumer
     * share one Gson configuration.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        return GsonFactory.getGson();
    }

    @Provides
    @Singleton
    public PlayerController provideMediaPlayer(@ApplicationContext Context context) {
        return new PlayerController(context);
    }

    /**
     * Unscoped, so each injection calls getResources() on the application context; ChatModule's
     * PropertyApi provider receives Resources through this binding.
     */
    @Provides
    public Resources provideResources(@ApplicationContext Context context) {
        return context.getResources();
    }

}
