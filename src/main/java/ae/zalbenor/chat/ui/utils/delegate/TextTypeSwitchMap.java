package ae.zalbenor.chat.ui.utils.delegate;

import ae.zalbenor.chat.api.model.MessageType;

/**
 * Array length follows MessageType.values(), so every constant, even one added later, has a slot.
 */
public final class TextTypeSwitchMap {
    // Case index for each MessageType ordinal; 0 means no case.
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageType = new int[MessageType.values().length];

    static {
        // Only TEXT gets a case; any other type reads 0 and matches none.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.TEXT.ordinal()] = 1;
    }
}
