/*
 * Handles a retry click: shows and starts the looping shimmer, hides the auto-stop one, then
 * notifies the listener if it still exists.
 */
package ae.zalbenor.common.ui.adapter.delegate

import android.view.View

internal class RetryClickListener(private val holder: PropertyErrorLoadingDelegate.ErrorViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.shimmer.visibility = View.VISIBLE
        holder.shimmer.startShimmer()
        holder.autoStopShimmer.visibility = View.GONE
        holder.listenerRef.get()?.onRetryClicked()
    }
}
