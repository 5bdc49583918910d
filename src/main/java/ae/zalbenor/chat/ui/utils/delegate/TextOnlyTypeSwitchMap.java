package ae.zalbenor.chat.ui.utils.delegate;

import ae.zalbenor.chat.api.model.MessageType;

public final class TextOnlyTypeSwitchMap {
    // Case index for each MessageType ordinal; 0 means no case.
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageType = new int[MessageType.values().length];

    static {
        // Maps only TEXT to case 1, the same as TextTypeSwitchMap; other types read 0.
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.TEXT.ordinal()] = 1;
    }
}
