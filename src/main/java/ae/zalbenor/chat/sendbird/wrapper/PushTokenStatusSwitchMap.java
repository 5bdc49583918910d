/*
 * Maps PushTokenRegistrationStatus ordinals to case numbers, filled once by the static initializer
 * when the class loads: SUCCESS 1, ERROR 2, PENDING 3.
 */
package ae.zalbenor.chat.sendbird.wrapper;

import com.sendbird.android.SendBird;

// Ordinal lookup table for switches over SendBird.PushTokenRegistrationStatus.
public final class PushTokenStatusSwitchMap {
    /**
     * Sized from values().length, so every ordinal is in range; a constant not assigned below
     * reads 0.
     */
    public static final int[] $SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus = new int[SendBird.PushTokenRegistrationStatus.values().length];

    static {
        $SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus[SendBird.PushTokenRegistrationStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus[SendBird.PushTokenRegistrationStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus[SendBird.PushTokenRegistrationStatus.PENDING.ordinal()] = 3;
    }
}
