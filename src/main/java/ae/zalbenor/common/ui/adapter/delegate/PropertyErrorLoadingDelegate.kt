/*
 * Renders ErrorMessage items as a row with the message text, a retry button and two shimmer
 * layouts. Binding shows and starts the auto-stop shimmer and hides the other one. A retry click,
 * handled by RetryClickListener, swaps the two shimmers and notifies the ErrorRetryListener, which
 * each holder keeps through a weak reference.
 */
package ae.zalbenor.common.ui.adapter.delegate

import ae.zalbenor.design.resources.R
import ae.zalbenor.model.Entity
import ae.zalbenor.model.state.ErrorMessage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.lang.ref.WeakReference

class PropertyErrorLoadingDelegate(private val activity: Activity, private val listener: ErrorRetryListener) : AdapterDelegate<List<Entity>>() {
    override fun isForViewType(items: List<Entity>, position: Int): Boolean {
        return items[position] is ErrorMessage
    }

    override fun onBindViewHolder(items: List<Entity>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Both casts rely on the delegate library passing only holders made by this delegate's
        // onCreateViewHolder, at positions where isForViewType returned true.
        val errorHolder = holder as ErrorViewHolder
        val errorState = items[position] as ErrorMessage
        // Every bind resets the shimmers, so a recycled row left in the retry state by an earlier
        // click goes back to the error look.
        errorHolder.autoStopShimmer.startShimmer()
        errorHolder.autoStopShimmer.visibility = View.VISIBLE
        errorHolder.shimmer.stopShimmer()
        errorHolder.shimmer.visibility = View.GONE

        errorHolder.retryButton.setOnClickListener(RetryClickListener(errorHolder))
        errorHolder.errorMessage.text = errorState.message
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ErrorViewHolder(activity.layoutInflater.inflate(R.layout.view_search_error_loading, parent, false), listener)
    }

    class ErrorViewHolder(itemView: View, listener: ErrorRetryListener) : RecyclerView.ViewHolder(itemView) {
        val retryButton: Button = itemView.findViewById(R.id.view_search_connection_retry_btn)
        /**
         * A weak reference, so the row does not keep the listener alive. Once the listener is
         * collected, a retry click still swaps the shimmers but notifies nobody.
         */
        val listenerRef: WeakReference<ErrorRetryListener> = WeakReference(listener)
        val errorMessage: TextView = itemView.findViewById(R.id.view_search_error_message)
        val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.error_shimmer)
        val autoStopShimmer: ShimmerFrameLayout = itemView.findViewById(R.id.error_shimmer_auto_stop)
    }

    interface ErrorRetryListener {
        fun onRetryClicked()
    }
}
