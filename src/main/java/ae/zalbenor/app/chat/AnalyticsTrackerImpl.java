/*
 * Connects the chat module's screen tracking to Snowplow: only sent-message events are forwarded,
 * while the lifecycle and screen callbacks have empty bodies.
 */
package ae.zalbenor.app.chat;

import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.chat.config.tracking.ScreenTracker;
import ae.zalbenor.model.Screen;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnalyticsTrackerImpl implements ScreenTracker {
    /**
     * The only dependency, used solely by trackEvent.
     */
    private final SnowplowTracker analytics;

    public AnalyticsTrackerImpl(SnowplowTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void trackEvent(@NotNull String s, @Nullable Boolean aBoolean, @Nullable String s1, @Nullable String s2, int i, int i1) {
        // Arguments go to trackChatMessageSent unchanged and in the same order.
        analytics.trackChatMessageSent(s, aBoolean, s1, s2, i, i1);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void trackScreenEvent(@NotNull Screen screen, @Nullable Activity activity) {

    }


}
