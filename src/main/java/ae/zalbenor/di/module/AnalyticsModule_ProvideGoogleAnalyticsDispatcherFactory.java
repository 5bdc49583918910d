/*
 * Supplies an AnalyticsTracker to the Dagger graph by calling
 * ThirdPartyModule.provideStorageHelper with a Context taken from a provider. Callers can build an
 * instance with create and call get, or call the static provide method directly with values they
 * already have. Both paths end in the same null check.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.analytics.AnalyticsTracker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGoogleAnalyticsDispatcherFactory implements Factory<AnalyticsTracker> {
    private final ThirdPartyModule module;
    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideGoogleAnalyticsDispatcherFactory(ThirdPartyModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsTracker get() {
        return provideGoogleAnalyticsDispatcher(module, contextProvider.get());
    }

    public static AnalyticsModule_ProvideGoogleAnalyticsDispatcherFactory create(ThirdPartyModule module,
            Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideGoogleAnalyticsDispatcherFactory(module, contextProvider);
    }

    public static AnalyticsTracker provideGoogleAnalyticsDispatcher(ThirdPartyModule instance, Context context) {
        // A null result from the module method throws a NullPointerException with this message, so
        // a null is never handed to the graph.
        return Preconditions.checkNotNull(instance.provideStorageHelper(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
