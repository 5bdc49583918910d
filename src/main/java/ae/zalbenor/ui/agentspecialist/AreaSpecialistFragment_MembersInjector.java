/*
 * Fills the fragment's injected fields from three providers: the crashlytics utility through the
 * base-class helper, and the presenter and configuration repository by direct assignment. Each
 * injectMembers call asks every provider for a value, so whether instances are shared depends only
 * on the providers. The static inject methods write package-visible fields and so rely on sharing
 * the fragment's package.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.ui.base.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaSpecialistFragment_MembersInjector implements MembersInjector<AreaSpecialistFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AreaMvpPresenter<AreaSpecialistMvpView>> presenterProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public AreaSpecialistFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AreaMvpPresenter<AreaSpecialistMvpView>> presenterProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<AreaSpecialistFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AreaMvpPresenter<AreaSpecialistMvpView>> presenterProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new AreaSpecialistFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, configurationRepositoryProvider);
  }

  @Override
  public void injectMembers(AreaSpecialistFragment instance) {
    // The base-class field is filled first, then the two fields declared on the fragment itself.
    BaseBottomSheetFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  /**
   * Assigns the package-private field directly; no accessor is involved.
   */
  public static void injectPresenter(AreaSpecialistFragment instance,
      AreaMvpPresenter<AreaSpecialistMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigurationRepository(AreaSpecialistFragment instance,
      ConfigurationRepository2 configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
