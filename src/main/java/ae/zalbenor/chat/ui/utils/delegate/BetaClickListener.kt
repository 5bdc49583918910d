/*
 * Forwards a view click to the holder's weakly held BetaListener, if it still exists.
 */
package ae.zalbenor.chat.ui.utils.delegate

import android.view.View

internal class BetaClickListener(
    private val viewHolder: ChannelBetaViewDelegate.BetaViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.listenerRef.get()?.onLinkClick()
    }
}
