/*
 * Lookup arrays for switches over ConnectionStatus and ParticipantType. Each array is indexed by a
 * constant's ordinal and holds that constant's case number, with 0 for constants that have no
 * case.
 */
package ae.zalbenor.chat.ui.channel.support;

import ae.zalbenor.chat.api.model.ConnectionStatus;
import ae.zalbenor.chat.api.model.ParticipantType;

/**
 * Tables mapping enum ordinals to switch case indices.
 */
public final class SupportChannelSwitchMaps {
    /**
     * NOT_AVAILABLE maps to 1 and OFFLINE to 2, while every other status reads 0 and goes to the
     * default branch.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType;

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
        // AGENT, CONSUMER and SUPPORT take cases 1 to 3; any participant type added later reads 0.
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType = new int[ParticipantType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType[ParticipantType.AGENT.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType[ParticipantType.CONSUMER.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType[ParticipantType.SUPPORT.ordinal()] = 3;
    }
}
