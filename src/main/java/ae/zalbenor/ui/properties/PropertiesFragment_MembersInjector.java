/*
 * Fills the @Inject fields of a PropertiesFragment from one javax.inject Provider per dependency.
 * injectMembers first sets the inherited crashlyticsUtils field through
 * BaseFragment_MembersInjector, then sets the six fields declared in PropertiesFragment, calling
 * get() on each provider at injection time. The static inject methods each assign one field. Those
 * fields have package access, so this class has to stay in the fragment's package. Injection must
 * finish before the fragment's view is created, since onCreateView uses the presenter.
 */
package ae.zalbenor.ui.properties;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;
import ae.zalbenor.utils.DataDogLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertiesFragment_MembersInjector implements MembersInjector<PropertiesFragment> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<PropertiesMvpPresenter<PropertiesView>> presenterProvider;

  private final Provider<SharedPrefsStore> preferencesProvider;

  private final Provider<BottomNavigationProvider> uiManagerProvider;

  private final Provider<GlideUtils> glideUtilsProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<DataDogLogger> dogLoggerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public PropertiesFragment_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PropertiesMvpPresenter<PropertiesView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<BottomNavigationProvider> uiManagerProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<DataDogLogger> dogLoggerProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.glideUtilsProvider = glideUtilsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.dogLoggerProvider = dogLoggerProvider;
  }

  /**
   * Static factory that passes the same seven providers to the constructor.
   */
  public static MembersInjector<PropertiesFragment> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<PropertiesMvpPresenter<PropertiesView>> presenterProvider,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<BottomNavigationProvider> uiManagerProvider,
      Provider<GlideUtils> glideUtilsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<DataDogLogger> dogLoggerProvider) {
    return new PropertiesFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, preferencesProvider, uiManagerProvider, glideUtilsProvider, configurationRepositoryProvider, dogLoggerProvider);
  }

  public static void injectConfigurationRepository(PropertiesFragment instance,
      ConfigurationRepository2 configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectDogLogger(PropertiesFragment instance, DataDogLogger dogLogger) {
    instance.dogLogger = dogLogger;
  }

  public static void injectGlideUtils(PropertiesFragment instance, GlideUtils glideUtils) {
    instance.glideUtils = glideUtils;
  }

  public static void injectPreferences(PropertiesFragment instance, SharedPrefsStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(PropertiesFragment instance,
      PropertiesMvpPresenter<PropertiesView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiManager(PropertiesFragment instance,
      BottomNavigationProvider uiManager) {
    instance.uiManager = uiManager;
  }

  /**
   * Each call resolves every provider again. Whether get() returns a shared or a new instance is
   * decided by the binding, not here.
   */
  @Override
  public void injectMembers(PropertiesFragment instance) {
    BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUiManager(instance, uiManagerProvider.get());
    injectGlideUtils(instance, glideUtilsProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectDogLogger(instance, dogLoggerProvider.get());
  }
}
