/*
 * Forwards a click on another user's text bubble to the click listener held weakly by its
 * LeftTextHolder, passing the message and the position captured at bind time; once that listener
 * is collected, the click does nothing.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.TextualMessage
import android.view.View

internal class LeftMessageClickListener(
    private val holder: MessageTextLeftAdapterDelegate.LeftTextHolder,
    private val message: TextualMessage,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Just get listener from weak reference and call interface method.
        holder.listenerRef.get()?.let {
            it.onMessageClick(
                message,
                position
            )
        }
    }
}
