/*
 * Builds a PerformanceLearnMorePresenter for injection. get() pulls a tracking dispatcher, an
 * error handler and a property repository from their providers and passes them, with the
 * FragmentPresenterModule, to the static providePerformanceLearnMorePresenter. That method
 * delegates construction to the module and rejects a null result. The factory caches nothing, so
 * every get() asks the providers and the module again; whether that yields a new presenter is up
 * to them.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.learnmore.PerformanceLearnMorePresenter;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePerformanceLearnMorePresenterFactory implements Factory<PerformanceLearnMorePresenter<PerformanceLearnMoreView>> {
  /**
   * The module whose providePerformanceLearnMorePresenter does the actual construction; it is only
   * stored here and is not called until get().
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public FragmentModule_ProvidePerformanceLearnMorePresenterFactory(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor: it stores the four arguments without checking or
   * resolving any of them.
   */
  public static FragmentModule_ProvidePerformanceLearnMorePresenterFactory create(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider) {
    return new FragmentModule_ProvidePerformanceLearnMorePresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider);
  }

  public static PerformanceLearnMorePresenter<PerformanceLearnMoreView> providePerformanceLearnMorePresenter(FragmentPresenterModule module, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, PropertyRepository propertyRepository) {
    PerformanceLearnMorePresenter<PerformanceLearnMoreView> presenter = module.providePerformanceLearnMorePresenter(analyticsManager, errorHandler, propertyRepository);
    // If the module returns null, this throws a NullPointerException with the given message, so
    // callers of this method never receive null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PerformanceLearnMorePresenter<PerformanceLearnMoreView> get() {
    // Java evaluates the three get() calls left to right, so the dependencies are resolved in
    // parameter order before the module is invoked.
    return providePerformanceLearnMorePresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get());
  }
}
