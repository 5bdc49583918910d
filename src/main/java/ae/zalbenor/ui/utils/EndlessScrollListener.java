/*
 * A RecyclerView scroll listener for paging. On each scroll it compares the visible, first and
 * total item counts, and two fields track whether a page is being awaited. Subclasses get
 * onLoadMore when the end is on screen while a load is pending, and onLoadMoreReady once the list
 * comes within ten items of its end.
 */
package ae.zalbenor.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The item count seen when the last load finished; a larger total means new items have
     * arrived.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so the first total seen counts as a finished load.
     */
    private boolean loading = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // The cast needs a LinearLayoutManager or a subclass of it; any other layout manager
        // throws ClassCastException here.
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // Example: 5 visible items starting at position 15, with 20 in total, means the last item
        // is on screen.
        if (((visibleItemCount + firstVisibleItem) == totalItemCount) && loading) {
            onLoadMore();
        }

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: with 40 items in total, 6 visible and the first at 25, 34 <= 35, so ready
        // fires. Loading then stays true until the total grows past previousTotal.
        if (!loading && (totalItemCount - visibleItemCount)
                <= firstVisibleItem + 10) {
            // Within 10 items of the end
            onLoadMoreReady();
            loading = true;
        }

    }

    /**
     * Resets the paging state.
     */
    @SuppressWarnings("unused")
    public void reset() {
        // This makes the next total seen count as a fresh load.
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore();

    public abstract void onLoadMoreReady();

}
