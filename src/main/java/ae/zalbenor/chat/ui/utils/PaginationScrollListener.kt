/*
 * Asks for the next page once a list backed by a LinearLayoutManager has scrolled far enough that
 * its last item is on screen. The loading flag and previousTotal make onLoadMore fire once per
 * page, until the item count grows again. Call resetState when the list is replaced, so counting
 * starts again from zero.
 */
package ae.zalbenor.chat.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    /**
     * Starts true, so nothing loads until the list reports more items than previousTotal.
     */
    private var loading = true
    /**
     * Only printed in the log; the load decision below does not use it.
     */
    private val visibleThreshold = 10

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager!!.getItemCount()

        // Both casts need a LinearLayoutManager, and any other layout manager throws
        // ClassCastException. A missing layout manager already throws at the !! above.
        val firstVisibleItem =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItem =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d(" *** first visible: $firstVisibleItem")
        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d(" *** last visible : $lastVisibleItem")
        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d(" *** sum          : ${firstVisibleItem - visibleThreshold}")
        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d(" *** total        : $totalItemCount")
        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d(" *** visible      : $visibleItemCount ")
        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d(" ***************************")

        if (!loading && firstVisibleItem == 0)
            if (timber.log.Timber.treeCount() > 0)
                timber.log.Timber.d(" ### Bottom reached ###")

        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotal) {
            if (timber.log.Timber.treeCount() > 0)
                timber.log.Timber.d(" ### normal state ###")
            loading = false
            previousTotal = totalItemCount
        }
        // end of the list reached: fetch the next page
        if (!loading &&
            (firstVisibleItem + visibleItemCount) == totalItemCount
        ) {
            if (timber.log.Timber.treeCount() > 0)
                timber.log.Timber.d(" ### Load more ###")
            // Example: first visible 40, 10 attached children and 50 items gives 40 + 10 == 50, so
            // a load starts. If that page adds no items, the total stays at 50 and loading stays
            // true until resetState.
            onLoadMore()
            loading = true
        }
    }

    fun resetState() {
        previousTotal = 0
        loading = true
    }
}
