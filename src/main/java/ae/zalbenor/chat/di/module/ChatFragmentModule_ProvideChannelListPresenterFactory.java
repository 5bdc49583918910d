/*
 * Supplies ChannelListMvpPresenter instances by passing an error handler, a Chat and a
 * DataStreamProvider to ChannelPresenterModule.provideChannelListPresenter, resolving each from
 * its provider on every get() call and throwing NullPointerException if the module returns null.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.ui.channellist.ChannelListMvpPresenter;
import ae.zalbenor.chat.ui.channellist.ChannelListView;
import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.chat.core.Chat;
import ae.zalbenor.library.common.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideChannelListPresenterFactory implements Factory<ChannelListMvpPresenter<ChannelListView>> {
  private final ChannelPresenterModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Chat> chatProvider;

  private final Provider<DataStreamProvider> schedulerProvider;

  /**
   * Only stores the module and three providers; no dependency is built until get() is called.
   */
  public ChatFragmentModule_ProvideChannelListPresenterFactory(
      ChannelPresenterModule module,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Chat> chatProvider,
      Provider<DataStreamProvider> schedulerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatProvider = chatProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ChatFragmentModule_ProvideChannelListPresenterFactory create(
      ChannelPresenterModule module,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Chat> chatProvider,
      Provider<DataStreamProvider> schedulerProvider) {
    return new ChatFragmentModule_ProvideChannelListPresenterFactory(module, errorHandlerProvider, chatProvider, schedulerProvider);
  }

  /**
   * Can be called directly with resolved values, bypassing the Provider fields.
   */
  public static ChannelListMvpPresenter<ChannelListView> provideChannelListPresenter(
      ChannelPresenterModule instance,
      ErrorHandler errorHandler,
      Chat chat,
      DataStreamProvider scheduler) {
    return Preconditions.checkNotNull(instance.provideChannelListPresenter(errorHandler, chat, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelListMvpPresenter<ChannelListView> get() {
    // Builds a new presenter on each call unless the module itself reuses one; the providers are
    // read in the order error handler, chat, scheduler.
    return provideChannelListPresenter(module, errorHandlerProvider.get(), chatProvider.get(), schedulerProvider.get());
  }
}
