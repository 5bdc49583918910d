/*
 * Wraps a Facebook AppEventsLogger in a FacebookEventTracker. get resolves the logger and passes
 * it to the module's provideFacebookLogger, throwing a NullPointerException with the shown message
 * on a null result. The tracker it returns is one of the four inputs of the TrackingDispatcher
 * factory in this package.
 */
package ae.zalbenor.di.module;

import com.facebook.appevents.AppEventsLogger;

import ae.zalbenor.analytics.facebook.FacebookEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFacebookEventDispatcherFactory implements Factory<FacebookEventTracker> {
  private final ThirdPartyModule module;
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public AnalyticsModule_ProvideFacebookEventDispatcherFactory(ThirdPartyModule module,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.module = module;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public FacebookEventTracker get() {
    // The logger is requested on every get, and the resulting tracker is not stored here.
    return provideFacebookEventDispatcher(module, appEventsLoggerProvider.get());
  }

  public static AnalyticsModule_ProvideFacebookEventDispatcherFactory create(ThirdPartyModule module,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new AnalyticsModule_ProvideFacebookEventDispatcherFactory(module, appEventsLoggerProvider);
  }

  public static FacebookEventTracker provideFacebookEventDispatcher(ThirdPartyModule instance,
      AppEventsLogger appEventsLogger) {
    return Preconditions.checkNotNull(instance.provideFacebookLogger(appEventsLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
