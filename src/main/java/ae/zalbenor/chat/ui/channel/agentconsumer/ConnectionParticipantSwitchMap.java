/*
 * Both arrays are sized to their enum's constant count and filled once when the class loads;
 * constants left unassigned read 0.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer;

import ae.zalbenor.chat.api.model.ConnectionStatus;
import ae.zalbenor.chat.api.model.ParticipantType;

// Ordinal lookup tables for switches over ConnectionStatus and ParticipantType.
public final class ConnectionParticipantSwitchMap {
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType;

    static {
        // Only NOT_AVAILABLE and OFFLINE are numbered, unlike the five-entry ConnectionStatus
        // table in AgentConsumerSwitchMap; ONLINE, CONNECTING and UNDEFINED read 0 here.
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType = new int[ParticipantType.values().length];
        // AGENT is 1 and CONSUMER 2.
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType[ParticipantType.AGENT.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType[ParticipantType.CONSUMER.ordinal()] = 2;
    }
}
