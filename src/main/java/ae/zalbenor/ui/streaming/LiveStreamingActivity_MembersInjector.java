/*
 * Fills a LiveStreamingActivity's injected fields from five providers supplied at construction.
 * injectMembers first sets the two fields the activity inherits, through
 * BaseActivity_MembersInjector. It then sets the activity's own presenter, logger and
 * configuration repository, calling get() on each provider once per injection. The static inject
 * methods write one field directly, so those fields must be visible to this package. create is the
 * factory entry point and only wraps the constructor.
 */
package ae.zalbenor.ui.streaming;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.ui.base.BaseActivity_MembersInjector;
import ae.zalbenor.utils.DataDogLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStreamingActivity_MembersInjector implements MembersInjector<LiveStreamingActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  /**
   * Supplies the ActivityObserver that ends up in the base activity's notificationService field.
   */
  private final Provider<ActivityObserver> notificationServiceProvider;

  private final Provider<LiveStreamingMvpPresenter<LiveStreamingView>> presenterProvider;

  private final Provider<DataDogLogger> loggerProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public LiveStreamingActivity_MembersInjector(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<LiveStreamingMvpPresenter<LiveStreamingView>> presenterProvider,
      Provider<DataDogLogger> loggerProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.presenterProvider = presenterProvider;
    this.loggerProvider = loggerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<LiveStreamingActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider,
      Provider<LiveStreamingMvpPresenter<LiveStreamingView>> presenterProvider,
      Provider<DataDogLogger> loggerProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new LiveStreamingActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider, presenterProvider, loggerProvider, configurationRepositoryProvider);
  }

  /**
   * Each static inject method assigns the given value as is, including null, without touching any
   * other field.
   */
  public static void injectConfigurationRepository(LiveStreamingActivity instance,
      ConfigurationRepository2 configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectLogger(LiveStreamingActivity instance, DataDogLogger logger) {
    instance.logger = logger;
  }

  public static void injectPresenter(LiveStreamingActivity instance,
      LiveStreamingMvpPresenter<LiveStreamingView> presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LiveStreamingActivity instance) {
    // Inherited fields are filled before the subclass's own, and values are fetched from the
    // providers only at this point, not when the injector is built.
    BaseActivity_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    BaseActivity_MembersInjector.injectNotificationService(instance, notificationServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }
}
