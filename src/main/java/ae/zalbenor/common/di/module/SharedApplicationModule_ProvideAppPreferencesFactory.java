/*
 * Builds Preferences on request by pulling a Context, CrashlyticsUtils and AppConfig from their
 * providers and handing them to SharedApplicationModule.appPreferences. The instance get() and the
 * static provideAppPreferences share one path, so code that already holds the three values can
 * skip the providers.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.prefs.Preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedApplicationModule_ProvideAppPreferencesFactory implements Factory<Preferences> {
  private final SharedApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AppConfig> generalConfigProvider;

  /**
   * Stores the module and providers as given. Nothing is resolved until get() runs.
   */
  public SharedApplicationModule_ProvideAppPreferencesFactory(
      SharedApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  public static SharedApplicationModule_ProvideAppPreferencesFactory create(
      SharedApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider) {
    return new SharedApplicationModule_ProvideAppPreferencesFactory(module, contextProvider, crashlyticsUtilsProvider, generalConfigProvider);
  }

  public static Preferences provideAppPreferences(SharedApplicationModule instance,
      Context context, CrashlyticsUtils crashlyticsUtils, AppConfig generalConfig) {
    // checkNotNull returns the value unchanged, or throws NullPointerException with this message
    // when the module method returns null.
    return Preconditions.checkNotNull(instance.appPreferences(context, crashlyticsUtils, generalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Preferences get() {
    // No result is cached here, so each get() asks all three providers again and the module builds
    // a new Preferences.
    return provideAppPreferences(module, contextProvider.get(), crashlyticsUtilsProvider.get(), generalConfigProvider.get());
  }
}
