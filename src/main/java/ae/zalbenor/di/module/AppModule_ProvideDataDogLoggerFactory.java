/*
 * Supplies the Datadog Logger, which AppModule.provideDataDogHandler builds from a
 * ConfigurationRepository2. The repository is taken from a provider on every get call, so the
 * logger is built from whatever repository the graph returns at that moment. This Logger type is
 * also the first dependency of the DataDogLogger wrapper factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.data.repositories.ConfigurationRepository2;

import com.datadog.android.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataDogLoggerFactory implements Factory<Logger> {
    private final AppModule module;
    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    public AppModule_ProvideDataDogLoggerFactory(AppModule module,
            Provider<ConfigurationRepository2> configurationRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public Logger get() {
        return provideDataDogLogger(module, configurationRepositoryProvider.get());
    }

    public static AppModule_ProvideDataDogLoggerFactory create(AppModule module,
            Provider<ConfigurationRepository2> configurationRepositoryProvider) {
        return new AppModule_ProvideDataDogLoggerFactory(module, configurationRepositoryProvider);
    }

    public static Logger provideDataDogLogger(AppModule instance, ConfigurationRepository2 configurationRepository) {
        // Rejects a null logger with a NullPointerException instead of passing it on to consumers.
        return Preconditions.checkNotNull(instance.provideDataDogHandler(configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
