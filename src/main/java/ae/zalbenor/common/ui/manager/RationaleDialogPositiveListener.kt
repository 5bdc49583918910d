/*
 * Positive-button callback of a rationale dialog: it opens this app's details screen in system
 * settings, then cancels the dialog.
 */
package ae.zalbenor.common.ui.manager

import ae.zalbenor.common.ui.base.BaseFragment
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog
import logging.core.Logger
import java.util.Calendar

class RationaleDialogPositiveListener(private val dialog: MaterialDialog,
                                      private val fragment: BaseFragment) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        // A detached fragment has a null package name, which yields the URI package:null.
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + fragment.activity?.packageName))
        i.addCategory(Intent.CATEGORY_DEFAULT)
        // The result comes back to the fragment's onActivityResult under request code 9005.
        fragment.startActivityForResult(i, 9005)
        Logger.logMessage("Calling positive button ${Calendar.getInstance().timeInMillis}")
        dialog.cancel()
    }

}
