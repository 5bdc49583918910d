/*
 * Exposes Firebase Dynamic Links to the graph through AppModule.provideDynamicLinks. That method
 * takes no inputs, so the factory keeps only the module reference.
 */
package ae.zalbenor.di.module;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseDynamicLinksFactory implements Factory<FirebaseDynamicLinks> {
    private final AppModule module;

    public AppModule_ProvideFirebaseDynamicLinksFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FirebaseDynamicLinks get() {
        return provideFirebaseDynamicLinks(module);
    }

    public static AppModule_ProvideFirebaseDynamicLinksFactory create(AppModule module) {
        return new AppModule_ProvideFirebaseDynamicLinksFactory(module);
    }

    public static FirebaseDynamicLinks provideFirebaseDynamicLinks(AppModule instance) {
        // A null FirebaseDynamicLinks from the module throws a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(instance.provideDynamicLinks(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
