/*
 * Supplies the ChatApi binding by calling ChatServiceModule.provideChannelService with nine
 * dependencies: an Android Context, session, app configuration, chat configuration, connection,
 * RecoveryFactory, property and participant lookups, and a scheduler. Each get() resolves all nine
 * providers in that order and passes them through the static provideChannelService, which rejects
 * a null result with NullPointerException. The ChatApi it yields is the type
 * ChatModule_ProvideChatFactory consumes alongside a ConnectionApi to build Chat. The
 * RecoveryFactory it receives creates recovery objects from a ConnectionApi and a SessionApi.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.business.utils.RecoveryFactory;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.chat.config.api.ChatApi;
import ae.zalbenor.chat.config.api.ConnectionApi;
import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.chat.config.api.PropertyApi;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.config.AppConfig;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChannelServiceFactory implements Factory<ChatApi> {
  /**
   * Module whose provideChannelService builds the ChatApi; it is called on every get(), with no
   * caching in this class.
   */
  private final ChatServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionApi> sessionServiceProvider;

  private final Provider<AppConfig> generalConfigProvider;

  private final Provider<ChatConfiguration> configurationProvider;

  private final Provider<ConnectionApi> connectionServiceProvider;

  /**
   * Provider of the RecoveryFactory interface, whose two methods both need a ConnectionApi and a
   * SessionApi, the same two types this factory also resolves.
   */
  private final Provider<RecoveryFactory> recoveryFactoryProvider;

  private final Provider<PropertyApi> propertyLoaderServiceProvider;

  private final Provider<ParticipantLookup> agentLoaderServiceProvider;

  private final Provider<DataStreamProvider> schedulerProvider;

  /**
   * Stores providers without resolving them, so building this factory does not construct a
   * Context, a connection or any other dependency.
   */
  public ChatModule_ProvideChannelServiceFactory(
      ChatServiceModule module,
      Provider<Context> contextProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<ConnectionApi> connectionServiceProvider,
      Provider<RecoveryFactory> recoveryFactoryProvider,
      Provider<PropertyApi> propertyLoaderServiceProvider,
      Provider<ParticipantLookup> agentLoaderServiceProvider,
      Provider<DataStreamProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.configurationProvider = configurationProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.recoveryFactoryProvider = recoveryFactoryProvider;
    this.propertyLoaderServiceProvider = propertyLoaderServiceProvider;
    this.agentLoaderServiceProvider = agentLoaderServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ChatModule_ProvideChannelServiceFactory create(
      ChatServiceModule module,
      Provider<Context> contextProvider,
      Provider<SessionApi> sessionServiceProvider,
      Provider<AppConfig> generalConfigProvider,
      Provider<ChatConfiguration> configurationProvider,
      Provider<ConnectionApi> connectionServiceProvider,
      Provider<RecoveryFactory> recoveryFactoryProvider,
      Provider<PropertyApi> propertyLoaderServiceProvider,
      Provider<ParticipantLookup> agentLoaderServiceProvider,
      Provider<DataStreamProvider> schedulerProvider) {
    return new ChatModule_ProvideChannelServiceFactory(module, contextProvider, sessionServiceProvider, generalConfigProvider, configurationProvider, connectionServiceProvider, recoveryFactoryProvider, propertyLoaderServiceProvider, agentLoaderServiceProvider, schedulerProvider);
  }

  public static ChatApi provideChannelService(
      ChatServiceModule instance,
      Context context,
      SessionApi sessionService,
      AppConfig generalConfig,
      ChatConfiguration configuration,
      ConnectionApi connectionService,
      RecoveryFactory recoveryFactory,
      PropertyApi propertyLoaderService,
      ParticipantLookup agentLoaderService,
      DataStreamProvider scheduler) {
    // Passes all nine values positionally to the module; if it returns null, checkNotNull throws
    // NullPointerException with this message instead of returning the null.
    return Preconditions.checkNotNull(instance.provideChannelService(context, sessionService, generalConfig, configuration, connectionService, recoveryFactory, propertyLoaderService, agentLoaderService, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatApi get() {
    // A fresh ChatApi is requested from the module on each call; sharing one instance relies on
    // scoping applied outside this class.
    return provideChannelService(module, contextProvider.get(), sessionServiceProvider.get(), generalConfigProvider.get(), configurationProvider.get(), connectionServiceProvider.get(), recoveryFactoryProvider.get(), propertyLoaderServiceProvider.get(), agentLoaderServiceProvider.get(), schedulerProvider.get());
  }
}
