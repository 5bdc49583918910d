/*
 * Provides the app's ErrorHandler by passing the Context from its provider to
 * AppModule.provideStore. The factory holds only the module and that provider, and both get and
 * the static provideErrorHandler lead to the same call.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideErrorHandlerFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ErrorHandler get() {
        return provideErrorHandler(module, contextProvider.get());
    }

    public static AppModule_ProvideErrorHandlerFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideErrorHandlerFactory(module, contextProvider);
    }

    public static ErrorHandler provideErrorHandler(AppModule instance, Context context) {
        // A null return becomes a NullPointerException here, so consumers never receive a null
        // ErrorHandler from this path.
        return Preconditions.checkNotNull(instance.provideStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
