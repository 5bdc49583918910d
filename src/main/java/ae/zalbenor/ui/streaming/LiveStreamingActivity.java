/*
 * Runs the broadcaster's live-stream screen: it publishes camera video over RTMP through
 * StreamaxiaPublisher and shows a chat feed and viewer count received over a WebSocket. On launch,
 * onCreate sets the LiveViewing on the presenter, wires the publisher's encoder, RTMP and record
 * handlers to the presenter's listeners, opens the socket and runs startStream. startStream chains
 * stream creation, connection and transition; the presenter's view callbacks tick off three
 * progress steps, and onBroadcastTesting reveals the go-live button. onReadyclicked moves the
 * broadcast to live and starts health monitoring, which drives setHealthStatus. The end/stay
 * dialog, the previous-live dialog and the error dialog end, resume or retry the stream, and every
 * Rx subscription shares the disposables container that onDestroy clears.
 */
package ae.zalbenor.ui.streaming;

import ae.zalbenor.data.model.BroadcastEvent;
import ae.zalbenor.data.model.CountUserEvent;
import ae.zalbenor.data.model.HealthStatus;
import ae.zalbenor.data.model.LiveBroadcastStatus;
import ae.zalbenor.data.model.LiveViewing;
import ae.zalbenor.data.model.LoggedInEvent;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseActivity;
import ae.zalbenor.ui.streaming.adapter.MessagesAdapter;
import ae.zalbenor.utils.DataDogLogger;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.streamaxia.android.CameraPreview;
import com.streamaxia.android.StreamaxiaPublisher;
import com.streamaxia.android.handlers.EncoderHandler;
import com.streamaxia.android.handlers.RecordHandler;
import com.streamaxia.android.handlers.RtmpHandler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamingActivity extends BaseActivity implements LiveStreamingView {


    @BindView(R.id.stream_start_btn)
    ImageButton startStreamButton;

    @BindView(R.id.stream_live_btn)
    ImageButton liveStreamButton;

    @BindView(R.id.stream_status_header)
    TextView statusHeader;

    @BindView(R.id.stream_viewers_count)
    TextView viewersIndicator;

    @BindView(R.id.stream_status_subheader)
    TextView statusSubheader;

    @BindView(R.id.stream_status_steps)
    ViewGroup statusSteps;

    @BindView(R.id.stream_status_step_1_progress)
    ImageView viewStep1progress;

    @BindView(R.id.stream_status_step_1_checked)
    ImageView viewStep1Done;

    @BindView(R.id.stream_status_step_1_label)
    TextView viewStep1label;

    @BindView(R.id.stream_status_step_2_progress)
    ImageView viewStep2progress;

    @BindView(R.id.stream_status_step_2_checked)
    ImageView viewStep2Done;

    @BindView(R.id.stream_status_step_2_label)
    TextView viewStep2label;

    @BindView(R.id.stream_status_step_3_progress)
    ImageView viewStep3progress;

    @BindView(R.id.stream_status_step_3_checked)
    ImageView viewStep3Done;

    @BindView(R.id.stream_status_step_3_label)
    TextView viewStep3label;

    @BindView(R.id.stream_switch_camera_btn)
    ImageButton switchCamera;

    @BindView(R.id.stream_controls_header)
    TextView streamControlsLabel;

    @BindView(R.id.stream_signal_quality)
    TextView signalQualityIndicator;

    @BindView(R.id.preview)
    CameraPreview cameraPreview;


    @BindView(R.id.stream_live)
    TextView liveIndicator;

    @BindView(R.id.debug_info)
    TextView debuginfo;

    @BindView(R.id.stream_messages)
    RecyclerView messagesRcv;


    private AlertDialog dialog;


    @Inject
    LiveStreamingMvpPresenter<LiveStreamingView> presenter;

    @Inject
    DataDogLogger logger;

    @Inject
    ConfigurationRepository2 configurationRepository;

    private StreamaxiaPublisher publisher;

    /**
     * Starts on the back camera; onSwitchclicked flips it and hands the new value to the
     * publisher.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    private WebSocket webSocket;
    private OkHttpClient httpClient;
    private LinearLayoutManager layoutManager ;
    private MessagesAdapter messagesAdapter;
    /**
     * Holds every Rx subscription made here, including the socket reconnect timers, so that
     * onDestroy can cancel them all in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();





    /**
     * Wraps the parcelable in a Bundle under "liveViewing" and stores that Bundle as an extra with
     * the same key. onCreate reads it back with getBundleExtra and then getParcelable, so both
     * keys must stay in step.
     */
    public static Intent createIntent(Context context, LiveViewing liveViewing){
        Intent intent = new Intent(context, LiveStreamingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveViewing", liveViewing);
        intent.putExtra("liveViewing", bundle);
        return intent;
    }

    private void startStream() {
        // andThen runs each step only after the previous one completes. An error in createStream
        // therefore skips connectStream and transitionStream and goes straight to the error
        // handler.
        disposables.add(presenter.createStream()
               .andThen(presenter.connectStream(publisher))
                .andThen(presenter.transitionStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    showStartingState();
                    hideSystemUi();
                })
                .subscribe(
                        this::onBroadcastTesting,
                        error->{
                            // On any failure in the chain, publishing stops before the error is
                            // logged and the retry dialog appears, so a retry begins from a
                            // stopped publisher.
                            publisher.stopPublish();
                            showLog("error startStreamActivity",error);
                            onHealthError();
                        }
                ));
    }

    private void hideSystemUi()
    {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void applyVideoResolution()
    {
        // The size list depends on the current orientation, and the first entry becomes the output
        // resolution. showLog is used below, so this method needs the presenter's LiveViewing to
        // be set first.
        List<com.streamaxia.android.utils.Size> picSize = publisher.getSupportedPictureSizes(getResources().getConfiguration().orientation);
        com.streamaxia.android.utils.Size first = picSize.get(0);

        showLog("setting resolution width: "+ first.width+" height: "+ first.height,null);

        publisher.setVideoOutputResolution(first.width, first.height,
                getResources().getConfiguration().orientation);
    }

    /**
     * Builds the socket URL by appending the property id as one encoded path segment to the
     * configured base URL. For example, a base path of /chat and an id of 42 give /chat/42.
     */
    private void connectWebSocket(){
        String webSocketUrl = configurationRepository.getWebSocketUrl();
        Uri ll = Uri.parse(webSocketUrl);
        Uri.Builder llb = ll.buildUpon();
        String test = llb.appendPath(presenter.getLiveViewing().getPropertyIdString()).toString();
        Request request = new Request.Builder().url(test).build();
        StreamSocketListener socketListener = new StreamSocketListener();
        // Replaces any earlier socket reference; callers that reconnect close the old socket
        // themselves first.
        webSocket = httpClient.newWebSocket(request, socketListener);



    }


    @Override
    public void onBroadcastLive()
    {
        // Not cancellable, so the user must pick one of three paths. End calls finishLive before
        // closing. Dismiss only stops local publishing and closes the screen. Resume restarts
        // health monitoring and the live controls without recreating the stream.
        AlertDialog alertDialog = new AlertDialog.Builder(LiveStreamingActivity.this)
                .setCancelable(false)
                .setTitle(R.string.stream_previous_live_title)
                .setMessage(R.string.stream_previous_live)
                .setNegativeButton(R.string.stream_previous_live_end, (di, i) -> {
                    disposables.add(
                            presenter
                                    .finishLive()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            viewing -> {
                                                di.dismiss();
                                                publisher.stopPublish();
                                                finish();
                                            },

                                            error -> {
                                                messagesRcv.setVisibility(View.VISIBLE);
                                                finish();
                                                timber.log.Timber.e(error);
                                            }
                                    )
                    );

                })
                .setNeutralButton(R.string.stream_previous_live_dismiss,
                        (dialog, which) -> {
                            dialog.dismiss();
                            publisher.stopPublish();
                            finish();
                        })
                .setPositiveButton(R.string.stream_previous_live_resume,
                        (dialog, which) -> {
                            dialog.dismiss();
                            hideSystemUi();
                            presenter.subscribeStreamHealthStatus(publisher);
                            showLiveState();
                        }).create();

        alertDialog.show();
    }



    @Override
    public void onStreamConnected() {


        signalQualityIndicator.setVisibility(View.VISIBLE);
        signalQualityIndicator.setText(R.string.lv_connection_status_excellent);

        viewStep2Done.setVisibility(View.VISIBLE);
        viewStep2progress.setVisibility(View.GONE);
        viewStep2label.setAlpha(1F);
    }

    @Override
    public void onBroadcastTesting() {

        liveIndicator.setVisibility(View.GONE);
        switchCamera.setVisibility(View.GONE);
        liveStreamButton.setVisibility(View.GONE);
        startStreamButton.setVisibility(View.VISIBLE);
        statusHeader.setVisibility(View.VISIBLE);
        streamControlsLabel.setVisibility(View.VISIBLE);
        startStreamButton.setEnabled(true);
        statusHeader.setText(getString(R.string.stream_ready_when));
        streamControlsLabel.setText(R.string.lv_live_ready_to_go_live);
        statusHeader.setAlpha(1);
        statusSubheader.setVisibility(View.GONE);
    }

    @Override
    public void onStreamCreated() {

        viewStep1Done.setVisibility(View.VISIBLE);
        viewStep1progress.setVisibility(View.GONE);
        viewStep1label.setAlpha(1F);
    }

    @Override
    public void setHealthStatus(HealthStatus healthStatus) {

        statusHeader.setAlpha(1);
        statusSubheader.setAlpha(1);

        switch (healthStatus) {
            case BAD:
            case POOR:
            case NODATA: {

                messagesRcv.setVisibility(View.GONE);
                statusHeader.setText(R.string.lv_connection_poor_title);
                statusSubheader.setText(R.string.lv_connection_poor_subtitle);

                statusHeader.setVisibility(View.VISIBLE);
                statusSubheader.setVisibility(View.VISIBLE);

                signalQualityIndicator.setText(R.string.lv_connection_status_poor);
                signalQualityIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_poor_signal,0,0,0);
            }
            break;
            case GOOD:
            case OK: {
                messagesRcv.setVisibility(View.VISIBLE);
                statusHeader.setText(R.string.stream_header);
                statusSubheader.setText(R.string.stream_keep_screen_open);

                statusHeader.setVisibility(View.GONE);
                statusSubheader.setVisibility(View.GONE);
                signalQualityIndicator.setText(R.string.lv_connection_status_good);
                signalQualityIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_regular_signal,0,0,0);
            }
            break;
            case EXCELLENT: {

                messagesRcv.setVisibility(View.VISIBLE);
                statusHeader.setText(R.string.stream_header);
                statusSubheader.setText(R.string.stream_keep_screen_open);

                statusHeader.setVisibility(View.GONE);
                statusSubheader.setVisibility(View.GONE);
                signalQualityIndicator.setText(R.string.lv_connection_status_excellent);
                signalQualityIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_good_signal,0,0,0);
            }
            break;
        }
    }

    @Override
    public void showLog(String event, Throwable error) {

        logger.logLiveViewingSequence(presenter.getLiveViewing(), event,error);

        debuginfo.setText(String.format("[%s]", event));

    }

    @Override
    public void onBroadcastFinished() {

        viewStep3Done.setVisibility(View.VISIBLE);
        viewStep3progress.setVisibility(View.GONE);
        viewStep3label.setAlpha(1F);
    }

    @Override
    public void onBackPressed() {
        onLiveclicked();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        cameraPreview.startCamera();

        publisher.setScreenOrientation(newConfig.orientation);

        List<com.streamaxia.android.utils.Size> picSize = publisher.getSupportedPictureSizes(newConfig.orientation);

        com.streamaxia.android.utils.Size first = picSize.get(0);

        publisher.setVideoOutputResolution(first.width,
                first.height, newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for as long as the activity is shown, so the camera feed does not
        // stop when the display would time out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_stream);

        setUnbinder(ButterKnife.bind(this));

        // Without the bundle, or with a LiveViewing lacking a property id, the activity finishes
        // before any field below is created. That is why onDestroy null-checks the socket, client
        // and publisher.
        Bundle data = getIntent().getBundleExtra("liveViewing");

        if(data != null && data.containsKey("liveViewing")){
            LiveViewing liveViewing = data.getParcelable("liveViewing");
            if(liveViewing!=null && !TextUtils.isEmpty(liveViewing.getPropertyIdString())){
                // Must happen before anything that calls presenter.getLiveViewing, such as showLog
                // in applyVideoResolution and the socket URL in connectWebSocket.
                presenter.setLiveViewing(liveViewing);
            }else{
                Toast.makeText(this, "Cannot Start without PropertyId", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }else{
            finish();
            return;
        }

        // One client serves every socket this screen opens. Its ping interval is 1000 seconds.
        httpClient = new OkHttpClient.Builder()
                .pingInterval(1000, TimeUnit.SECONDS)
                .build();

        messagesAdapter = new MessagesAdapter(new ArrayList<>());

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // With reverse layout and stack-from-end, adapter position 0 is drawn at the bottom. That
        // is why the socket handlers scroll to position 0 after updating messages.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        messagesRcv.setItemAnimator(new DefaultItemAnimator());
        messagesRcv.setHasFixedSize(true);
        messagesRcv.setLayoutManager(layoutManager);
        messagesRcv.setAdapter(messagesAdapter);
        // The chat stays hidden until the stream is live or the health status is good.
        messagesRcv.setVisibility(View.GONE);

        // Handlers go in before the resolution is applied and before anything starts, so the
        // presenter's listeners receive every encoder, RTMP and record event.
        publisher = new StreamaxiaPublisher(cameraPreview, this);
        publisher.setEncoderHandler(new EncoderHandler(presenter.getRtmpEncoderListenerWrapper()));
        publisher.setRtmpHandler(new RtmpHandler(presenter.getRtmpListenerWrapper()));
        publisher.setRecordEventHandler(new RecordHandler(presenter.getRtmpRecordListenerWrapper()));
        publisher.setCameraFacing(cameraFacing);
        applyVideoResolution();
        // Attaching before startStream lets presenter callbacks such as onStreamCreated reach this
        // view while the chain runs.
        presenter.onAttach(this);
        // Stays disabled until onBroadcastTesting, so the user cannot go live before the stream
        // exists.
        startStreamButton.setEnabled(false);
        cameraPreview.startCamera();
        connectWebSocket();
        startStream();
    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels pending stream calls and reconnect timers, so none of them call
        // back into the dying activity. It also stops onFailure from scheduling new reconnects.
        disposables.dispose();
        presenter.onDetach();
        // Code 1000 is the normal-closure status from the WebSocket protocol.
        if(webSocket != null)webSocket.close(1000, null);
        // Shutting down the dispatcher's executor releases the threads the client used for the
        // socket.
        if(httpClient != null)httpClient.dispatcher().executorService().shutdown();
        if(publisher != null)publisher.stopPublish();
        super.onDestroy();
    }


    @OnClick(R.id.stream_live_btn)
    public void onLiveclicked() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setCancelable(false);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_stream, null);
        dialogBuilder.setView(dialogView);

        Button endLive = dialogView.findViewById(R.id.stream_dialog_end);
        Button resumeBtn = dialogView.findViewById(R.id.stream_dialog_stay);

        ProgressBar pb = dialogView.findViewById(R.id.stream_dialog_progress_end);

        messagesRcv.setVisibility(View.GONE);


        // Only a LIVE broadcast is ended on the server through finishLive. In any other status,
        // End just stops publishing and closes the screen.
        if (presenter.getLiveViewing().getStatus() == LiveBroadcastStatus.LIVE) {
            endLive.setOnClickListener(v -> {
                disposables.add(
                        presenter
                                .finishLive()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(viewing -> showLog("transitioned to end", null))
                                .doOnSubscribe(disposable -> {
                                    endLive.setVisibility(View.INVISIBLE);
                                    pb.setVisibility(View.VISIBLE);
                                    showLog("transitioning to end", null);
                                })
                                .subscribe(
                                        viewing -> {
                                            endLive.setVisibility(View.VISIBLE);
                                            pb.setVisibility(View.INVISIBLE);
                                            // The listener reads the dialog field when clicked,
                                            // and by then it has been assigned further down in
                                            // this method.
                                            dialog.dismiss();
                                            publisher.stopPublish();
                                            finish();

                                        },
                                        error -> {
                                            endLive.setVisibility(View.VISIBLE);
                                            pb.setVisibility(View.INVISIBLE);
                                            messagesRcv.setVisibility(View.VISIBLE);
                                            showLog("error transitioning to end",error);
                                            finish();
                                            timber.log.Timber.e(error);
                                        }
                                )
                );

            });
        }else {
            endLive.setOnClickListener(v -> {
                dialog.dismiss();
                publisher.stopPublish();
                finish();
            });

        }

        resumeBtn.setOnClickListener(v->{
            if (presenter.getLiveViewing().getStatus() == LiveBroadcastStatus.LIVE)
            {
                messagesRcv.setVisibility(View.VISIBLE);
            }
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
                hideSystemUi();

            }
        });


        dialog = dialogBuilder.create();
        dialog.show();

    }

    @OnClick(R.id.stream_start_btn)
    public void onReadyclicked() {

        disposables.add(
                presenter
                        .setLive()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(viewing -> {
                            liveIndicator.setVisibility(View.VISIBLE);
                            showLog("transitioned to live", null);
                            presenter.trackLiveViewingLive(viewing);
                        })
                        .doOnSubscribe(disposable -> {
                            startStreamButton.setEnabled(false);
                            showLog("transitioning to live", null);
                        })
                        .subscribe(
                                viewing -> {
                                    startStreamButton.setEnabled(true);
                                    presenter.subscribeStreamHealthStatus(publisher);
                                    showLiveState();

                                },
                                error -> {
                                    startStreamButton.setEnabled(true);
                                    timber.log.Timber.e(error);
                                    // A failed transition leaves the stream in testing and offers
                                    // the same retry/quit dialog as a failed start.
                                    onHealthError();
                                    showLog("error transitioning to live", error);

                                }
                        )
        );


    }









    @Override
    protected void onRestart() {
        super.onRestart();
        hideSystemUi();
        cameraPreview.startCamera();

        if ((presenter.getLiveViewing().getStatus() == LiveBroadcastStatus.TESTING ||presenter.getLiveViewing().getStatus() == LiveBroadcastStatus.LIVE)
                && !TextUtils.isEmpty(presenter.getLiveViewing().getRtmpUrl())) {
            publisher.startPublish(presenter.getLiveViewing().getRtmpUrl());
            presenter.subscribeHealthStatus(publisher);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        logger.logLiveViewingSequence(presenter.getLiveViewing(), "stream activity stopped", null);
        cameraPreview.stopCamera();
        publisher.stopPublish();
        presenter.unSubscribeHealthStatus();
    }



    @OnClick(R.id.stream_switch_camera_btn)
    public void onSwitchclicked() {

        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }

        publisher.setCameraFacing(cameraFacing);
    }

    /**
     * Resets all three steps to a spinner with a half-transparent label; the step callbacks then
     * mark each one done.
     */
    public void showStartingState() {
        viewStep1Done.setVisibility(View.GONE);
        viewStep1progress.setVisibility(View.VISIBLE);
        viewStep2Done.setVisibility(View.GONE);
        viewStep2progress.setVisibility(View.VISIBLE);
        viewStep3Done.setVisibility(View.GONE);
        viewStep3progress.setVisibility(View.VISIBLE);
        viewStep1label.setAlpha(0.5F);
        viewStep2label.setAlpha(0.5F);
        viewStep3label.setAlpha(0.5F);

    }

    /**
     * Switches to the live controls and fades the "live now" header from alpha 1 to 0 over 1500
     * ms. The listener then sets the header to GONE so it no longer takes up layout space.
     */
    public void showLiveState() {
        liveIndicator.setVisibility(View.VISIBLE);
        switchCamera.setVisibility(View.VISIBLE);
        streamControlsLabel.setVisibility(View.GONE);
        liveStreamButton.setVisibility(View.VISIBLE);
        startStreamButton.setVisibility(View.GONE);

        statusHeader.setVisibility(View.VISIBLE);
        statusHeader.setText(getString(R.string.stream_dialog_live_now));
        statusHeader.setAlpha(1F);
        ObjectAnimator anim = ObjectAnimator.ofFloat(statusHeader, "alpha", 1, 0);

        messagesRcv.setVisibility(View.VISIBLE);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                statusHeader.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(1500);
        anim.start();
        statusSubheader.setVisibility(View.GONE);
        statusSteps.setVisibility(View.GONE);
    }


    @Override
    public void onHealthError() {
        AlertDialog alertDialog = new AlertDialog.Builder(LiveStreamingActivity.this)
                .setCancelable(false)
                .setMessage(R.string.stream_error_title)
                .setNegativeButton(R.string.stream_error_negative,
                        (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                .setPositiveButton(R.string.stream_error_positive,
                        (dialog, which) -> {
                            dialog.dismiss();
                            startStream();
                            if(webSocket != null) webSocket.close(1000, null);
                            connectWebSocket();
                            hideSystemUi();

                        }).create();
        alertDialog.show();
    }





    /**
     * OkHttp calls these methods on its own threads. Any view work is posted with runOnUiThread,
     * and the view and adapter fields are null-checked before use.
     */
    private class StreamSocketListener extends WebSocketListener {
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with a normal close so that the closing handshake
            // completes.
            webSocket.close(1000, null);
            Log.d("Websocket", "onClosing : " + code + " / " + reason);
            logger.logLiveChatSequence(presenter.getLiveViewing(), "Websocket closing : " + reason,null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.d("Websocket", "onFailure : "+ t.getMessage());
            logger.logLiveChatSequence(presenter.getLiveViewing(), "Websocket onFailure : "+ t.getMessage() +  response,t);
            // Every failure opens a new socket to the same URL a second later, and connectWebSocket
            // replaces the activity's webSocket field with it. Once onDestroy has disposed
            // disposables, no new socket is opened.
            disposables.add(Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(LiveStreamingActivity.this::connectWebSocket));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Gson gson = new Gson();
            try {
                // Reads the event type from the raw JSON and then parses the whole text with Gson
                // into the matching model. Event types other than the three handled here are
                // ignored.
                JSONObject jsonObject = new JSONObject(text);
                String event = jsonObject.getString("event");
                switch (event) {

                    case "broadcast":
                        BroadcastEvent broadcastEvent = gson.fromJson(text, BroadcastEvent.class);
                        runOnUiThread(() -> {
                            // A broadcast event adds a single message, while logged_in replaces
                            // the whole list through updateAll.
                            if(messagesAdapter != null) messagesAdapter.addMessage(broadcastEvent.getMessage());
                            if (messagesRcv != null) messagesRcv.smoothScrollToPosition(0);
                        });

                        break;

                    case "count_user":
                        logger.logLiveChatSequence(presenter.getLiveViewing(), "Websocket onMessage count_user: "+ text,null);
                        CountUserEvent countUserEvent = gson.fromJson(text, CountUserEvent.class);
                        runOnUiThread(() -> {
                            if (viewersIndicator != null) {
                                viewersIndicator.setVisibility(View.VISIBLE);
                                // Shows the reported user count less one, never below zero. For
                                // example, 3 users shows "2", and a count of 0 gives -1, which
                                // shows "0".
                                int countUsers = countUserEvent.getPayload().getCountUsers() - 1;
                                viewersIndicator.setText(countUsers < 0 ? "0" : String.valueOf(countUsers));
                            }
                        });

                        break;

                    case "logged_in":
                        logger.logLiveChatSequence(presenter.getLiveViewing(), "Websocket onMessage logged_in: "+ text,null);
                        LoggedInEvent loggedInEvent = gson.fromJson(text, LoggedInEvent.class);
                        runOnUiThread(() -> {
                            if(messagesAdapter != null) messagesAdapter.updateAll(loggedInEvent.getPayload().getMessages());
                            if (messagesRcv != null) messagesRcv.smoothScrollToPosition(0);
                        });

                        break;
                }
            }catch(JSONException e){
                // Thrown when the text is not a JSON object or has no "event" field. The message
                // is logged and dropped.
                logger.logLiveChatSequence(presenter.getLiveViewing(), "Websocket JSON Ex: "+ text,e);
                Log.e("Websocket", "error", e);
            }

            // Runs after the switch whether or not parsing succeeded.
            Log.d("Websocket", "Receiving : " + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged as hex; the chat uses text frames alone.
            Log.d("Websocket", "Receiving bytes : " + bytes.hex());

        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d("Websocket", "opening : " + (response != null ?response.message():"null response"));
            logger.logLiveChatSequence(presenter.getLiveViewing(), "Websocket opening : opening : " + (response != null ?response.message():"null response"),null);
        }
    }
}
