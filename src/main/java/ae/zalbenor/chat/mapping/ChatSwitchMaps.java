/*
 * Two ordinal-to-case tables, for MessageType and ChannelType, filled once in the static
 * initializer. A switch indexes them with ordinal() and branches on the result, and constants not
 * listed read 0.
 */
package ae.zalbenor.chat.mapping;

import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.api.model.MessageType;

// Ordinal lookup tables used by switches over the chat enums.
public final class ChatSwitchMaps {
    /**
     * Maps only ADMIN, TEXT and INFO, so PICTURE, PDF, VIDEO, UNKNOWN_FILE and DATE all read 0 in
     * this table.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageType = new int[MessageType.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ChannelType;

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.ADMIN.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.TEXT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.INFO.ordinal()] = 3;
        // Unlike the ChannelType table in PushSwitchMaps, this one also maps UNSUPPORTED, to 3.
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType = new int[ChannelType.values().length];
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.AGENT_CONSUMER.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.PF_SUPPORT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ChannelType[ChannelType.UNSUPPORTED.ordinal()] = 3;
    }
}
