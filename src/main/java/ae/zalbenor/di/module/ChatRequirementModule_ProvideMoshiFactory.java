/*
 * Supplies a Moshi instance with no dependencies: get() calls ChatModule.provideMoshi on the
 * stored module and returns the result if it is non-null.
 */
package ae.zalbenor.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRequirementModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final ChatModule module;

  public ChatRequirementModule_ProvideMoshiFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Nothing is cached here, so each get() calls provideMoshi again.
    return provideMoshi(module);
  }

  public static ChatRequirementModule_ProvideMoshiFactory create(ChatModule module) {
    return new ChatRequirementModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(ChatModule instance) {
    return Preconditions.checkNotNull(instance.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
