/*
 * Supplies the Preferences object: get() resolves a Context, a CrashlyticsUtils and an AppConfig,
 * then passes them with the stored AppModule to provideZalbeNorPreferencesLibrary, which calls
 * AppModule.provideSessionStore and null-checks what it returns.
 */
package ae.zalbenor.di.module;

import android.content.Context;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideZalbeNorPreferencesLibraryFactory implements Factory<Preferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AppConfig> generalConfigProvider;

  public AppModule_ProvideZalbeNorPreferencesLibraryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public Preferences get() {
    // Arguments are resolved in the order Context, CrashlyticsUtils, AppConfig on each call; this
    // class caches no Preferences, so repeated get() calls repeat the module call.
    return provideZalbeNorPreferencesLibrary(module, contextProvider.get(), crashlyticsUtilsProvider.get(), generalConfigProvider.get());
  }

  public static AppModule_ProvideZalbeNorPreferencesLibraryFactory create(
      AppModule module, Provider<Context> contextProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider) {
    return new AppModule_ProvideZalbeNorPreferencesLibraryFactory(module, contextProvider, crashlyticsUtilsProvider, generalConfigProvider);
  }

  public static Preferences provideZalbeNorPreferencesLibrary(
      AppModule instance, Context context, CrashlyticsUtils crashlyticsUtils,
      AppConfig generalConfig) {
    // A null from provideSessionStore becomes a NullPointerException with this message instead of
    // a null Preferences reaching injection sites.
    return Preconditions.checkNotNull(instance.provideSessionStore(context, crashlyticsUtils, generalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
