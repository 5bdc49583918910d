/*
 * Dialog button callback that cancels the dialog given to the constructor and ignores the one
 * passed to invoke.
 */
package ae.zalbenor.common.ui.manager

import com.afollestad.materialdialogs.MaterialDialog

class RationaleDialogNegativeListener(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        dialog.cancel()
    }

}
