/*
 * Supplies a PropertyApi for the chat feature: get() resolves a PropertyRepository and Resources,
 * and the static method hands both to ChatModule.providePropertyLoaderService, returning the
 * result only if it is non-null.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.config.api.PropertyApi;
import ae.zalbenor.data.repositories.PropertyRepository;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRequirementModule_PropertyLoaderServiceFactory implements Factory<PropertyApi> {
  /**
   * The module held here is the ChatModule in this package, and it receives every module call this
   * factory makes.
   */
  private final ChatModule module;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  public ChatRequirementModule_PropertyLoaderServiceFactory(ChatModule module,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PropertyApi get() {
    // Resolution order is PropertyRepository, then Resources; neither is cached, so each get()
    // asks the module again, and any reuse of a PropertyApi is up to that module method.
    return PropertyLoaderService(module, propertyRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ChatRequirementModule_PropertyLoaderServiceFactory create(ChatModule module,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new ChatRequirementModule_PropertyLoaderServiceFactory(module, propertyRepositoryProvider, resourcesProvider);
  }

  public static PropertyApi PropertyLoaderService(ChatModule instance,
      PropertyRepository propertyRepository, Resources resources) {
    return Preconditions.checkNotNull(instance.providePropertyLoaderService(propertyRepository, resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
