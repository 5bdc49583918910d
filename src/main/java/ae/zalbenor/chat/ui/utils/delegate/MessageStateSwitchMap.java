/*
 * Holds a lookup table from each MessageState ordinal to a case number from 1 to 6, so code can
 * branch on a state by reading one array slot instead of comparing enum values.
 */
package ae.zalbenor.chat.ui.utils.delegate;

import ae.zalbenor.chat.api.model.MessageState;

public final class MessageStateSwitchMap {
    // Case index for each MessageState ordinal; 0 means no case.
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageState = new int[MessageState.values().length];

    static {
        // Slots are found through ordinal() when the class loads, so the numbers stay attached to
        // the same states even if MessageState declares them in another order.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.SENDING.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.SENT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.UNDEFINED.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.FAILED.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.READ.ordinal()] = 5;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageState[MessageState.RECEIVED.ordinal()] = 6;
    }
}
