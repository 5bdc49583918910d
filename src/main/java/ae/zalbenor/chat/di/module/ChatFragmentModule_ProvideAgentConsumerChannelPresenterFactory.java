/*
 * Supplies AgentConsumerChannelMvpPresenter instances to Dagger by delegating to
 * ChannelPresenterModule.provideAgentConsumerPresenter. The constructor, or the static create
 * method, stores the module and nine dependency providers. Each get() call then resolves every
 * provider and passes the values, in a fixed order, to the static
 * provideAgentConsumerChannelPresenter, which calls the module and rejects a null result. No
 * instance is cached here, so whether callers share a presenter depends on scoping applied outside
 * this class.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelMvpPresenter;
import ae.zalbenor.chat.ui.channel.agentconsumer.AgentConsumerChannelMvpView;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.chat.config.api.PropertyApi;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.config.tracking.ScreenTracker;
import ae.zalbenor.chat.module.ChatModule;
import ae.zalbenor.library.common.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideAgentConsumerChannelPresenterFactory implements
    Factory<AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView>> {
  /**
   * Held directly, not through a Provider, because its method is called on every get(); the nine
   * Provider fields below are instead resolved afresh on each call.
   */
  private final ChannelPresenterModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Chat> chatProvider;

  private final Provider<ChatConfiguration> configurationProvider;

  private final Provider<DataStreamProvider> schedulerProvider;

  private final Provider<PropertyApi> propertyLoaderServiceProvider;

  private final Provider<ParticipantLookup> agentLoaderServiceProvider;

  private final Provider<SessionApi> sessionServiceProvider;

  private final Provider<ChatModule> serviceCreatorProvider;

  private final Provider<ScreenTracker> analyticsManagerProvider;

  /**
   * Stores the module and providers without calling any of them, so no dependency is built until
   * get() runs; the parameters are positional and must keep the order that create and get use.
   */
  public ChatFragmentModule_ProvideAgentConsumerChannelPresenterFactory(
      ChannelPresenterModule module,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Chat> chatProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<DataStreamProvider> schedulerProvider,
      Provider<PropertyApi> propertyLoaderServiceProvider,
      Provider<ParticipantLookup> agentLoaderServiceProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<ChatModule> serviceCreatorProvider,
      Provider<ScreenTracker> analyticsManagerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatProvider = chatProvider;
    this.configurationProvider = configurationProvider;
    this.schedulerProvider = schedulerProvider;
    this.propertyLoaderServiceProvider = propertyLoaderServiceProvider;
    this.agentLoaderServiceProvider = agentLoaderServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static ChatFragmentModule_ProvideAgentConsumerChannelPresenterFactory create(
      ChannelPresenterModule module,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Chat> chatProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<DataStreamProvider> schedulerProvider,
      Provider<PropertyApi> propertyLoaderServiceProvider,
      Provider<ParticipantLookup> agentLoaderServiceProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<ChatModule> serviceCreatorProvider,
      Provider<ScreenTracker> analyticsManagerProvider) {
    return new ChatFragmentModule_ProvideAgentConsumerChannelPresenterFactory(
        module,
        errorHandlerProvider,
        chatProvider,
        configurationProvider,
        schedulerProvider,
        propertyLoaderServiceProvider,
        agentLoaderServiceProvider,
        sessionServiceProvider,
        serviceCreatorProvider,
        analyticsManagerProvider);
  }

  /**
   * Static entry point that takes dependencies already resolved, so a caller holding the values
   * can build a presenter without Provider wrappers; its parameter order mirrors the module
   * method's.
   */
  public static AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView> provideAgentConsumerChannelPresenter(
      ChannelPresenterModule instance,
      ErrorHandler errorHandler,
      Chat chat,
      ChatConfiguration configuration,
      DataStreamProvider scheduler,
      PropertyApi propertyLoaderService,
      ParticipantLookup agentLoaderService,
      SessionApi sessionService,
      ChatModule serviceCreator,
      ScreenTracker analyticsManager) {
    // If the module method returns null, checkNotNull throws NullPointerException carrying this
    // message, so get() never hands a null presenter to the fragment.
    return Preconditions.checkNotNull(instance.provideAgentConsumerPresenter(
        errorHandler,
        chat,
        configuration,
        scheduler,
        propertyLoaderService,
        agentLoaderService,
        sessionService,
        serviceCreator,
        analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgentConsumerChannelMvpPresenter<AgentConsumerChannelMvpView> get() {
    // Java evaluates these arguments left to right, so errorHandlerProvider is resolved first and
    // analyticsManagerProvider last; any side effect of building a dependency happens in that
    // order on every call.
    return provideAgentConsumerChannelPresenter(module,
        errorHandlerProvider.get(),
        chatProvider.get(),
        configurationProvider.get(),
        schedulerProvider.get(),
        propertyLoaderServiceProvider.get(),
        agentLoaderServiceProvider.get(),
        sessionServiceProvider.get(),
        serviceCreatorProvider.get(),
        analyticsManagerProvider.get());
  }
}
