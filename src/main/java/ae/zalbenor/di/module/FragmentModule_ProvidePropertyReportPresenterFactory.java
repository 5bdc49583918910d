/*
 * Builds a PropertyReportMvpPresenter from a tracking dispatcher, an error handler and a property
 * repository. get() resolves the three providers and calls the static
 * providePropertyReportPresenter. That method delegates to FragmentPresenterModule and turns a
 * null result into an exception. No presenter is cached, so each get() calls the providers and the
 * module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.propertyreport.PropertyReportMvpPresenter;
import ae.zalbenor.ui.propertyreport.PropertyReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePropertyReportPresenterFactory implements Factory<PropertyReportMvpPresenter<PropertyReportView>> {
  /**
   * The module whose providePropertyReportPresenter performs the construction; it is not called
   * until get().
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * The provider order must match the module method's parameter order, because the arguments are
   * forwarded by position.
   */
  public FragmentModule_ProvidePropertyReportPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * Static alternative to the constructor; it resolves nothing and validates nothing.
   */
  public static FragmentModule_ProvidePropertyReportPresenterFactory create(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider) {
    return new FragmentModule_ProvidePropertyReportPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider);
  }

  public static PropertyReportMvpPresenter<PropertyReportView> providePropertyReportPresenter(FragmentPresenterModule module, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, PropertyRepository propertyRepository) {
    PropertyReportMvpPresenter<PropertyReportView> presenter = module.providePropertyReportPresenter(analyticsManager, errorHandler, propertyRepository);
    // Throws a NullPointerException with this message when the module returns null, so a non-null
    // presenter is the only possible result.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PropertyReportMvpPresenter<PropertyReportView> get() {
    // Providers are resolved left to right before the module call; a throwing provider prevents
    // construction.
    return providePropertyReportPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get());
  }
}
