/*
 * Supplies a ChatLauncher: get() fetches a PropertyRepository and passes it through the static
 * helper to ChatModule.provideNavigationManager, throwing NullPointerException if the module
 * returns null.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.data.repositories.PropertyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRequirementModule_ProvideNavigationManagerFactory implements Factory<ChatLauncher> {
  private final ChatModule module;

  /**
   * Queried once per get() call; the factory never stores the repository it receives.
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public ChatRequirementModule_ProvideNavigationManagerFactory(ChatModule module,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.module = module;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public ChatLauncher get() {
    return provideNavigationManager(module, propertyRepositoryProvider.get());
  }

  public static ChatRequirementModule_ProvideNavigationManagerFactory create(ChatModule module,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new ChatRequirementModule_ProvideNavigationManagerFactory(module, propertyRepositoryProvider);
  }

  /**
   * Callers that already hold a PropertyRepository can use this without a provider; the module's
   * return value is passed through unchanged once it passes the null check.
   */
  public static ChatLauncher provideNavigationManager(ChatModule instance,
      PropertyRepository propertyRepository) {
    return Preconditions.checkNotNull(instance.provideNavigationManager(propertyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
