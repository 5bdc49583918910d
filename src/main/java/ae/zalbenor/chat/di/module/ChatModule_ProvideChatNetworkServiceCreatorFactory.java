/*
 * Supplies the ChatModule object that the support and agent-consumer presenter factories take as
 * their serviceCreator argument. On each get() it resolves a SessionProvider, AppConfig,
 * Application, CrashlyticsUtils and NetworkUtils, in that order. It hands them to
 * ChatServiceModule.provideServiceCreator through the static provideChatNetworkServiceCreator and
 * throws NullPointerException if the module returns null.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.common.utils.NetworkUtils;
import ae.zalbenor.chat.module.ChatModule;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatNetworkServiceCreatorFactory implements Factory<ChatModule> {
  private final ChatServiceModule module;

  /**
   * Provider of the SessionProvider passed as the first argument to provideServiceCreator.
   */
  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  /**
   * Provider of the Android Application passed as the third argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Only stores the module and five providers; nothing is resolved until get().
   */
  public ChatModule_ProvideChatNetworkServiceCreatorFactory(
      ChatServiceModule module,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.applicationProvider = applicationProvider;
    this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static ChatModule_ProvideChatNetworkServiceCreatorFactory create(
      ChatServiceModule module,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<Application> applicationProvider,
      Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new ChatModule_ProvideChatNetworkServiceCreatorFactory(module, networkConfigProvider, generalConfigProvider, applicationProvider, crashlyticsUtilsProvider, networkUtilsProvider);
  }

  public static ChatModule provideChatNetworkServiceCreator(
      ChatServiceModule instance,
      SessionProvider networkConfig,
      AppConfig generalConfig,
      Application application,
      CrashlyticsUtils crashlyticsUtils,
      NetworkUtils networkUtils) {
    // A null from provideServiceCreator makes checkNotNull throw NullPointerException with this
    // message, so callers never receive a null ChatModule.
    return Preconditions.checkNotNull(instance.provideServiceCreator(networkConfig, generalConfig, application, crashlyticsUtils, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatModule get() {
    // All five providers are resolved on every call, so each get() asks the module again for a
    // ChatModule.
    return provideChatNetworkServiceCreator(module, networkConfigProvider.get(), generalConfigProvider.get(), applicationProvider.get(), crashlyticsUtilsProvider.get(), networkUtilsProvider.get());
  }
}
