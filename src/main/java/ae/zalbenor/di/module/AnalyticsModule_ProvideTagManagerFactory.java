/*
 * Gives the graph a Google Tag Manager TagManager from ThirdPartyModule.provideTagManager, using
 * the Context from its provider. The instance path through get and the static path through
 * provideTagManager share the same delegation and null check. Because nothing is stored, every get
 * call asks the module again.
 */
package ae.zalbenor.di.module;

import android.content.Context;

import com.google.android.gms.tagmanager.TagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTagManagerFactory implements Factory<TagManager> {
    private final ThirdPartyModule module;
    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideTagManagerFactory(ThirdPartyModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TagManager get() {
        return provideTagManager(module, contextProvider.get());
    }

    public static AnalyticsModule_ProvideTagManagerFactory create(ThirdPartyModule module,
            Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideTagManagerFactory(module, contextProvider);
    }

    public static TagManager provideTagManager(ThirdPartyModule instance, Context context) {
        // A null from the module ends in a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideTagManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
