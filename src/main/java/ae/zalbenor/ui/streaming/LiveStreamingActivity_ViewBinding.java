/*
 * Binds the views of the live streaming screen to LiveStreamingActivity fields and wires three
 * buttons to its click handlers. The constructor looks up each view by resource id in the given
 * source view, casts it to the field's type and assigns it. It also keeps the three clickable
 * views in this object, so unbind can detach their listeners. unbind reverses all of this once: it
 * nulls every bound field on the activity, removes the listeners and drops its own activity
 * reference, after which further calls fail.
 */
package ae.zalbenor.ui.streaming;

import ae.zalbenor.manager.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.streamaxia.android.CameraPreview;

public class LiveStreamingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, which uses it as its
     * already-cleared flag.
     */
    private LiveStreamingActivity target;
    /**
     * Kept apart from the typed field on the activity so the listener can still be removed after
     * that field is nulled.
     */
    private View startStreamView;
    private View liveStreamView;
    private View switchCameraView;

    @UiThread
    public LiveStreamingActivity_ViewBinding(final LiveStreamingActivity target, View source) {
        this.target = target;

        target.debuginfo = Utils.findRequiredViewAsType(source, R.id.debug_info, "field 'debuginfo'", TextView.class);
        target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'cameraPreview'", CameraPreview.class);
        View view;
        // Clickable views are fetched untyped first so the same View can be cast for the field and
        // also receive the listener; the description names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.stream_start_btn, "field 'startStreamButton' and method 'onReadyclicked'");
        target.startStreamButton = Utils.castView(view, R.id.stream_start_btn, "field 'startStreamButton'", ImageButton.class);
        startStreamView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a quick double tap calls onReadyclicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadyclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.stream_live_btn, "field 'liveStreamButton' and method 'onLiveclicked'");
        target.liveStreamButton = Utils.castView(view, R.id.stream_live_btn, "field 'liveStreamButton'", ImageButton.class);
        liveStreamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiveclicked();
            }
        });
        target.statusHeader = Utils.findRequiredViewAsType(source, R.id.stream_status_header, "field 'statusHeader'", TextView.class);
        target.statusSubheader = Utils.findRequiredViewAsType(source, R.id.stream_status_subheader, "field 'statusSubheader'", TextView.class);
        target.statusSteps = Utils.findRequiredViewAsType(source, R.id.stream_status_steps, "field 'statusSteps'", ViewGroup.class);
        target.liveIndicator = Utils.findRequiredViewAsType(source, R.id.stream_live, "field 'liveIndicator'", TextView.class);
        target.signalQualityIndicator = Utils.findRequiredViewAsType(source, R.id.stream_signal_quality, "field 'signalQualityIndicator'", TextView.class);
        target.viewersIndicator = Utils.findRequiredViewAsType(source, R.id.stream_viewers_count, "field 'viewersIndicator'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stream_switch_camera_btn, "field 'switchCamera' and method 'onSwitchclicked'");
        target.switchCamera = Utils.castView(view, R.id.stream_switch_camera_btn, "field 'switchCamera'", ImageButton.class);
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchclicked();
            }
        });
        target.messagesRcv = Utils.findRequiredViewAsType(source, R.id.stream_messages, "field 'messagesRcv'", RecyclerView.class);
        // Each of the three status steps binds a done icon, a progress icon and a label, nine
        // views in all, matched by the step number in the id.
        target.viewStep1Done = Utils.findRequiredViewAsType(source, R.id.stream_status_step_1_checked, "field 'viewStep1Done'", ImageView.class);
        target.viewStep2Done = Utils.findRequiredViewAsType(source, R.id.stream_status_step_2_checked, "field 'viewStep2Done'", ImageView.class);
        target.viewStep3Done = Utils.findRequiredViewAsType(source, R.id.stream_status_step_3_checked, "field 'viewStep3Done'", ImageView.class);
        target.viewStep1progress = Utils.findRequiredViewAsType(source, R.id.stream_status_step_1_progress, "field 'viewStep1progress'", ImageView.class);
        target.viewStep2progress = Utils.findRequiredViewAsType(source, R.id.stream_status_step_2_progress, "field 'viewStep2progress'", ImageView.class);
        target.viewStep3progress = Utils.findRequiredViewAsType(source, R.id.stream_status_step_3_progress, "field 'viewStep3progress'", ImageView.class);
        target.viewStep1label = Utils.findRequiredViewAsType(source, R.id.stream_status_step_1_label, "field 'viewStep1label'", TextView.class);
        target.viewStep2label = Utils.findRequiredViewAsType(source, R.id.stream_status_step_2_label, "field 'viewStep2label'", TextView.class);
        target.viewStep3label = Utils.findRequiredViewAsType(source, R.id.stream_status_step_3_label, "field 'viewStep3label'", TextView.class);
        target.streamControlsLabel = Utils.findRequiredViewAsType(source, R.id.stream_controls_header, "field 'streamControlsLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveStreamingActivity target = this.target;
        // A second unbind throws rather than doing nothing; clearing target first marks this
        // binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on;
        // touching any of them afterwards gives a NullPointerException.
        target.debuginfo = null;
        target.cameraPreview = null;
        target.startStreamButton = null;
        target.liveStreamButton = null;
        target.statusHeader = null;
        target.statusSubheader = null;
        target.statusSteps = null;
        target.liveIndicator = null;
        target.signalQualityIndicator = null;
        target.viewersIndicator = null;
        target.switchCamera = null;
        target.messagesRcv = null;
        target.viewStep1Done = null;
        target.viewStep2Done = null;
        target.viewStep3Done = null;
        target.viewStep1progress = null;
        target.viewStep2progress = null;
        target.viewStep3progress = null;
        target.viewStep1label = null;
        target.viewStep2label = null;
        target.viewStep3label = null;
        target.streamControlsLabel = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity through them.
        this.startStreamView.setOnClickListener(null);
        this.startStreamView = null;
        this.liveStreamView.setOnClickListener(null);
        this.liveStreamView = null;
        this.switchCameraView.setOnClickListener(null);
        this.switchCameraView = null;
    }
}
