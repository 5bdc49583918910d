/*
 * Provides an AssetReader for the graph by calling AppModule.provideConnectivityHelper with the
 * Context from its provider. Each get call resolves the Context again and asks the module again,
 * since the factory keeps no instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.AssetReader;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetsUtilsFactory implements Factory<AssetReader> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideAssetsUtilsFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AssetReader get() {
        return provideAssetsUtils(module, contextProvider.get());
    }

    public static AppModule_ProvideAssetsUtilsFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideAssetsUtilsFactory(module, contextProvider);
    }

    public static AssetReader provideAssetsUtils(AppModule instance, Context context) {
        // The Context is the only input. A null module result stops here with a
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideConnectivityHelper(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
