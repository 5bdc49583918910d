/*
 * Produces an ErrorHandler by reading a Context from its provider and calling
 * SharedApplicationModule.errorHandler. A null result from the module throws NullPointerException.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.library.common.ErrorHandler;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedApplicationModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final SharedApplicationModule module;

  private final Provider<Context> contextProvider;

  public SharedApplicationModule_ProvideErrorHandlerFactory(SharedApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedApplicationModule_ProvideErrorHandlerFactory create(
      SharedApplicationModule module, Provider<Context> contextProvider) {
    return new SharedApplicationModule_ProvideErrorHandlerFactory(module, contextProvider);
  }

  public static ErrorHandler provideErrorHandler(SharedApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.errorHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorHandler get() {
    // Nothing is stored between calls, so every get() reads the context again and the module
    // creates a new ErrorHandler.
    return provideErrorHandler(module, contextProvider.get());
  }
}
