/*
 * On a retry tap, shows and starts the loading shimmer and hides the auto-stop one. It then asks
 * the weakly held ErrorListener to retry.
 */
package ae.zalbenor.chat.ui.utils.delegate

import android.view.View

internal class RetryClickListener(
    private val viewHolder: ChannelErrorLoadingDelegate.ErrorViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.loadingShimmer.visibility = View.VISIBLE
        viewHolder.loadingShimmer.startShimmer()
        viewHolder.autoStopShimmer.visibility = View.GONE
        viewHolder.listenerRef.get()?.onRetryRequested()
    }
}
