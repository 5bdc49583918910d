/*
 * Produces IntentUtils by reading a Context from its provider and passing it to
 * provideContextUtils on an AppModule. The static providesIntentUtils takes the context directly
 * and throws NullPointerException when the module returns null.
 */
package ae.zalbenor.common.di.module;

import ae.zalbenor.common.utils.IntentUtils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedUtilsModule_ProvidesIntentUtilsFactory implements Factory<IntentUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedUtilsModule_ProvidesIntentUtilsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedUtilsModule_ProvidesIntentUtilsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedUtilsModule_ProvidesIntentUtilsFactory(module, contextProvider);
  }

  public static IntentUtils providesIntentUtils(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideContextUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IntentUtils get() {
    // The context is read from its provider on every call, and no IntentUtils is kept between
    // calls.
    return providesIntentUtils(module, contextProvider.get());
  }
}
