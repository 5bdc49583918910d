/*
 * Makes the appended link text clickable: a tap calls the holder's weakly held listener, and the
 * text is drawn without an underline.
 */
package ae.zalbenor.chat.ui.utils.delegate

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class BetaLinkSpan(
    private val holder: ChannelBetaViewDelegate.BetaViewHolder
) : ClickableSpan() {
    override fun onClick(widget: View) {
        holder.listenerRef.get()?.onLinkClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
