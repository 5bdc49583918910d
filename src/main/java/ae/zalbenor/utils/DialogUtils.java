/*
 * Builds and shows modal dialogs: a terms notice, an app-version notice that can open the store
 * listing, and a permission explanation drawn from a custom layout. Each sets cancelable to false,
 * so back presses and outside taps leave it open. The two AlertDialog builders return the shown
 * dialog, while the permission dialog is shown and not returned.
 */
package ae.zalbenor.utils;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.MvpView;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    public static AlertDialog showTermsDialog(Context context) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.area_specialist_terms_dialog_title));
        alertDialogBuilder.setMessage(context.getString(R.string.area_specialist_terms_dialog_content));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton(context.getString(R.string.area_specialist_terms_dialog_cancel), (dialog, id) -> dialog.dismiss());
        // show() creates and displays the dialog in one call and returns it, which lets the caller
        // dismiss it later.
        return alertDialogBuilder.show();
    }

    /**
     * The store button is always added; appUpdate adds a second button that reports the close to
     * the context. AlertDialog buttons dismiss the dialog after their handler runs, so either tap
     * closes it.
     */
    public static AlertDialog showVersionDialog(final Context context,
                                          String title,
                                          String message,
                                          boolean appUpdate) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        // With no installed app for market: URIs, the tap does nothing instead of crashing.
        alertDialogBuilder.setNegativeButton(context.getString(R.string.dialog_version_negative_button_text), (dialog, id) -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=ae.zalbenor.manager")));
            } catch (ActivityNotFoundException ignored) {
            }
        });
        if (appUpdate) {
            alertDialogBuilder.setPositiveButton(R.string.dialog_version_positive_button_text, (dialog, id) -> {
                // Only a context that implements MvpView hears about the close; any other context
                // just sees the dialog go away.
                if(context instanceof MvpView){
                    ((MvpView)context).onVersionDialogClosed();
                }

            });
        }

        return alertDialogBuilder.show();
    }

    /**
     * messageId and drawableRes are unboxed and positiveButtonClickListener is called without a
     * check, so all three must be non-null; a null positiveButtonMessageId keeps the button text
     * from the layout, and the negative listener is optional.
     */
    public static void showPermissionDialog(Context context,
                                            @StringRes Integer messageId,
                                            @StringRes Integer positiveButtonMessageId,
                                            @DrawableRes Integer drawableRes,
                                            View.OnClickListener positiveButtonClickListener,
                                            @Nullable View.OnClickListener negativeButtonClickListener
                                            ) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(messageId);
        Button negativeButton = dialog.findViewById(R.id.negative_btn);
        // Each button runs its listener before dismissing, so the listener runs while the dialog
        // is still showing.
        negativeButton.setOnClickListener(v -> {
            if (negativeButtonClickListener != null) {
                negativeButtonClickListener.onClick(v);
            }
            dialog.dismiss();
        });
        Button positiveButton = dialog.findViewById(R.id.positive_btn);
        if (positiveButtonMessageId != null) {
            positiveButton.setText(positiveButtonMessageId);
        }
        positiveButton.setOnClickListener(v -> {
            positiveButtonClickListener.onClick(v);
            dialog.dismiss();
        });
        //noinspection ConstantConditions
        ((ImageView) dialog.findViewById(R.id.dialog_image)).setImageResource(drawableRes);
        dialog.show();
    }
}
