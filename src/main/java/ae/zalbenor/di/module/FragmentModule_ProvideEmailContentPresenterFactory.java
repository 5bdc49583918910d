/*
 * Supplies the email-content presenter by keeping one Provider per dependency and, on each get(),
 * resolving all four and handing them to FragmentPresenterModule.provideEmailContentPresenter. The
 * static create only wraps the constructor, and the static provide method makes the module call
 * and checks its result, so get() just turns Providers into values. Nothing is cached here, so
 * every get() runs the module method again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.config.AppConfig;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.emailcontent.EmailContentMvpPresenter;
import ae.zalbenor.ui.emailcontent.EmailContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEmailContentPresenterFactory implements Factory<EmailContentMvpPresenter<EmailContentView>> {
  private final FragmentPresenterModule module;

  private final Provider<TrackingDispatcher> analyticsManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Source of the SessionProvider that becomes the module method's third argument; each parameter
   * type differs, so a misordered argument fails to compile rather than swapping values.
   */
  private final Provider<SessionProvider> networkConfigProvider;

  private final Provider<AppConfig> generalConfigProvider;

  public FragmentModule_ProvideEmailContentPresenterFactory(FragmentPresenterModule module,
      Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  public static FragmentModule_ProvideEmailContentPresenterFactory create(
      FragmentPresenterModule module, Provider<TrackingDispatcher> analyticsManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionProvider> networkConfigProvider,
      Provider<AppConfig> generalConfigProvider) {
    return new FragmentModule_ProvideEmailContentPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, networkConfigProvider, generalConfigProvider);
  }

  public static EmailContentMvpPresenter<EmailContentView> provideEmailContentPresenter(
      FragmentPresenterModule instance, TrackingDispatcher analyticsManager,
      ErrorHandler errorHandler, SessionProvider networkConfig, AppConfig generalConfig) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideEmailContentPresenter(analyticsManager, errorHandler, networkConfig, generalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmailContentMvpPresenter<EmailContentView> get() {
    // Java evaluates these arguments left to right, so the four Provider.get() calls run in this
    // order, once per invocation, before the module method.
    return provideEmailContentPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), networkConfigProvider.get(), generalConfigProvider.get());
  }
}
