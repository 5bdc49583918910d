/*
 * Callback pair an implementer receives when an AppCompatActivity is attached and, separately,
 * when it is detached.
 */
package ae.zalbenor.chat.config.api;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

public interface ActivityObserver {

    /**
     * Both callbacks receive a non-null AppCompatActivity.
     */
    void onActivityAttached(@NotNull AppCompatActivity activity);

    void onActivityDetached(@NotNull AppCompatActivity activity);
}
