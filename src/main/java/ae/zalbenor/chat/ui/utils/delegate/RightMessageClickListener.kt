package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.api.model.TextualMessage
import android.view.View

/**
 * Forwards a click on the session user's text bubble to the listener held weakly by its
 * RightTextHolder, passing the message and the position recorded when the row was bound.
 */
internal class RightMessageClickListener(
    private val holder: MessageTextRightAdapterDelegate.RightTextHolder,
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
