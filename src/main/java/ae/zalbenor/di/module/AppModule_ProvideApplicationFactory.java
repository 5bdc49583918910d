/*
 * Binds the ZalbeNorApplication as the graph's Application, in the same way as the Context
 * binding: the module method is called, then the incoming object itself is returned.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.app.ZalbeNorApplication;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
    private final AppModule module;
    private final Provider<ZalbeNorApplication> applicationProvider;

    public AppModule_ProvideApplicationFactory(AppModule module, Provider<ZalbeNorApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Application get() {
        return provideApplication(module, applicationProvider.get());
    }

    public static AppModule_ProvideApplicationFactory create(AppModule module,
            Provider<ZalbeNorApplication> applicationProvider) {
        return new AppModule_ProvideApplicationFactory(module, applicationProvider);
    }

    public static Application provideApplication(AppModule instance, ZalbeNorApplication baseApplication) {
        // Only the side effects of provideApplication matter here, because its result is ignored.
        // baseApplication itself is null-checked and returned, so a null application from the
        // provider throws a NullPointerException with the message below.
        instance.provideApplication(baseApplication);
        return Preconditions.checkNotNull(baseApplication, "Cannot return null from a non-@Nullable @Provides method");
    }
}
