/*
 * Binds DataStreamProvider to DefaultSchedulerProvider; the method builds a new instance per call,
 * and its @Singleton scope is what lets a component share one.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.common.utils.scheduler.DataStreamProvider;
import ae.zalbenor.common.utils.scheduler.DefaultSchedulerProvider;

import dagger.Provides;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public final class SchedulerProviderModule {
    @Provides
    @Singleton
    @NotNull
    public final DataStreamProvider provideBaseSchedulerProvider() {
        return new DefaultSchedulerProvider();
    }
}
