/*
 * Gives five chat model enums int case numbers through seven ordinal-indexed arrays, all filled
 * once in the static initializer when the class loads. MessageState and ApplicationRole each have
 * two arrays, told apart by a trailing $, and their numbering differs, so a case number means
 * something only together with the array it came from. In every array, a constant that is not
 * assigned reads 0.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer;

import ae.zalbenor.chat.api.model.ApplicationRole;
import ae.zalbenor.chat.api.model.ChannelOperation;
import ae.zalbenor.chat.api.model.ConnectionStatus;
import ae.zalbenor.chat.api.model.MessageOperation;
import ae.zalbenor.chat.api.model.MessageState;

// Ordinal lookup tables for enum switches in the agent-consumer channel.
public final class AgentConsumerSwitchMap {
    /**
     * Only this array is allocated at its declaration; the other six are final fields assigned in
     * the static block, each allocated just before its entries are set.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageState;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageState$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole$;

    static {
        // ONLINE through UNDEFINED get 1 to 5 in the order listed.
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.UNDEFINED.ordinal()] = 5;
        // Only SENDING is numbered in this table; READ and RECEIVED read 0 here and get their own
        // numbers in the trailing-$ table below.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState = new int[MessageState.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.SENDING.ordinal()] = 1;
        // CONSUMER is 1 and AGENT 2 here, the reverse of the trailing-$ role table, so AGENT
        // looked up in each yields 2 and 1.
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole = new int[ApplicationRole.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole[ApplicationRole.CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole[ApplicationRole.AGENT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState$ = new int[MessageState.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState$[MessageState.READ.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState$[MessageState.RECEIVED.ordinal()] = 2;
        // META_CREATE, META_UPDATE, USER_UPDATE and TYPING get 1 to 4; any other ChannelOperation
        // reads 0.
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation = new int[ChannelOperation.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.META_CREATE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.META_UPDATE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.USER_UPDATE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelOperation[ChannelOperation.TYPING.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation = new int[MessageOperation.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation[MessageOperation.CREATE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation[MessageOperation.UPDATE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageOperation[MessageOperation.DELETE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole$ = new int[ApplicationRole.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole$[ApplicationRole.AGENT.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ApplicationRole$[ApplicationRole.CONSUMER.ordinal()] = 2;
    }
}
