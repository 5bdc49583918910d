/*
 * Shows a SimpleMessage item as an error cell with a message, a retry button and two shimmer
 * layouts. Binding puts the cell into its error state: the auto-stop shimmer is shown and running,
 * and the loading shimmer is hidden and stopped. Pressing retry runs RetryClickListener, which
 * swaps the two shimmers. It then calls ErrorListener.onRetryRequested through the holder's
 * WeakReference, so the listener is only called while it is still reachable.
 */
package ae.zalbenor.chat.ui.utils.delegate

import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.chat.ui.utils.marker.SimpleMessage
import ae.zalbenor.manager.R.layout as LayoutRes
import ae.zalbenor.ids.ResourceIds
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.lang.ref.WeakReference

class ChannelErrorLoadingDelegate(
    private val activity: Activity,
    private val listener: ErrorListener
) : AdapterDelegate<List<MessageUiMarker>>() {
    override fun isForViewType(items: List<MessageUiMarker>, position: Int): Boolean {
        return items[position] is SimpleMessage
    }

    override fun onBindViewHolder(
        items: List<MessageUiMarker>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ErrorViewHolder
        val item = items[position] as SimpleMessage
        // Both shimmers are reset on every bind because a recycled holder may still show the
        // loading state left by an earlier retry tap.
        viewHolder.autoStopShimmer.startShimmer()
        viewHolder.autoStopShimmer.visibility = View.VISIBLE
        viewHolder.loadingShimmer.stopShimmer()
        viewHolder.loadingShimmer.visibility = View.GONE

        viewHolder.retryButton.setOnClickListener(RetryClickListener(viewHolder = viewHolder))
        viewHolder.errorMessageView.text = item.message
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = activity.layoutInflater
        val friendlyView =
            layoutInflater.inflate(LayoutRes.view_error_loading, parent, false)
        return ErrorViewHolder(friendlyView, listener)
    }

    interface ErrorListener {
        fun onRetryRequested()
    }

    class ErrorViewHolder(view: View, listener: ErrorListener) :
        RecyclerView.ViewHolder(view) {
        val retryButton: Button =
            view.findViewById(ResourceIds.view_search_connection_retry_btn)
        /**
         * Held weakly so the holder does not keep the listener alive; once the reference is
         * cleared, retry taps only swap the shimmers.
         */
        val listenerRef: WeakReference<ErrorListener> = WeakReference(listener)
        val errorMessageView: TextView = view.findViewById(ResourceIds.view_search_error_message)
        val loadingShimmer: ShimmerFrameLayout = view.findViewById(ResourceIds.error_shimmer)
        val autoStopShimmer: ShimmerFrameLayout = view.findViewById(ResourceIds.error_shimmer_auto_stop)
    }
}
