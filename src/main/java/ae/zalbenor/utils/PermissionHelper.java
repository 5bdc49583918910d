/*
 * Routes a fragment through runtime permission requests: when a permission is missing, it either
 * asks the system directly, shows an explanation dialog once, or on later attempts offers a dialog
 * that opens the app settings screen. The "once" state is a per-permission flag kept in
 * PermissionPreferences. The flag starts true and is cleared when the explanation dialog is shown.
 * It is set back to true if the user leaves that dialog with its second button. requestPermission
 * opens a given intent when the permission is held, while requestPermissions reports through
 * PermissionCallback. Below API 23 every permission counts as held.
 */
package ae.zalbenor.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionHelper {

    /**
     * The intent is started only when the permission is not denied; on every denied branch this
     * call ends without starting it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(Fragment fragment, PermissionEnum permissionEnum, Intent intent) {
        if (isPermissionDenied(fragment.getContext(), permissionEnum.getKey())) {
            // When the system says a rationale is due, the request goes straight to the system
            // prompt under the enum's request code.
            if (fragment.shouldShowRequestPermissionRationale(permissionEnum.getKey())) {
                fragment.requestPermissions(new String[]{permissionEnum.getKey()}, permissionEnum.getRequestCode());
            } else {
                // The explanation dialog is shown once; afterwards the user is sent to the app settings
                boolean firstTimePermission = PermissionPreferences.getPermissionFlag(fragment.getContext(), permissionEnum.getKey());
                if (firstTimePermission) {
                    // The flag is cleared before the dialog appears, so the next call takes the
                    // settings branch unless the user leaves this dialog with its second button,
                    // which restores the flag.
                    PermissionPreferences.setPermissionFlag(fragment.getContext(), permissionEnum.getKey(), false);
                    DialogUtils.showPermissionDialog(fragment.getContext(),
                            permissionEnum.getMessageId(), null, permissionEnum.getDrawableRes(),
                            v -> fragment.requestPermissions(
                                    new String[]{permissionEnum.getKey()}, permissionEnum.getRequestCode()),
                            v -> PermissionPreferences.setPermissionFlag(fragment.getContext(), permissionEnum.getKey(), true));
                } else {
                    // The flag is false here, so the only way forward offered is the app settings
                    // screen; the dialog's second button has no action.
                    DialogUtils.showPermissionDialog(fragment.getContext(), permissionEnum.getSecondMessageId(),
                            permissionEnum.getPositiveButtonMessageId(), permissionEnum.getDrawableRes(),
                            v -> {
                                Intent appSettings = DeviceManager.getAppSettingsIntent(fragment.getContext());
                                fragment.startActivity(appSettings);
                            }, null);
                }
            }
        } else {
            // Reached when the permission is granted or the device is below API 23, where
            // isPermissionDenied is false.
            fragment.startActivity(intent);
        }
    }

    /**
     * Checks the permissions in order and handles only the first denied one, with the same three
     * branches as requestPermission. onAllGranted fires only when none is denied, and the
     * rationale branch calls neither callback method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(Fragment fragment, PermissionCallback permissionCallback, PermissionEnum... permissionEnums) {
        for (PermissionEnum permissionEnum : permissionEnums) {
            if (isPermissionDenied(fragment.getContext(), permissionEnum.getKey())) {
                if (fragment.shouldShowRequestPermissionRationale(permissionEnum.getKey())) {
                    fragment.requestPermissions(new String[]{permissionEnum.getKey()}, permissionEnum.getRequestCode());
                } else {
                    boolean firstTimePermission = PermissionPreferences.getPermissionFlag(fragment.getContext(), permissionEnum.getKey());
                    if (firstTimePermission) {
                        PermissionPreferences.setPermissionFlag(fragment.getContext(), permissionEnum.getKey(), false);
                        DialogUtils.showPermissionDialog(fragment.getContext(),
                                permissionEnum.getMessageId(), null, permissionEnum.getDrawableRes(),
                                v -> fragment.requestPermissions(
                                        new String[]{permissionEnum.getKey()}, permissionEnum.getRequestCode()),
                                v -> {
                                    PermissionPreferences.setPermissionFlag(fragment.getContext(), permissionEnum.getKey(), true);
                                    // Besides restoring the flag, the second button also reports
                                    // the refusal to the caller.
                                    permissionCallback.onDenied();
                                });
                    } else {
                        DialogUtils.showPermissionDialog(fragment.getContext(), permissionEnum.getSecondMessageId(),
                                permissionEnum.getPositiveButtonMessageId(), permissionEnum.getDrawableRes(),
                                v -> {
                                    Intent appSettings = DeviceManager.getAppSettingsIntent(fragment.getContext());
                                    fragment.startActivity(appSettings);
                                    // onDenied fires right after the settings screen is launched,
                                    // not when the user comes back, and the second button reports
                                    // it too.
                                    permissionCallback.onDenied();
                                }, v -> permissionCallback.onDenied());
                    }
                }
                // Returning here means later permissions are not checked and onAllGranted is
                // skipped.
                return;
            }
        }
        permissionCallback.onAllGranted();
    }

    public boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isPermissionDenied(Context context, String permission) {
        // Below API 23 this is false for any permission.
        return isAtLeastMarshmallow() &&
                ContextCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks against the application context; true below API 23 whatever the permission.
     */
    public boolean isPermissionGranted(PermissionEnum permissionEnum, Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context.getApplicationContext(),
                        permissionEnum.getKey()) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    /**
     * onAllGranted is called when no listed permission is denied; onDenied is called from the
     * dialog buttons.
     */
    public interface PermissionCallback {

        void onAllGranted();

        void onDenied();
    }
}
