/*
 * Maps each ConnectionStatus ordinal to a small case number, so a switch can index the array with
 * status.ordinal() and branch on the integer it finds. The static initializer fills the array
 * once, when the class is loaded.
 */
package ae.zalbenor.chat.business.service;

import ae.zalbenor.chat.api.model.ConnectionStatus;

// Ordinal lookup table used by switches over ConnectionStatus.
public final class ConnectionStatusSwitchMaps {
    /**
     * Sized from values().length, so every constant has a slot; any constant not assigned below
     * keeps the default 0.
     */
    public static final int[] $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus = new int[ConnectionStatus.values().length];

    static {
        // Assignment order sets the case numbers: ONLINE gets 1, OFFLINE 2, and so on up to
        // UNDEFINED at 5.
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.NOT_AVAILABLE.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 4;
        $SwitchMap$ae$zalbenor$chat$api$model$ConnectionStatus[ConnectionStatus.UNDEFINED.ordinal()] = 5;
    }
}
