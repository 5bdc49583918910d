/*
 * Repeats view-bound tasks on the main thread. Each refresh runs its task at once and then again
 * every interval, until the task's view has been garbage collected or the task calls terminate.
 * Only one schedule is kept per ViewRunnable subclass, because the map is keyed by class and
 * refresh first cancels any earlier task of the same class.
 */
package ae.zalbenor.ui.propertydetails;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ViewRefreshHandler {

  /**
   * 60 × 1000 ms, so one minute between runs.
   */
  private static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 60 * 1000;

  private final Handler handler;

  /**
   * Keyed by the task's class, not the instance, so two tasks of the same subclass replace each
   * other.
   */
  private final Map<Class<? extends ViewRunnable>, RefreshTask> runnables = new HashMap<>();

  public ViewRefreshHandler() {
    handler = new Handler(Looper.getMainLooper());
  }

  private void schedule(RefreshTask runnable, long delayMillis) {
    if (runnable != null) handler.postDelayed(runnable, delayMillis);
  }

  private void cancel(ViewRunnable task) {
    if (task == null) return;

    final RefreshTask runnable = runnables.get(task.getClass());
    if (runnable != null) {
      handler.removeCallbacks(runnable);
      runnables.remove(task.getClass());
    }
  }

  public final void cancelAll() {
    // A null token removes every callback and message on this handler.
    handler.removeCallbacksAndMessages(null);
    runnables.clear();
  }

  public final void refresh(ViewRunnable task) {
    refresh(task, DEFAULT_REFRESH_INTERVAL_MILLIS);
  }

  public final void refresh(ViewRunnable task, long millis) {
    cancel(task);
    final RefreshTask runnable = new RefreshTask(task, millis);
    // post runs the first pass immediately. Later passes are posted with the delay from
    // RefreshTask.run.
    handler.post(runnable);
    runnables.put(task.getClass(), runnable);
  }

  // Re-posts itself until the view is gone or the task terminates.
  private class RefreshTask implements Runnable {

    private final ViewRunnable runnable;
    private final long delayMillis;

    public RefreshTask(ViewRunnable runnable, long delayMillis) {
      this.runnable = runnable;
      this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
      runnable.run();
      // terminate is checked after run, so a task that calls terminate still completes its current
      // pass. The else branch also drops the map entry for its class.
      if (runnable.viewRef.get() != null && !runnable.terminate) {
        schedule(this, delayMillis);
      } else {
        cancel(runnable);
      }
    }
  }

  public static abstract class ViewRunnable<T extends View> implements Runnable {

    /**
     * Weak, so a pending refresh does not keep a destroyed view in memory. run skips the body once
     * the reference is cleared.
     */
    private final WeakReference<T> viewRef;
    private final Bundle mArgs;

    private boolean terminate;

    public ViewRunnable(T view, @Nullable Bundle args) {
      terminate = false;
      viewRef = new WeakReference<>(view);
      // A null argument becomes an empty Bundle, so run(T, Bundle) never receives null args.
      if (args == null) {
        mArgs = new Bundle();
      } else {
        mArgs = args;
      }
    }

    @Override
    public final void run() {
      final T v = viewRef.get();
      if (v != null) run(v, mArgs);
    }

    protected abstract void run(T v, Bundle args);

    protected final void terminate() {
      this.terminate = true;
    }
  }
}
