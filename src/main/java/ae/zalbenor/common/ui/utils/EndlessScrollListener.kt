/*
 * Drives paging for a RecyclerView that must use a LinearLayoutManager. onLoadMore fires when the
 * last item is visible while loading is set. loading clears once the item count grows past
 * lastItemCount, and it is set again, after onLoadMoreReset, when scrolling nears the end. reset
 * restores the starting state.
 */
package ae.zalbenor.common.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    private var loading = true
    private var lastItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager!!.getItemCount()
        val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        if (totalItemCount == visibleItemCount + firstVisibleItemPosition) {
            if (loading) {
                onLoadMore()
            }
        }

        if (loading && totalItemCount > lastItemCount) {
            loading = false
            lastItemCount = totalItemCount
        }

        // Near the end means the first visible position is at most 20 before the last full screen.
        // For example, with 100 items and 10 visible, position 70 qualifies.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItemPosition + 20) {
            onLoadMoreReset()
            loading = true
        }

    }

    abstract fun onLoadMore()
    abstract fun onLoadMoreReset()

    fun reset() {
        lastItemCount = 0
        loading = true
    }

}
