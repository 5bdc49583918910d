/*
 * Fills ProfileFragment's injected fields from Dagger providers. Each injectMembers call asks
 * every provider once; whether that yields a new or shared instance depends on the binding's
 * scope. The CrashlyticsUtils field belongs to BaseFragment and is set through that class's
 * injector. The static inject methods assign the package-private fields directly, so they work
 * without reflection.
 */
package ae.zalbenor.ui.profile;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Provides the value for the BaseFragment field, not a ProfileFragment field.
   */
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  public ProfileFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.appConfigProvider = appConfigProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  /**
   * Static factory matching the constructor, taking the same five providers in the same order.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<GlideUtils> glideUtilsProvider) {
    return new ProfileFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, appConfigProvider, configurationRepositoryProvider, glideUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base class field is injected first, then this class's fields in declaration order.
    // Provider.get() is called at this point, not in the constructor.
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
  }

  /**
   * Direct field assignment; it requires the field to stay non-private and in this package.
   */
  public static void injectPresenter(ProfileFragment instance,
      ProfileMvpPresenter<ProfileMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppConfig(ProfileFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectConfigurationRepository(ProfileFragment instance,
      ConfigurationRepository2 configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectGlideUtils(ProfileFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }
}
