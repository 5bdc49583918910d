/*
 * Supplies the PDF-renderer presenter from a tracking dispatcher and an error handler. get()
 * resolves both Providers and hands them to FragmentPresenterModule.providePdfRendererPresenter,
 * whose result must not be null. No instance is kept between calls.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.pdf.PdfRendererMvpPresenter;
import ae.zalbenor.ui.pdf.PdfRendererView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePdfRendererPresenterFactory implements Factory<PdfRendererMvpPresenter<PdfRendererView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public FragmentModule_ProvidePdfRendererPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FragmentModule_ProvidePdfRendererPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new FragmentModule_ProvidePdfRendererPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider);
  }

  /**
   * Callable without a factory instance; the module is passed explicitly because the method holds
   * no state.
   */
  public static PdfRendererMvpPresenter<PdfRendererView> providePdfRendererPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePdfRendererPresenter(analyticsManager, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PdfRendererMvpPresenter<PdfRendererView> get() {
    // Resolves the two Providers in order on every call, then delegates to the static method.
    return providePdfRendererPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get());
  }
}
