/*
 * Supplies a PropertyRepository to Dagger from nine dependencies: preferences, core, download and
 * upload service creators, a FileManager, Gson, a BrokerLoginRepository, AppConfig and a Context.
 * get() pulls one value from each provider and passes them, in a fixed order, through the static
 * providePropertyRepository into RepositoryModule.providePropertyRepository. The result is
 * null-checked before it is returned. Because every parameter has a distinct type, a slip in
 * argument order across the constructor, create and the module call fails to compile rather than
 * silently swapping dependencies.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.network.CoreServiceProvider;
import ae.zalbenor.network.DownloadServiceProvider;
import ae.zalbenor.network.UploadServiceProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.BrokerLoginRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.utils.FileManager;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePropertyRepositoryFactory implements Factory<PropertyRepository> {
    /**
     * Module whose providePropertyRepository performs the actual construction on each get().
     */
    private final RepositoryModule module;

    private final Provider<SharedPrefsStore> appPrefsProvider;

    private final Provider<CoreServiceProvider> networkServiceCreatorProvider;

    private final Provider<DownloadServiceProvider> downloadNetworkServiceCreatorProvider;

    private final Provider<UploadServiceProvider> uploadNetworkServiceCreatorProvider;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * The repository receives a BrokerLoginRepository as a dependency, resolved through its own
     * provider on every get().
     */
    private final Provider<BrokerLoginRepository> loginRepositoryProvider;

    private final Provider<AppConfig> generalConfigProvider;

    private final Provider<Context> contextProvider;

    /**
     * Stores all ten references without calling any provider. Note the order differs from the
     * login factory: prefs come first, then the core service creator.
     */
    public RepositoryModule_ProvidePropertyRepositoryFactory(RepositoryModule module,
                                                             Provider<SharedPrefsStore> appPrefsProvider,
                                                             Provider<CoreServiceProvider> networkServiceCreatorProvider,
                                                             Provider<DownloadServiceProvider> downloadNetworkServiceCreatorProvider, Provider<UploadServiceProvider> uploadNetworkServiceCreatorProvider,
                                                             Provider<FileManager> fileManagerProvider, Provider<Gson> gsonProvider,
                                                             Provider<BrokerLoginRepository> loginRepositoryProvider,
                                                             Provider<AppConfig> generalConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.appPrefsProvider = appPrefsProvider;
        this.networkServiceCreatorProvider = networkServiceCreatorProvider;
        this.downloadNetworkServiceCreatorProvider = downloadNetworkServiceCreatorProvider;
        this.uploadNetworkServiceCreatorProvider = uploadNetworkServiceCreatorProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.gsonProvider = gsonProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory that builds an instance with the same argument order as the constructor.
     */
    public static RepositoryModule_ProvidePropertyRepositoryFactory create(RepositoryModule module,
                                                                           Provider<SharedPrefsStore> appPrefsProvider,
                                                                           Provider<CoreServiceProvider> networkServiceCreatorProvider,
                                                                           Provider<DownloadServiceProvider> downloadNetworkServiceCreatorProvider, Provider<UploadServiceProvider> uploadNetworkServiceCreatorProvider,
                                                                           Provider<FileManager> fileManagerProvider, Provider<Gson> gsonProvider,
                                                                           Provider<BrokerLoginRepository> loginRepositoryProvider,
                                                                           Provider<AppConfig> generalConfigProvider, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvidePropertyRepositoryFactory(module,
                appPrefsProvider, networkServiceCreatorProvider,
                downloadNetworkServiceCreatorProvider, uploadNetworkServiceCreatorProvider,
                fileManagerProvider, gsonProvider, loginRepositoryProvider,
                generalConfigProvider, contextProvider);
    }

    public static PropertyRepository providePropertyRepository(RepositoryModule module, SharedPrefsStore appPrefs, CoreServiceProvider networkServiceCreator, DownloadServiceProvider downloadNetworkServiceCreator, UploadServiceProvider uploadNetworkServiceCreator, FileManager fileManager, Gson gson,
                                                               BrokerLoginRepository loginRepository, AppConfig generalConfig, Context context) {
        return Preconditions.checkNotNull(module.providePropertyRepository(appPrefs, networkServiceCreator, downloadNetworkServiceCreator, uploadNetworkServiceCreator, fileManager, gson, loginRepository, generalConfig, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PropertyRepository get() {
        // The providers are resolved left to right, so prefs are fetched first and Context last.
        // An exception from any provider stops the remaining calls, and the module is not invoked.
        return providePropertyRepository(module, appPrefsProvider.get(), networkServiceCreatorProvider.get(), downloadNetworkServiceCreatorProvider.get(),
                uploadNetworkServiceCreatorProvider.get(), fileManagerProvider.get(), gsonProvider.get(), loginRepositoryProvider.get(),
                generalConfigProvider.get(), contextProvider.get());
    }
}
