/* Stand-in for the Streamaxia RTMP publisher SDK (a vendor AAR not served by any registry): only the members this app calls. No camera or network is used. */
package com.streamaxia.android.handlers;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketException;

/** Hands RTMP connection events to its listener on the main looper, in the order sent. */
public class RtmpHandler extends Handler {
    private final RtmpListener listener;

    public RtmpHandler(RtmpListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public RtmpListener getListener() {
        return listener;
    }

    public void notifyRtmpConnecting(final String msg) {
        post(new Runnable() { @Override public void run() { listener.onRtmpConnecting(msg); } });
    }

    public void notifyRtmpAuthenticating(final String url) {
        post(new Runnable() { @Override public void run() { listener.onRtmpAuthenticationg(url); } });
    }

    public void notifyRtmpConnected(final String msg) {
        post(new Runnable() { @Override public void run() { listener.onRtmpConnected(msg); } });
    }

    public void notifyRtmpVideoStreaming() {
        post(new Runnable() { @Override public void run() { listener.onRtmpVideoStreaming(); } });
    }

    public void notifyRtmpAudioStreaming() {
        post(new Runnable() { @Override public void run() { listener.onRtmpAudioStreaming(); } });
    }

    public void notifyRtmpStopped() {
        post(new Runnable() { @Override public void run() { listener.onRtmpStopped(); } });
    }

    public void notifyRtmpDisconnected() {
        post(new Runnable() { @Override public void run() { listener.onRtmpDisconnected(); } });
    }

    public void notifyRtmpVideoFpsChanged(final double fps) {
        post(new Runnable() { @Override public void run() { listener.onRtmpVideoFpsChanged(fps); } });
    }

    public void notifyRtmpVideoBitrateChanged(final double bitrate) {
        post(new Runnable() { @Override public void run() { listener.onRtmpVideoBitrateChanged(bitrate); } });
    }

    public void notifyRtmpAudioBitrateChanged(final double bitrate) {
        post(new Runnable() { @Override public void run() { listener.onRtmpAudioBitrateChanged(bitrate); } });
    }

    public void notifyRtmpSocketException(final SocketException e) {
        post(new Runnable() { @Override public void run() { listener.onRtmpSocketException(e); } });
    }

    public void notifyRtmpIOException(final IOException e) {
        post(new Runnable() { @Override public void run() { listener.onRtmpIOException(e); } });
    }

    public void notifyRtmpIllegalArgumentException(final IllegalArgumentException e) {
        post(new Runnable() { @Override public void run() { listener.onRtmpIllegalArgumentException(e); } });
    }

    public void notifyRtmpIllegalStateException(final IllegalStateException e) {
        post(new Runnable() { @Override public void run() { listener.onRtmpIllegalStateException(e); } });
    }

    public interface RtmpListener {
        void onRtmpConnecting(String msg);

        void onRtmpAuthenticationg(String url);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming();

        void onRtmpAudioStreaming();

        void onRtmpStopped();

        void onRtmpDisconnected();

        void onRtmpVideoFpsChanged(double fps);

        void onRtmpVideoBitrateChanged(double bitrate);

        void onRtmpAudioBitrateChanged(double bitrate);

        void onRtmpSocketException(SocketException e);

        void onRtmpIOException(IOException e);

        void onRtmpIllegalArgumentException(IllegalArgumentException e);

        void onRtmpIllegalStateException(IllegalStateException e);
    }
}
