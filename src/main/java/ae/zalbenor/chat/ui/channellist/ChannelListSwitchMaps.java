/*
 * Case-number tables for switches over ConnectionStatus and ChannelOperation, each indexed by a
 * constant's ordinal. Two ConnectionStatus tables exist with different entries. The static block
 * fills them once on first use of the class, and any constant it does not list reads 0.
 */
package ae.zalbenor.chat.ui.channellist;

import ae.zalbenor.chat.api.model.ChannelOperation;
import ae.zalbenor.chat.api.model.ConnectionStatus;

/**
 * Tables mapping enum ordinals to switch case indices.
 */
public final class ChannelListSwitchMaps {
    /**
     * All five ConnectionStatus constants listed get cases 1 to 5. For example, CONNECTING's slot
     * holds 4, so it selects the fourth case.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus$;

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.UNDEFINED.ordinal()] = 5;
        // All nine ChannelOperation constants named here get cases 1 to 9; any constant outside
        // them reads 0.
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation = new int[ChannelOperation.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.CREATE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.UPDATE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.TYPING.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.META_UPDATE.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.META_CREATE.ordinal()] = 5;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.DELETE.ordinal()] = 6;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.USER_JOIN.ordinal()] = 7;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.USER_LEFT.ordinal()] = 8;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.USER_UPDATE.ordinal()] = 9;
        // In the second ConnectionStatus table, OFFLINE is 1, NOT_AVAILABLE 2 and UNDEFINED 3,
        // while ONLINE and CONNECTING read 0 here.
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus$ = new int[ConnectionStatus.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus$[ConnectionStatus.OFFLINE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus$[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus$[ConnectionStatus.UNDEFINED.ordinal()] = 3;
    }
}
