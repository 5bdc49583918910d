/*
 * Case-number tables for switches over ConnectionStatus, MessageState, ApplicationRole,
 * ChannelOperation and MessageOperation. Each array has one slot per enum constant and is indexed
 * by ordinal, so reordering an enum does not change which case a constant selects. The static
 * block fills every table once, on first use of the class, and any slot it leaves unset stays 0.
 * MessageState has two tables that cover different constants.
 */
package ae.zalbenor.chat.ui.channel.support;

import ae.zalbenor.chat.api.model.ApplicationRole;
import ae.zalbenor.chat.api.model.ChannelOperation;
import ae.zalbenor.chat.api.model.ConnectionStatus;
import ae.zalbenor.chat.api.model.MessageOperation;
import ae.zalbenor.chat.api.model.MessageState;

/**
 * Tables mapping enum ordinals to switch case indices.
 */
public final class SupportStateSwitchMaps {
    /**
     * Arrays are sized by values().length rather than by the number of cases because lookups index
     * by ordinal. A constant with no case then reads 0 instead of going out of bounds.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageState;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageState$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation;

    static {
        // Example: ONLINE's slot holds 1 whatever its ordinal is, so a switch reading this array
        // enters its first case for ONLINE.
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.UNDEFINED.ordinal()] = 5;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState = new int[MessageState.values().length];
        // Only SENDING gets a case in this table, so every other message state reads 0 here.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.SENDING.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole = new int[ApplicationRole.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole[ApplicationRole.CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole[ApplicationRole.AGENT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole[ApplicationRole.SUPPORT.ordinal()] = 3;
        // In the second MessageState table, READ maps to 1 and RECEIVED to 2, while SENDING reads
        // 0 here, unlike in the first table.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState$ = new int[MessageState.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState$[MessageState.READ.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState$[MessageState.RECEIVED.ordinal()] = 2;
        // Only four ChannelOperation constants get cases, and others such as CREATE or DELETE read
        // 0.
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation = new int[ChannelOperation.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.META_CREATE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.META_UPDATE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.USER_UPDATE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.TYPING.ordinal()] = 4;
        // Any MessageOperation other than CREATE, UPDATE and DELETE reads 0.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation = new int[MessageOperation.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation[MessageOperation.CREATE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation[MessageOperation.UPDATE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation[MessageOperation.DELETE.ordinal()] = 3;
    }
}
