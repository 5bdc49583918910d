/*
 * Mutable holder for user settings, with one flag for push notifications that starts enabled.
 * equals compares the flag, and hashCode maps true to 1 and false to 0, so equal settings always
 * hash alike.
 */
package ae.zalbenor.data.model;

import androidx.annotation.Nullable;

public class Settings {
    private boolean masterPushNotificationEnabled = true;

    public boolean isMasterPushNotificationEnabled() {
        return masterPushNotificationEnabled;
    }

    public void setMasterPushNotificationEnabled(boolean masterPushNotificationEnabled) {
        this.masterPushNotificationEnabled = masterPushNotificationEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Settings settings = (Settings) o;
        return masterPushNotificationEnabled == settings.masterPushNotificationEnabled;
    }

    @Override
    public int hashCode() {
        return (masterPushNotificationEnabled ? 1 : 0);
    }
}
