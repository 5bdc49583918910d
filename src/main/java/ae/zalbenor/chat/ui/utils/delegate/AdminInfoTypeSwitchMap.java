/*
 * Holds a lookup table that turns a MessageType ordinal into a small case number: ADMIN maps to 1,
 * INFO to 2, and every other type stays 0.
 */
package ae.zalbenor.chat.ui.utils.delegate;

import ae.zalbenor.chat.api.model.MessageType;

public final class AdminInfoTypeSwitchMap {
    // Case index for each MessageType ordinal; 0 means no case.
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$MessageType = new int[MessageType.values().length];

    static {
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.ADMIN.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$MessageType[MessageType.INFO.ordinal()] = 2;
    }
}
