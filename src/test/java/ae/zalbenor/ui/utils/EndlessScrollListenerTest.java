package ae.zalbenor.ui.utils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paging of the lead, listing and transaction lists: the next page is asked for once the user is
 * within 10 rows of the end, and only once until that page has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    /** A list whose row count, visible rows and first visible row the test sets. */
    private static final class FakeList extends RecyclerView {
        int total;
        int visible;
        int first;

        FakeList() {
            super(RuntimeEnvironment.getApplication());
            setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public int getItemCount() {
                    return total;
                }

                @Override
                public int findFirstVisibleItemPosition() {
                    return first;
                }
            });
        }

        @Override
        public int getChildCount() {
            return visible;
        }
    }

    private int loadMoreReady;
    private int loadMore;

    private final EndlessScrollListener listener = new EndlessScrollListener() {
        @Override
        public void onLoadMore() {
            loadMore++;
        }

        @Override
        public void onLoadMoreReady() {
            loadMoreReady++;
        }
    };

    private void scroll(FakeList list, int first) {
        list.first = first;
        listener.onScrolled(list, 0, 10);
    }

    @Test
    public void theNextPageIsAskedForOnceWithinTenRowsOfTheEndUntilItArrives() {
        FakeList list = new FakeList();
        list.total = 50;
        list.visible = 8;

        scroll(list, 0);
        scroll(list, 31);           // 50 - 8 = 42 > 31 + 10: still far from the end
        assertEquals(0, loadMoreReady);

        scroll(list, 32);           // 42 <= 32 + 10
        assertEquals(1, loadMoreReady);
        scroll(list, 35);           // waiting for the page: not asked again
        assertEquals(1, loadMoreReady);

        list.total = 70;            // the page arrived
        scroll(list, 36);           // 62 > 46
        assertEquals(1, loadMoreReady);
        scroll(list, 52);           // 62 <= 62
        assertEquals(2, loadMoreReady);
    }

    @Test
    public void reachingTheLastRowWhileWaitingReportsIt() {
        FakeList list = new FakeList();
        list.total = 20;
        list.visible = 8;

        scroll(list, 12);           // 12 + 8 == 20 while the first page is still awaited
        assertEquals(1, loadMore);
        assertEquals(1, loadMoreReady);

        scroll(list, 12);           // still at the end, still waiting for the next page
        assertEquals(2, loadMore);
        assertEquals(1, loadMoreReady);
    }
}
