/*
 * Builds the FirebaseEventTracker from three inputs: a Google TagManager, a Context and AppConfig.
 * All three are resolved on each get and passed to the module's provideTagManagerService. A null
 * return from that method makes checkNotNull throw a NullPointerException with the shown message.
 * The resulting tracker is one of the four inputs of the TrackingDispatcher factory.
 */
package ae.zalbenor.di.module;

import android.content.Context;

import ae.zalbenor.analytics.firebase.FirebaseEventTracker;
import ae.zalbenor.config.AppConfig;

import com.google.android.gms.tagmanager.TagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseDispatcherFactory implements Factory<FirebaseEventTracker> {
  private final ThirdPartyModule module;
  private final Provider<TagManager> tagManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AppConfig> generalConfigProvider;

  public AnalyticsModule_ProvideFirebaseDispatcherFactory(ThirdPartyModule module,
      Provider<TagManager> tagManagerProvider, Provider<Context> contextProvider,
      Provider<AppConfig> generalConfigProvider) {
    this.module = module;
    this.tagManagerProvider = tagManagerProvider;
    this.contextProvider = contextProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public FirebaseEventTracker get() {
    // Arguments follow the module method's order of TagManager, Context, then AppConfig; the three
    // distinct types turn a swap into a compile error.
    return provideFirebaseDispatcher(module, tagManagerProvider.get(), contextProvider.get(),
        generalConfigProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseDispatcherFactory create(ThirdPartyModule module,
      Provider<TagManager> tagManagerProvider, Provider<Context> contextProvider,
      Provider<AppConfig> generalConfigProvider) {
    return new AnalyticsModule_ProvideFirebaseDispatcherFactory(module, tagManagerProvider, contextProvider,
        generalConfigProvider);
  }

  public static FirebaseEventTracker provideFirebaseDispatcher(ThirdPartyModule instance,
      TagManager tagManager, Context context, AppConfig generalConfig) {
    // A caller holding the three objects can use this static method directly and skip the
    // providers, and it still applies the null check.
    return Preconditions.checkNotNull(instance.provideTagManagerService(tagManager, context, generalConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
