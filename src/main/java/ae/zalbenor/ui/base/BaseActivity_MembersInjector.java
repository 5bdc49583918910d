/*
 * Fills the crashlyticsUtils and notificationService fields of a BaseActivity for Dagger from two
 * providers. injectMembers asks each provider for a value at injection time, crash utilities
 * first, and writes it straight into the field. The static inject methods do the same field writes
 * with values passed in directly.
 */
package ae.zalbenor.ui.base;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<ActivityObserver> notificationServiceProvider;

  public BaseActivity_MembersInjector(Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider) {
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Factory equivalent of the constructor; the injector keeps no state beyond the two providers.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<ActivityObserver> notificationServiceProvider) {
    return new BaseActivity_MembersInjector(crashlyticsUtilsProvider, notificationServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectCrashlyticsUtils(BaseActivity instance,
      CrashlyticsUtils crashlyticsUtils) {
    instance.crashlyticsUtils = crashlyticsUtils;
  }

  public static void injectNotificationService(BaseActivity instance,
      ActivityObserver notificationService) {
    instance.notificationService = notificationService;
  }
}
