/*
 * Binds MediaPlayerFragment's text, progress and player views from an inflated layout and wires
 * the stop button to onStopClicked; unbind reverses all of it. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time, naming the quoted field or method.
 */
package ae.zalbenor.ui.mediaplayer;

import ae.zalbenor.manager.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class MediaPlayerFragment_ViewBinding implements Unbinder {
    private MediaPlayerFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View stopView;

    @UiThread
    public MediaPlayerFragment_ViewBinding(final MediaPlayerFragment target, View source) {
        this.target = target;

        View view;
        target.callName = Utils.findRequiredViewAsType(source, R.id.call_name, "field 'callName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'playerView'", PlayerView.class);
        view = Utils.findRequiredView(source, R.id.action_stop, "method 'onStopClicked'");
        stopView = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, so a
        // quick double tap calls onStopClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStopClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaPlayerFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callName = null;
        target.progressBar = null;
        target.playerView = null;

        // Removing the listener releases its reference to the fragment.
        stopView.setOnClickListener(null);
        stopView = null;
    }
}
