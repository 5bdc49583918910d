/*
 * Fills one ordinal-indexed array when the class loads, giving AGENT_CONSUMER case 1 and
 * PF_SUPPORT case 2; any other ChannelType constant reads 0.
 */
package ae.zalbenor.chat.ui.channel.container;

import ae.zalbenor.chat.api.model.ChannelType;

// Ordinal lookup table for switches over ChannelType.
public final class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType = new int[ChannelType.values().length];

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.PF_SUPPORT.ordinal()] = 2;
    }
}
