/*
 * Fills the four injectable fields of a PushMessagingService from Dagger providers. The
 * constructor or create stores one provider per dependency. injectMembers then takes one value
 * from each provider and passes it to the matching static inject method, which writes a single
 * field. The static methods can also be called alone to set one field, without any provider.
 */
package ae.zalbenor.services;

import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.repositories.NotificationRepository;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessagingService_MembersInjector implements MembersInjector<PushMessagingService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ChatConfiguration> configurationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<Moshi> moshiProvider;

  public PushMessagingService_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<Moshi> moshiProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<PushMessagingService> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<Moshi> moshiProvider) {
    return new PushMessagingService_MembersInjector(notificationRepositoryProvider, configurationProvider, crashlyticsUtilsProvider, moshiProvider);
  }

  public static void injectConfiguration(PushMessagingService instance,
      ChatConfiguration configuration) {
    // The configuration is stored in the field chatConfig, whose name differs from the
    // parameter's.
    instance.chatConfig = configuration;
  }

  public static void injectCrashlyticsUtils(PushMessagingService instance,
      CrashlyticsUtils crashlyticsUtils) {
    instance.crashlyticsUtils = crashlyticsUtils;
  }

  public static void injectMoshi(PushMessagingService instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectNotificationRepository(PushMessagingService instance,
      NotificationRepository notificationRepository) {
    // The repository is stored in the field pushRepository, not in a field named after
    // NotificationRepository.
    instance.pushRepository = notificationRepository;
  }

  @Override
  public void injectMembers(PushMessagingService instance) {
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }
}
