/*
 * Supplies the ParticipantLookup used by chat: get() obtains a BrokerRepository from its provider
 * and, through the static helper, passes it to ChatModule.provideAgentLoaderService, which is
 * null-checked.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.data.repositories.BrokerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRequirementModule_ProvideAgentLoaderServiceFactory implements Factory<ParticipantLookup> {
  private final ChatModule module;

  private final Provider<BrokerRepository> brokerRepositoryProvider;

  public ChatRequirementModule_ProvideAgentLoaderServiceFactory(ChatModule module,
      Provider<BrokerRepository> brokerRepositoryProvider) {
    this.module = module;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
  }

  @Override
  public ParticipantLookup get() {
    // Each call asks brokerRepositoryProvider again and calls the module again, so any instance
    // reuse depends only on the provider and the module.
    return provideAgentLoaderService(module, brokerRepositoryProvider.get());
  }

  public static ChatRequirementModule_ProvideAgentLoaderServiceFactory create(ChatModule module,
      Provider<BrokerRepository> brokerRepositoryProvider) {
    return new ChatRequirementModule_ProvideAgentLoaderServiceFactory(module, brokerRepositoryProvider);
  }

  /**
   * Can be called directly with an already-resolved BrokerRepository; it throws
   * NullPointerException with the message below if the module returns null.
   */
  public static ParticipantLookup provideAgentLoaderService(ChatModule instance,
      BrokerRepository brokerRepository) {
    return Preconditions.checkNotNull(instance.provideAgentLoaderService(brokerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
