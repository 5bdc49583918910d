/*
 * Supplies SupportChannelMvpPresenter instances by delegating to
 * ChannelPresenterModule.provideSupportPresenter. It holds the module plus seven providers; each
 * get() resolves them all, passes the values through the static provideSupportChannelPresenter,
 * and lets checkNotNull turn a null module result into a NullPointerException. Unlike the
 * agent-consumer presenter factory, it takes no PropertyApi and no ScreenTracker.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channel.support.SupportChannelMvpPresenter;
import ae.zalbenor.chat.ui.channel.support.SupportChannelView;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.module.ChatModule;
import ae.zalbenor.library.common.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideSupportChannelPresenterFactory implements
    Factory<SupportChannelMvpPresenter<SupportChannelView>> {
  private final ChannelPresenterModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Chat> chatProvider;

  private final Provider<ChatConfiguration> configurationProvider;

  private final Provider<DataStreamProvider> schedulerProvider;

  private final Provider<ParticipantLookup> agentLoaderServiceProvider;

  private final Provider<SessionApi> sessionServiceProvider;

  /**
   * Provider of the ChatModule object, the type that ChatServiceModule.provideServiceCreator
   * returns in ChatModule_ProvideChatNetworkServiceCreatorFactory.
   */
  private final Provider<ChatModule> serviceCreatorProvider;

  /**
   * Assigns fields only; the eight parameters are positional, so reordering them here needs the
   * same change in create and in every caller.
   */
  public ChatFragmentModule_ProvideSupportChannelPresenterFactory(
      ChannelPresenterModule module,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Chat> chatProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<DataStreamProvider> schedulerProvider,
      Provider<ParticipantLookup> agentLoaderServiceProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<ChatModule> serviceCreatorProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatProvider = chatProvider;
    this.configurationProvider = configurationProvider;
    this.schedulerProvider = schedulerProvider;
    this.agentLoaderServiceProvider = agentLoaderServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  /**
   * Static factory equivalent to the constructor, used where a factory instance is needed from
   * providers.
   */
  public static ChatFragmentModule_ProvideSupportChannelPresenterFactory create(
      ChannelPresenterModule module,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Chat> chatProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<DataStreamProvider> schedulerProvider,
      Provider<ParticipantLookup> agentLoaderServiceProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<ChatModule> serviceCreatorProvider) {
    return new ChatFragmentModule_ProvideSupportChannelPresenterFactory(module, errorHandlerProvider, chatProvider, configurationProvider, schedulerProvider, agentLoaderServiceProvider, sessionServiceProvider, serviceCreatorProvider);
  }

  public static SupportChannelMvpPresenter<SupportChannelView> provideSupportChannelPresenter(
      ChannelPresenterModule instance,
      ErrorHandler errorHandler,
      Chat chat,
      ChatConfiguration configuration,
      DataStreamProvider scheduler,
      ParticipantLookup agentLoaderService,
      SessionApi sessionService,
      ChatModule serviceCreator) {
    // Arguments go to the module in this order: error handler, chat, configuration, scheduler,
    // participant lookup, session, ChatModule; a null result raises NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(instance.provideSupportPresenter(errorHandler, chat, configuration, scheduler, agentLoaderService, sessionService, serviceCreator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportChannelMvpPresenter<SupportChannelView> get() {
    // All seven providers are resolved on each call, left to right, before the module is invoked,
    // so a failure in any of them stops presenter creation.
    return provideSupportChannelPresenter(module, errorHandlerProvider.get(), chatProvider.get(), configurationProvider.get(), schedulerProvider.get(), agentLoaderServiceProvider.get(), sessionServiceProvider.get(), serviceCreatorProvider.get());
  }
}
