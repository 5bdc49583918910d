/*
 * Supplies the Chat binding by resolving a ConnectionApi and a ChatApi on each get() and passing
 * them to ChatServiceModule.provideChatService, throwing NullPointerException if the module
 * returns null.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.chat.config.api.ChatApi;
import ae.zalbenor.chat.config.api.ConnectionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatFactory implements Factory<Chat> {
  private final ChatServiceModule module;

  private final Provider<ConnectionApi> connectionServiceProvider;

  /**
   * ChatApi is the type that ChatModule_ProvideChannelServiceFactory produces.
   */
  private final Provider<ChatApi> channelServiceProvider;

  public ChatModule_ProvideChatFactory(
      ChatServiceModule module,
      Provider<ConnectionApi> connectionServiceProvider,
      Provider<ChatApi> channelServiceProvider) {
    this.module = module;
    this.connectionServiceProvider = connectionServiceProvider;
    this.channelServiceProvider = channelServiceProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ChatModule_ProvideChatFactory create(
      ChatServiceModule module,
      Provider<ConnectionApi> connectionServiceProvider,
      Provider<ChatApi> channelServiceProvider) {
    return new ChatModule_ProvideChatFactory(module, connectionServiceProvider, channelServiceProvider);
  }

  public static Chat provideChat(
      ChatServiceModule instance,
      ConnectionApi connectionService,
      ChatApi channelService) {
    return Preconditions.checkNotNull(instance.provideChatService(connectionService, channelService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Chat get() {
    // The connection is resolved before the channel service, matching the module method's
    // parameter order.
    return provideChat(module, connectionServiceProvider.get(), channelServiceProvider.get());
  }
}
