/*
 * Single table for a switch over ConnectionStatus. NOT_AVAILABLE's ordinal slot holds 1 and
 * OFFLINE's holds 2, and every other status reads 0.
 */
package ae.zalbenor.chat.ui.channellist;

import ae.zalbenor.chat.api.model.ConnectionStatus;

/**
 * Table mapping {@link ConnectionStatus} ordinals to switch case indices.
 */
public final class ChannelListSwitchMap {
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
    }
}
