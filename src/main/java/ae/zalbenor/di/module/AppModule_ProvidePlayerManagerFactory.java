/*
 * Supplies a PlayerController to the dependency graph: get() pulls a Context from contextProvider
 * and hands it, with the stored AppModule, to AppModule.provideMediaPlayer, returning the result
 * once it passes a null check.
 */
package ae.zalbenor.di.module;

import android.content.Context;

import ae.zalbenor.player.PlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlayerManagerFactory implements Factory<PlayerController> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePlayerManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerController get() {
    return providePlayerManager(module, contextProvider.get());
  }

  public static AppModule_ProvidePlayerManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePlayerManagerFactory(module, contextProvider);
  }

  public static PlayerController providePlayerManager(AppModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideMediaPlayer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
