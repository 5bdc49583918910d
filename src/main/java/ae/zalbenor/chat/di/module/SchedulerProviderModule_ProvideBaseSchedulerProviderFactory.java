/*
 * Supplies DataStreamProvider through the static provideBaseSchedulerProvider, which calls
 * SchedulerProviderModule and throws NullPointerException if that returns null.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.common.utils.scheduler.DataStreamProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderModule_ProvideBaseSchedulerProviderFactory implements Factory<DataStreamProvider> {
    private final SchedulerProviderModule module;

    public SchedulerProviderModule_ProvideBaseSchedulerProviderFactory(SchedulerProviderModule schedulerProviderModule) {
        this.module = schedulerProviderModule;
    }

    public static SchedulerProviderModule_ProvideBaseSchedulerProviderFactory create(SchedulerProviderModule schedulerProviderModule) {
        return new SchedulerProviderModule_ProvideBaseSchedulerProviderFactory(schedulerProviderModule);
    }

    public static DataStreamProvider provideBaseSchedulerProvider(SchedulerProviderModule schedulerProviderModule) {
        return (DataStreamProvider) Preconditions.checkNotNull(schedulerProviderModule.provideBaseSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public DataStreamProvider get() {
        // Nothing is cached here, so each get() yields a new DefaultSchedulerProvider; the single
        // shared instance promised by @Singleton depends on the component caching this factory's
        // result.
        return provideBaseSchedulerProvider(this.module);
    }
}
