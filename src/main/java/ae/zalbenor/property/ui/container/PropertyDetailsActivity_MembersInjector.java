/*
 * Fills the injectable fields of a PropertyDetailsActivity from eight javax.inject Providers that
 * are handed over at construction. Each injectMembers call asks every provider for a value once.
 * The three fields the activity inherits (crashlytics utils, general config and network utils) are
 * passed to BaseActivity_MembersInjector, and the five activity-level fields are written through
 * this class's own static inject methods. Whether two activities receive the same instance is
 * decided by each Provider, not here.
 */
package ae.zalbenor.property.ui.container;

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager;
import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.repository.api.ConfigurationRepository;
import ae.zalbenor.common.ui.base.BaseActivity_MembersInjector;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.di.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyDetailsActivity_MembersInjector implements MembersInjector<PropertyDetailsActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PropertyMvpPresenter<PropertyDetailsView>> presenterProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ConsumerAnalyticsManager> consumerAnalyticsManagerProvider;

  /**
   * Named notificationServiceProvider but typed ActivityObserver. It feeds the activity's
   * notificationService field.
   */
  private final Provider<ActivityObserver> notificationServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public PropertyDetailsActivity_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<PropertyMvpPresenter<PropertyDetailsView>> presenterProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ConsumerAnalyticsManager> consumerAnalyticsManagerProvider,
      Provider<ActivityObserver> notificationServiceProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.consumerAnalyticsManagerProvider = consumerAnalyticsManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. It returns the
   * injector typed only as Dagger's MembersInjector interface.
   */
  public static MembersInjector<PropertyDetailsActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<AppConfig> generalConfigProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<PropertyMvpPresenter<PropertyDetailsView>> presenterProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ConsumerAnalyticsManager> consumerAnalyticsManagerProvider,
      Provider<ActivityObserver> notificationServiceProvider) {
    return new PropertyDetailsActivity_MembersInjector(crashlyticsUtilsProvider, generalConfigProvider, networkUtilsProvider, presenterProvider, configurationRepositoryProvider, navigationManagerProvider, consumerAnalyticsManagerProvider, notificationServiceProvider);
  }

  /**
   * Providers are invoked in the order written: the base-class fields first, then presenter,
   * configuration repository, navigation manager, analytics manager and notification service. A
   * provider that throws stops injection midway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(PropertyDetailsActivity instance) {
    // Inherited fields are set through the base activity's injector so that the rule for writing
    // them lives in one place for every activity subclass.
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectGeneralConfig(instance, generalConfigProvider.get());
    BaseActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectConsumerAnalyticsManager(instance, consumerAnalyticsManagerProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's presenter field must not be private for this
   * same-package code to reach it. The same holds for the other static setters. Each setter can
   * also be called on its own, for example with a substitute presenter.
   */
  public static void injectPresenter(PropertyDetailsActivity instance,
      PropertyMvpPresenter<PropertyDetailsView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigurationRepository(PropertyDetailsActivity instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectNavigationManager(PropertyDetailsActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectConsumerAnalyticsManager(PropertyDetailsActivity instance,
      ConsumerAnalyticsManager consumerAnalyticsManager) {
    instance.consumerAnalyticsManager = consumerAnalyticsManager;
  }

  public static void injectNotificationService(PropertyDetailsActivity instance,
      ActivityObserver notificationService) {
    instance.notificationService = notificationService;
  }
}
