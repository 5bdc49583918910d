/*
 * Supplies the media-player presenter, which needs only a tracking dispatcher and an error
 * handler. get() resolves both Providers and passes them to
 * FragmentPresenterModule.provideMediaPlayerPresenter, and the static provide method rejects a
 * null result. Each call asks the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.mediaplayer.MediaPlayerMvpPresenter;
import ae.zalbenor.ui.mediaplayer.MediaPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideMediaPlayerPresenterFactory implements Factory<MediaPlayerMvpPresenter<MediaPlayerView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public FragmentModule_ProvideMediaPlayerPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FragmentModule_ProvideMediaPlayerPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new FragmentModule_ProvideMediaPlayerPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider);
  }

  /**
   * Static and stateless, so it can be called with already-resolved values and no Providers.
   */
  public static MediaPlayerMvpPresenter<MediaPlayerView> provideMediaPlayerPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNull(instance.provideMediaPlayerPresenter(analyticsManager, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediaPlayerMvpPresenter<MediaPlayerView> get() {
    // Both Providers are queried once per call, in argument order.
    return provideMediaPlayerPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get());
  }
}
