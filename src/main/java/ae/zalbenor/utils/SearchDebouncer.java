package ae.zalbenor.utils;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

import java.util.Timer;
import java.util.TimerTask;

public class SearchDebouncer {
    private FragmentActivity activity;
    private final QueryListener listener;
    private int delayMillis;
    private Timer timer;
    private String query;

    public SearchDebouncer(FragmentActivity activity, QueryListener listener) {
        // Uses a default debounce delay of 150 ms.
        this(activity, listener, 150);
    }

    public SearchDebouncer(FragmentActivity activity, QueryListener listener, int delayMillis) {
        Preconditions.checkNotNull(activity);
        this.activity = activity;
        this.delayMillis = delayMillis;
        this.listener = listener;
        this.query = "";
    }

    public void attachTo(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                scheduleQuery(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                dispatchQuery(query);
                return true;
            }
        });
    }

    /**
     * Dispatches an immediate query event to the listener. This will only have effect if the listener
     * interface implements {@link ImmediateQueryListener}.
     */
    public void dispatchQuery(CharSequence query) {
        // A plain QueryListener ignores submits. A pending debounced change is not cancelled and
        // may still follow the submit.
        if (listener instanceof ImmediateQueryListener) {
            ((ImmediateQueryListener) listener).onQuerySubmitted(query.toString());
        }
    }

    /**
     * Schedules a query event for dispatch on the UI thread.
     * The query event will not be dispatched until {@link #delayMillis} has elapsed since the
     * last call to {@link #scheduleQuery}.
     */
    public void scheduleQuery(final CharSequence query) {
        // A cancelled Timer rejects new tasks, so each call replaces the timer instead of
        // rescheduling it. The cancel drops the pending dispatch.
        if (timer != null) timer.cancel();
        // A daemon timer that ends after its one run keeps no thread alive once the screen is gone.
        final Timer current = new Timer(true);
        timer = current;

        // The task reads this field when it fires, so it always delivers the latest text even if
        // an older task slips through.
        this.query = query.toString();
        current.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        current.cancel();
                        // Timer callbacks run on the timer thread, so listener calls are moved to
                        // the UI thread.
                        activity.runOnUiThread(() -> {
                            if (!activity.isDestroyed()) listener.onQueryChanged(SearchDebouncer.this.query);
                        });
                    }
                },
                delayMillis
        );
    }

    /** A simple listener for query change events. */
    public interface QueryListener {
        void onQueryChanged(String query);
    }

    /**
     * A query listener that exposes a {@link #onQuerySubmitted(String)} event that is dispatched
     * immediately on a call to {@link #dispatchQuery(CharSequence)}.
     */
    public interface ImmediateQueryListener extends QueryListener {

        /**
         * Notifies that a query has been submitted for immediate dispatch. Immediate queries must
         * be dispatched by a call to {@link #dispatchQuery(CharSequence)}.
         */
        void onQuerySubmitted(String query);
    }
}
