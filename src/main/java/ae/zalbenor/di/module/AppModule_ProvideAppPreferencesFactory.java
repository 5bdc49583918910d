/*
 * Produces the graph's SharedPrefsStore by calling AppModule.provideNetworkClient with a Context,
 * a Gson instance and a CrashlyticsUtils. On each get the three providers are resolved in the
 * order context, gson, crashlyticsUtils. The values go to the static provideAppPreferences, which
 * returns the module's object after a non-null check. The static method can also be called
 * directly when the arguments are already available, which skips the providers.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<SharedPrefsStore> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

    public AppModule_ProvideAppPreferencesFactory(AppModule module,
            Provider<Context> contextProvider, Provider<Gson> gsonProvider,
            Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    }

    @Override
    public SharedPrefsStore get() {
        return provideAppPreferences(module, contextProvider.get(), gsonProvider.get(), crashlyticsUtilsProvider.get());
    }

    public static AppModule_ProvideAppPreferencesFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider) {
        return new AppModule_ProvideAppPreferencesFactory(module, contextProvider, gsonProvider, crashlyticsUtilsProvider);
    }

    public static SharedPrefsStore provideAppPreferences(AppModule instance, Context context, Gson gson, CrashlyticsUtils crashlyticsUtils) {
        // The module receives all three values unchanged. A null return fails here rather than
        // later, when the store is used.
        return Preconditions.checkNotNull(instance.provideNetworkClient(context,gson, crashlyticsUtils), "Cannot return null from a non-@Nullable @Provides method");
    }
}
