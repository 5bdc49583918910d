/*
 * Single-method callback that receives a clicked ChatProperty, annotated as non-null.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer;

import ae.zalbenor.chat.api.model.ChatProperty;

import org.jetbrains.annotations.NotNull;

public interface ChannelEventListener {
    void onPropertyClicked(@NotNull ChatProperty property);
}
