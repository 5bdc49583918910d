/*
 * Exposes the ZalbeNorApplication as the graph's Context binding. get reads the application from
 * its provider and passes it to provideApplicationContext, which returns that same application
 * object as the Context.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.app.ZalbeNorApplication;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<ZalbeNorApplication> applicationProvider;

    public AppModule_ProvideApplicationContextFactory(AppModule module,
            Provider<ZalbeNorApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideApplicationContext(module, applicationProvider.get());
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module,
            Provider<ZalbeNorApplication> applicationProvider) {
        return new AppModule_ProvideApplicationContextFactory(module, applicationProvider);
    }

    public static Context provideApplicationContext(AppModule instance, ZalbeNorApplication application) {
        // The module method is called for any side effects it has, but its return value is
        // discarded. The binding is always the application passed in.
        instance.provideApplicationContext(application);
        // A null application from the provider throws a NullPointerException here.
        return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
    }
}
