/*
 * Holds int lookup tables that turn ChannelType and ParticipantType constants into small fixed
 * case numbers, so a switch can index an array by ordinal(). The static block runs once, when the
 * class is first used. The first ChannelType array comes from its field initializer, which runs
 * before the block. The block then creates and fills the other seven ChannelType tables and the
 * ParticipantType table. All eight ChannelType tables end up with identical contents.
 */
package ae.zalbenor.chat.sendbird.service;

import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.api.model.ParticipantType;

// Ordinal lookup tables for switches over ChannelType and ParticipantType
public final class ServiceSwitchMaps {
    /**
     * Each table is sized by values().length, so every constant has a slot; slots never assigned
     * keep Java's default 0, which matches neither case number used here.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType = new int[ChannelType.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$$;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType;

    static {
        // Example: table[type.ordinal()] gives 1 for AGENT_CONSUMER, 2 for PF_SUPPORT and 0 for
        // any other ChannelType. The indexes come from ordinal() at class load, so reordering or
        // adding constants moves the slots but keeps these numbers.
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.PF_SUPPORT.ordinal()] = 2;
        // Each later table must be allocated before it is written, or the store throws
        // NullPointerException, which is why each pair of stores follows its new int[].
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$$ = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$$[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType$$$$$$$[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType = new int[ParticipantType.values().length];
        // Only AGENT gets a case number; every other ParticipantType reads 0.
        $SwitchMap$ae$zalbenor$chat$api$model$ParticipantType[ParticipantType.AGENT.ordinal()] = 1;
    }
}
