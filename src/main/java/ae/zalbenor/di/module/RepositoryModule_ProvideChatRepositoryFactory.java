/*
 * Builds a ChatRepository from a SharedPrefsStore, a Chat, a ConfigurationRepository2 and a
 * CountryRepository2 by calling the module's provideLeadsFilterStore. The get method resolves the
 * four providers and delegates to the static provideChatRepository, which makes the call and the
 * null check. No repository is cached, so each get reaches the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.chat.core.Chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  /**
   * Module on which provideLeadsFilterStore is called, fixed when the factory is constructed.
   */
  private final RepositoryModule module;

  private final Provider<SharedPrefsStore> appPrefsProvider;

  private final Provider<Chat> chatProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private final Provider<CountryRepository2> countryRepositoryProvider;

  /**
   * Each provider has a different element type, so passing them in the wrong order is a compile
   * error rather than a silent swap.
   */
  public RepositoryModule_ProvideChatRepositoryFactory(RepositoryModule module,
      Provider<SharedPrefsStore> appPrefsProvider, Provider<Chat> chatProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<CountryRepository2> countryRepositoryProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
    this.chatProvider = chatProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static RepositoryModule_ProvideChatRepositoryFactory create(RepositoryModule module,
      Provider<SharedPrefsStore> appPrefsProvider, Provider<Chat> chatProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<CountryRepository2> countryRepositoryProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(module, appPrefsProvider, chatProvider, configurationRepositoryProvider, countryRepositoryProvider);
  }

  public static ChatRepository provideChatRepository(RepositoryModule instance,
      SharedPrefsStore appPrefs, Chat chat,
      ConfigurationRepository2 configurationRepository, CountryRepository2 countryRepository) {
    // A null from provideLeadsFilterStore is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideLeadsFilterStore(appPrefs, chat, configurationRepository, countryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatRepository get() {
    // Prefs, chat, configuration repository and country repository are resolved in that order, and
    // a failure in any of them prevents the module call.
    return provideChatRepository(module, appPrefsProvider.get(), chatProvider.get(), configurationRepositoryProvider.get(), countryRepositoryProvider.get());
  }
}
