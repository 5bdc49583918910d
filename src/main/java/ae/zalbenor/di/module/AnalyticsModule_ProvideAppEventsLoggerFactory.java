/*
 * Provides the Facebook AppEventsLogger. It passes a Context from its provider to the module's
 * provideAppEventsLogger and throws a NullPointerException if that returns null. The Facebook
 * event dispatcher factory in this package takes an AppEventsLogger provider as its input.
 */
package ae.zalbenor.di.module;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final ThirdPartyModule module;
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAppEventsLoggerFactory(ThirdPartyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // The Context is fetched on every get, so each call reaches the module again; no logger is
    // cached here.
    return provideAppEventsLogger(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideAppEventsLoggerFactory create(ThirdPartyModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAppEventsLoggerFactory(module, contextProvider);
  }

  public static AppEventsLogger provideAppEventsLogger(ThirdPartyModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppEventsLogger(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
