/*
 * Keeps one boolean per permission name in a private shared-preferences file, so PermissionHelper
 * can remember whether the explanation dialog may still be shown.
 */
package ae.zalbenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionPreferences {
    private static final String PERMISSION_SHARED_PREF = "permission_shared_pref";

    public static void setPermissionFlag(Context context, String permission, boolean shouldShow) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PERMISSION_SHARED_PREF, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(permission, shouldShow).apply();
    }

    public static boolean getPermissionFlag(Context context, String permission) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PERMISSION_SHARED_PREF, Context.MODE_PRIVATE);
        // An unset key reads as true, so each permission starts in the first-time state.
        return sharedPreferences.getBoolean(permission, true);
    }
}
