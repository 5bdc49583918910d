/*
 * Builds a PropertySearchMvpPresenter from a tracking dispatcher, an error handler and a property
 * repository. get() resolves the three providers and passes them to the static
 * providePropertySearchPresenter. That method delegates to FragmentPresenterModule and rejects
 * null. The factory stores only the module and the providers, so each get() resolves them again
 * and calls the module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.propertysearch.PropertySearchMvpPresenter;
import ae.zalbenor.ui.propertysearch.PropertySearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePropertySearchPresenterFactory implements Factory<PropertySearchMvpPresenter<PropertySearchView>> {
  /**
   * The module that actually constructs the presenter; this class only feeds it arguments.
   */
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * The three providers are stored in the same order the module method expects its parameters,
   * since forwarding is positional.
   */
  public FragmentModule_ProvidePropertySearchPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; no provider is resolved at this point.
   */
  public static FragmentModule_ProvidePropertySearchPresenterFactory create(FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider) {
    return new FragmentModule_ProvidePropertySearchPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider);
  }

  public static PropertySearchMvpPresenter<PropertySearchView> providePropertySearchPresenter(FragmentPresenterModule module, TrackingDispatcher analyticsManager, ErrorHandler errorHandler, PropertyRepository propertyRepository) {
    PropertySearchMvpPresenter<PropertySearchView> presenter = module.providePropertySearchPresenter(analyticsManager, errorHandler, propertyRepository);
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PropertySearchMvpPresenter<PropertySearchView> get() {
    // The three get() calls run left to right and all complete before the module method is
    // invoked.
    return providePropertySearchPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get());
  }
}
