package ae.zalbenor.di.module;

import ae.zalbenor.app.AppSettings;
import ae.zalbenor.app.ZalbeNorApplication;
import ae.zalbenor.common.di.annotation.ApplicationContext;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.base.support.ErrorHandler;
import ae.zalbenor.base.support.prefs.Preferences;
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

    @Provides
    @Singleton
    public Preferences provideSessionStore(@ApplicationContext Context context,
                                           CrashlyticsUtils crashlyticsUtils,
                                           AppConfig appConfig) {
        // The store is keyed by AppConfig's app id, so AppConfig is resolved first. The id read at
        // that moment stays fixed for this singleton's life.
        return new Preferences(context, crashlyticsUtils, appConfig.getAppId());
    }

    @Provides
    @Singleton
    public SharedPrefsStore provideNetworkClient(@ApplicationContext Context context,
                                                 Gson gson, CrashlyticsUtils crashlyticsUtils) {
        return new SharedPrefsStore(context, gson, crashlyticsUtils);
    }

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
     * This logger needs ten bindings and is created only after all of them. None of those
     * repositories can depend on DataDogLogger without forming a cycle, which Dagger rejects.
     */
    @Provides
    @Singleton
    public DataDogLogger provideDataDogLogger(com.datadog.android.log.a logHandler,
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

    @Provides
    @Singleton
    public FileManager provideSystemHelper() {
        return new FileManager();
    }

    @Provides
    public Application provideApplication(ZalbeNorApplication app) {
        return app;
    }

    @Provides
    @Singleton
    public com.datadog.android.log.a provideDataDogHandler(ConfigurationRepository2 configurationRepository) {
        // Options are set on the builder before builder.a() creates the logger. The tags below are
        // added afterwards and are attached once, when this singleton is first requested.
        com.datadog.android.log.a.a_2 builder = new com.datadog.android.log.a.a_2();
        builder.c(true);
        builder.b("leadtracker-android-app");
        builder.b(true);
        builder.a(true);
        builder.a("<Android Logger>");
        com.datadog.android.log.a logger = builder.a();
        logger.a("platform", "android");
        // The advertising id is read once here, so a value that changes later is not reflected in
        // the tag.
        logger.a("idfa", configurationRepository.getAdvertisingId());
        logger.a("build_type", "release");
        logger.a("build_version", "5.12.0");
        logger.a("package_id", "ae.zalbenor.manager");
        // This is reported as the numeric API level, not the release name.
        logger.a("os_version", Build.VERSION.SDK_INT);
        return logger;
    }

    @Provides
    @Singleton
    public com.google.firebase.remoteconfig.g_2 provideRemoteConfig(AppConfig appConfig) {
        com.google.firebase.remoteconfig.g_2 remoteConfig = com.google.firebase.remoteconfig.g_2.e();
        com.google.firebase.remoteconfig.h.b settings = new com.google.firebase.remoteconfig.h.b();
        settings.a(4200L);
        // The settings are applied before the parameters from AppConfig, and both run once, when
        // the singleton is first requested.
        remoteConfig.a(settings.a());
        remoteConfig.a(appConfig.getParams());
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
    public com.google.firebase.dynamiclinks.a provideDynamicLinks() {
        return com.google.firebase.dynamiclinks.a.a();
    }

    @Provides
    @Singleton
    public AppConfig provideAppSettings(@ApplicationContext Context context) {
        return new AppSettings(context);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // A single Gson instance is shared, so SharedPrefsStore reads and writes with the same
        // configuration.
        return GsonFactory.getGson();
    }

    @Provides
    @Singleton
    public PlayerController provideMediaPlayer(@ApplicationContext Context context) {
        return new PlayerController(context);
    }

    @Provides
    public Resources provideResources(@ApplicationContext Context context) {
        return context.getResources();
    }

}
