/*
 * Supplies a ScreenTracker: get() takes a SnowplowTracker from snowplowDispatcherProvider and
 * passes it through provideAnalyticsManager to ChatModule.provideChatClient, refusing a null
 * return.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.chat.config.tracking.ScreenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRequirementModule_ProvideAnalyticsManagerFactory implements Factory<ScreenTracker> {
  private final ChatModule module;

  /**
   * Resolved lazily: the tracker is requested only when get() runs, not when the factory is
   * created.
   */
  private final Provider<SnowplowTracker> snowplowDispatcherProvider;

  public ChatRequirementModule_ProvideAnalyticsManagerFactory(ChatModule module,
      Provider<SnowplowTracker> snowplowDispatcherProvider) {
    this.module = module;
    this.snowplowDispatcherProvider = snowplowDispatcherProvider;
  }

  @Override
  public ScreenTracker get() {
    return provideAnalyticsManager(module, snowplowDispatcherProvider.get());
  }

  public static ChatRequirementModule_ProvideAnalyticsManagerFactory create(ChatModule module,
      Provider<SnowplowTracker> snowplowDispatcherProvider) {
    return new ChatRequirementModule_ProvideAnalyticsManagerFactory(module, snowplowDispatcherProvider);
  }

  public static ScreenTracker provideAnalyticsManager(ChatModule instance,
      SnowplowTracker snowplowDispatcher) {
    // The value handed back is whatever provideChatClient returns for this tracker; a null becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatClient(snowplowDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
