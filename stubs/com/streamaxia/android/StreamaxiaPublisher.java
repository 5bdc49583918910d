/* Stand-in for the Streamaxia RTMP publisher SDK (a vendor AAR not served by any registry): only the members this app calls. No camera or network is used. */
package com.streamaxia.android;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.streamaxia.android.handlers.EncoderHandler;
import com.streamaxia.android.handlers.RecordHandler;
import com.streamaxia.android.handlers.RtmpHandler;
import com.streamaxia.android.utils.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Publishes the camera preview to an RTMP URL. With no network, startPublish checks the URL
 * and, after the time an RTMP handshake takes, reports connecting, connected, video and audio
 * streaming through the RTMP handler (or an illegal-argument error for a bad URL at once);
 * stopPublish reports stopped and disconnected. Every
 * URL published to is kept in {@link #getPublishedUrls()}.
 */
public class StreamaxiaPublisher {
    /** Output sizes the encoder offers, largest first, in landscape orientation. */
    private static final int[][] ENCODER_SIZES = {{1280, 720}, {960, 540}, {640, 360}};
    private static final long HANDSHAKE_MILLIS = 300;

    private final Handler network = new Handler(Looper.getMainLooper());

    private final CameraPreview cameraPreview;
    private final Context context;
    private EncoderHandler encoderHandler;
    private RtmpHandler rtmpHandler;
    private RecordHandler recordHandler;
    private int cameraFacing;
    private int screenOrientation;
    private int videoWidth;
    private int videoHeight;
    private boolean publishing;
    private String publishUrl;
    private final List<String> publishedUrls = new ArrayList<>();

    public StreamaxiaPublisher(CameraPreview cameraPreview, Context context) {
        this.cameraPreview = cameraPreview;
        this.context = context;
        this.screenOrientation = context.getResources().getConfiguration().orientation;
        this.cameraFacing = cameraPreview != null ? cameraPreview.getCameraFacing() : 0;
    }

    public void setEncoderHandler(EncoderHandler handler) {
        this.encoderHandler = handler;
    }

    public void setRtmpHandler(RtmpHandler handler) {
        this.rtmpHandler = handler;
    }

    public void setRecordEventHandler(RecordHandler handler) {
        this.recordHandler = handler;
    }

    public EncoderHandler getEncoderHandler() {
        return encoderHandler;
    }

    public RtmpHandler getRtmpHandler() {
        return rtmpHandler;
    }

    public RecordHandler getRecordEventHandler() {
        return recordHandler;
    }

    public void setCameraFacing(int facing) {
        this.cameraFacing = facing;
        if (cameraPreview != null) {
            cameraPreview.setCameraFacing(facing);
        }
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    /** The encoder sizes, width and height swapped for portrait. */
    public List<Size> getSupportedPictureSizes(int orientation) {
        List<Size> sizes = new ArrayList<>();
        for (int[] s : ENCODER_SIZES) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                sizes.add(new Size(s[1], s[0]));
            } else {
                sizes.add(new Size(s[0], s[1]));
            }
        }
        return sizes;
    }

    /**
     * This stub only stores the size and orientation and configures no encoder, whereas the real
     * publisher sets the streamed video's output resolution from these values.
     */
    public void setVideoOutputResolution(int width, int height, int orientation) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Invalid output resolution " + width + "x" + height);
        }
        this.videoWidth = width;
        this.videoHeight = height;
        this.screenOrientation = orientation;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void startPublish(String url) {
        if (publishing) {
            return;
        }
        if (!isRtmpUrl(url)) {
            if (rtmpHandler != null) {
                rtmpHandler.notifyRtmpIllegalArgumentException(new IllegalArgumentException("Invalid RTMP url: " + url));
            }
            return;
        }
        publishing = true;
        publishUrl = url;
        publishedUrls.add(url);
        if (rtmpHandler != null) {
            rtmpHandler.notifyRtmpConnecting("Connecting to " + url);
            // Unlike the real publisher, which opens an RTMP connection to the server and reports
            // connected only once the server answers, this stub opens no socket: it reports
            // connected, then video and then audio streaming, after a fixed delay, whatever host
            // the URL names and whether or not anything listens there.
            network.postDelayed(this::connected, HANDSHAKE_MILLIS);
        }
    }

    private void connected() {
        rtmpHandler.notifyRtmpConnected("Connected to " + publishUrl);
        rtmpHandler.notifyRtmpVideoStreaming();
        rtmpHandler.notifyRtmpAudioStreaming();
    }

    public void stopPublish() {
        if (!publishing) {
            return;
        }
        publishing = false;
        publishUrl = null;
        network.removeCallbacksAndMessages(null);
        if (rtmpHandler != null) {
            rtmpHandler.notifyRtmpStopped();
            rtmpHandler.notifyRtmpDisconnected();
        }
    }

    private static boolean isRtmpUrl(String url) {
        if (url == null) return false;
        String lower = url.toLowerCase(java.util.Locale.US);
        String rest;
        if (lower.startsWith("rtmp://")) {
            rest = url.substring(7);
        } else if (lower.startsWith("rtmps://")) {
            rest = url.substring(8);
        } else {
            return false;
        }
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        return !host.isEmpty();
    }

    public boolean isPublishing() {
        return publishing;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public List<String> getPublishedUrls() {
        return Collections.unmodifiableList(new ArrayList<>(publishedUrls));
    }

    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    public Context getContext() {
        return context;
    }
}
