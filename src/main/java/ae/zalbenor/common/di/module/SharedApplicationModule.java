/*
 * Supplies single app-wide instances of remote config, preferences, an error handler and a remote
 * config manager to the Dagger graph. The remote config gets its fetch interval and AppConfig
 * defaults before it is handed out. The manager's provider takes that same remote config together
 * with the Preferences binding, so both of those must be resolvable before a RemoteConfigManager
 * can be built.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.common.di.annotation.ApplicationContext;
import ae.zalbenor.common.manager.RemoteConfigManager;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.library.common.prefs.Preferences;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * This module for application level dependencies and configs.
 */
@Module
public final class SharedApplicationModule {

    /**
     * Provides FirebaseRemoteConfig class
     *
     * @return FirebaseRemoteConfig
     */
    @Provides
    @Singleton
    @NotNull
    public final FirebaseRemoteConfig firebaseRemoteConfig(@NotNull AppConfig generalConfig) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // 4200 seconds is 70 minutes, the shortest gap allowed between two fetches of remote
        // values. Both setters return tasks, so this method returns before the settings and
        // defaults are surely applied.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(4200L).build());
        // Defaults from AppConfig are the values read until a fetch brings newer ones.
        remoteConfig.setDefaultsAsync(generalConfig.getParams());
        return remoteConfig;
    }

    /**
     * Providing application preference
     *
     * @param context context
     * @return Preferences
     */
    @Provides
    @Singleton
    @NotNull
    public final Preferences appPreferences(@ApplicationContext @NotNull Context context,
                                            @NotNull CrashlyticsUtils crashlyticsUtils,
                                            @NotNull AppConfig generalConfig) {
        return new Preferences(context, crashlyticsUtils, generalConfig.getAppId());
    }

    /**
     * Error handler
     *
     * @param context context
     * @return ErrorHandler
     */
    @Provides
    @Singleton
    @NotNull
    public final ErrorHandler errorHandler(@ApplicationContext @NotNull Context context) {
        // Only the context qualified with @ApplicationContext is passed in.
        return new ErrorHandler(context);
    }

    /**
     * Remote config manager handle remote configs
     *
     * @param firebaseRemoteConfig remote config
     * @param generalConfig        general config
     * @param preferences          preferences
     * @return RemoteConfigManager
     */
    @Provides
    @Singleton
    @NotNull
    public final RemoteConfigManager remoteConfigManager(@NotNull FirebaseRemoteConfig firebaseRemoteConfig,
                                                         @NotNull AppConfig generalConfig,
                                                         @NotNull Preferences preferences) {
        // Reuses the FirebaseRemoteConfig and Preferences singletons from this module, so the
        // manager shares those instances with other users.
        return new RemoteConfigManager(firebaseRemoteConfig, generalConfig, preferences);
    }

}
