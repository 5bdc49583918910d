/*
 * Lifecycle hooks onStart and onStop, plus event calls. A generic event carries an action, an
 * optional value, category and event, and integer room and agent ids. A screen event takes a
 * Screen and an Activity that may be null.
 */
package ae.zalbenor.chat.config.tracking;

import ae.zalbenor.model.Screen;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenTracker {

    void onStart();

    void trackEvent(@NotNull String action, @Nullable Boolean value, @Nullable String category, @Nullable String event, int roomId, int agentId);

    void onStop();

    void trackScreenEvent(@NotNull Screen screen, @Nullable Activity activity);
}
