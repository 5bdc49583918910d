/*
 * Builds the app's TrackingDispatcher from four event trackers. get resolves the Facebook,
 * Firebase, Snowplow and AnalyticsTracker providers and hands them, with the module, to
 * provideAnalyticsManager. That method calls the module's provideAppManager and rejects a null
 * result. Two of the tracker types are also produced by factories in this package: the Facebook
 * dispatcher factory and the Firebase dispatcher factory.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.analytics.facebook.FacebookEventTracker;
import ae.zalbenor.analytics.firebase.FirebaseEventTracker;
import ae.zalbenor.analytics.AnalyticsTracker;
import ae.zalbenor.analytics.snowplow.SnowplowTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<TrackingDispatcher> {
  /**
   * Module whose provideAppManager builds the dispatcher; the same ThirdPartyModule type backs
   * every analytics factory shown here.
   */
  private final ThirdPartyModule module;
  private final Provider<FacebookEventTracker> facebookEventDispatcherProvider;
  private final Provider<FirebaseEventTracker> firebaseAnalyticsDispatcherProvider;
  private final Provider<SnowplowTracker> snowplowDispatcherProvider;
  private final Provider<AnalyticsTracker> googleAnalyticsDispatcherProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(ThirdPartyModule module,
      Provider<FacebookEventTracker> facebookEventDispatcherProvider,
      Provider<FirebaseEventTracker> firebaseAnalyticsDispatcherProvider,
      Provider<SnowplowTracker> snowplowDispatcherProvider,
      Provider<AnalyticsTracker> googleAnalyticsDispatcherProvider) {
    this.module = module;
    this.facebookEventDispatcherProvider = facebookEventDispatcherProvider;
    this.firebaseAnalyticsDispatcherProvider = firebaseAnalyticsDispatcherProvider;
    this.snowplowDispatcherProvider = snowplowDispatcherProvider;
    this.googleAnalyticsDispatcherProvider = googleAnalyticsDispatcherProvider;
  }

  @Override
  public TrackingDispatcher get() {
    // The trackers are passed in the module method's order (Facebook, Firebase, Snowplow, then
    // AnalyticsTracker), and each get repeats all four lookups.
    return provideAnalyticsManager(module, facebookEventDispatcherProvider.get(),
        firebaseAnalyticsDispatcherProvider.get(), snowplowDispatcherProvider.get(),
        googleAnalyticsDispatcherProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(ThirdPartyModule module,
      Provider<FacebookEventTracker> facebookEventDispatcherProvider,
      Provider<FirebaseEventTracker> firebaseAnalyticsDispatcherProvider,
      Provider<SnowplowTracker> snowplowDispatcherProvider,
      Provider<AnalyticsTracker> googleAnalyticsDispatcherProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, facebookEventDispatcherProvider,
        firebaseAnalyticsDispatcherProvider, snowplowDispatcherProvider, googleAnalyticsDispatcherProvider);
  }

  public static TrackingDispatcher provideAnalyticsManager(ThirdPartyModule instance,
      FacebookEventTracker facebookEventDispatcher,
      FirebaseEventTracker firebaseAnalyticsDispatcher, SnowplowTracker snowplowDispatcher,
      AnalyticsTracker googleAnalyticsDispatcher) {
    // The module method invoked is provideAppManager, whose name differs from this static
    // method's, so a rename on either side must keep this call in step. A null result throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance
            .provideAppManager(facebookEventDispatcher, firebaseAnalyticsDispatcher, snowplowDispatcher,
                googleAnalyticsDispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
