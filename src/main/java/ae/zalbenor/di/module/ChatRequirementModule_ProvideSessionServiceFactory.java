/*
 * Supplies a SessionApi for chat. get() resolves a SharedPrefsStore, an
 * ae.zalbenor.chat.module.ChatModule and a ChatConfiguration in that order. provideSessionService
 * then passes them to provideChatController on this package's ChatModule and null-checks the
 * result. Two different types named ChatModule meet here, so the second is always written with its
 * full package name.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.preferences.SharedPrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRequirementModule_ProvideSessionServiceFactory implements Factory<SessionApi> {
  private final ChatModule module;

  private final Provider<SharedPrefsStore> preferencesProvider;

  /**
   * Written with its full package name because the simple name ChatModule already refers to this
   * package's module type, used by the field above.
   */
  private final Provider<ae.zalbenor.chat.module.ChatModule> chatNetworkServiceCreatorProvider;

  private final Provider<ChatConfiguration> configurationProvider;

  public ChatRequirementModule_ProvideSessionServiceFactory(ChatModule module,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<ae.zalbenor.chat.module.ChatModule> chatNetworkServiceCreatorProvider,
      Provider<ChatConfiguration> configurationProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.chatNetworkServiceCreatorProvider = chatNetworkServiceCreatorProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SessionApi get() {
    // If one provider throws, the providers to its right are never queried and no SessionApi is
    // built.
    return provideSessionService(module, preferencesProvider.get(), chatNetworkServiceCreatorProvider.get(), configurationProvider.get());
  }

  public static ChatRequirementModule_ProvideSessionServiceFactory create(ChatModule module,
      Provider<SharedPrefsStore> preferencesProvider,
      Provider<ae.zalbenor.chat.module.ChatModule> chatNetworkServiceCreatorProvider,
      Provider<ChatConfiguration> configurationProvider) {
    return new ChatRequirementModule_ProvideSessionServiceFactory(module, preferencesProvider, chatNetworkServiceCreatorProvider, configurationProvider);
  }

  public static SessionApi provideSessionService(ChatModule instance,
      SharedPrefsStore preferences, ae.zalbenor.chat.module.ChatModule chatNetworkServiceCreator,
      ChatConfiguration configuration) {
    return Preconditions.checkNotNull(instance.provideChatController(preferences, chatNetworkServiceCreator, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
