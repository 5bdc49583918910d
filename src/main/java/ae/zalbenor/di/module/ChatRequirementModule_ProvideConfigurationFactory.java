/*
 * Supplies a ChatConfiguration built from a SharedPrefsStore: get() fetches the store and calls
 * ChatModule.provideChatConfiguration through provideConfiguration, rejecting a null result.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.preferences.SharedPrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRequirementModule_ProvideConfigurationFactory implements Factory<ChatConfiguration> {
  private final ChatModule module;

  private final Provider<SharedPrefsStore> zalbeNorPreferencesProvider;

  public ChatRequirementModule_ProvideConfigurationFactory(ChatModule module,
      Provider<SharedPrefsStore> zalbeNorPreferencesProvider) {
    this.module = module;
    this.zalbeNorPreferencesProvider = zalbeNorPreferencesProvider;
  }

  @Override
  public ChatConfiguration get() {
    // The store is fetched on every call, so each get() builds the configuration from whatever
    // store the provider returns at that point.
    return provideConfiguration(module, zalbeNorPreferencesProvider.get());
  }

  public static ChatRequirementModule_ProvideConfigurationFactory create(ChatModule module,
      Provider<SharedPrefsStore> zalbeNorPreferencesProvider) {
    return new ChatRequirementModule_ProvideConfigurationFactory(module, zalbeNorPreferencesProvider);
  }

  /**
   * Static form for callers that already hold a SharedPrefsStore, with the same null check as
   * get().
   */
  public static ChatConfiguration provideConfiguration(ChatModule instance,
      SharedPrefsStore zalbeNorPreferences) {
    return Preconditions.checkNotNull(instance.provideChatConfiguration(zalbeNorPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
