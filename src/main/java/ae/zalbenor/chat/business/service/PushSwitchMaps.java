/*
 * Holds four ordinal-to-case tables, each sized from its enum's values(): one for
 * ConnectionStatus, one for ChannelType and two separate ones for MessageType. Only the constants
 * listed in the static block get nonzero entries. Any other constant reads 0 and matches no
 * numbered case in the switch that uses the table.
 */
package ae.zalbenor.chat.business.service;

import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.api.model.ConnectionStatus;
import ae.zalbenor.chat.api.model.MessageType;

// Ordinal lookup tables used by switches over the chat enums in the push service.
public final class PushSwitchMaps {
    /**
     * Maps only ONLINE, NOT_AVAILABLE and OFFLINE, so CONNECTING and UNDEFINED read 0. OFFLINE is
     * 3 here but 2 in ConnectionStatusSwitchMaps, so the two tables cannot be swapped.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];
    /**
     * Blank final, so Java requires the static block below to assign it exactly once.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageType;
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType;
    /**
     * The trailing $ sets this second MessageType table apart from the first: ADMIN is 1 in the
     * first table but 7 in this one.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageType$;

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 3;
        // Maps only ADMIN and DATE, so every other message type, TEXT included, reads 0 in this
        // table.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType = new int[MessageType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.ADMIN.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.DATE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.PF_SUPPORT.ordinal()] = 2;
        // Maps seven message types but leaves out DATE, which reads 0 here.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$ = new int[MessageType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.TEXT.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.INFO.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.PICTURE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.PDF.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.VIDEO.ordinal()] = 5;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.UNKNOWN_FILE.ordinal()] = 6;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType$[MessageType.ADMIN.ordinal()] = 7;
    }
}
