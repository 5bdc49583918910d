/* Stand-in for the Streamaxia RTMP publisher SDK (a vendor AAR not served by any registry): only the members this app calls. No camera or network is used. */
package com.streamaxia.android.handlers;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/** Hands local-recording events to its listener on the main looper. */
public class RecordHandler extends Handler {
    private final RecordListener listener;

    public RecordHandler(RecordListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public RecordListener getListener() {
        return listener;
    }

    public void notifyRecordStarted(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordStarted(msg);
            }
        });
    }

    public void notifyRecordFinished(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordFinished(msg);
            }
        });
    }

    public void notifyRecordIOException(final IOException e) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordIOException(e);
            }
        });
    }

    /** Every callback has an empty default. */
    public interface RecordListener {
        default void onRecordPause() {
        }

        default void onRecordResume() {
        }

        default void onRecordStarted(String msg) {
        }

        default void onRecordFinished(String msg) {
        }

        default void onRecordIllegalArgumentException(IllegalArgumentException e) {
        }

        default void onRecordIOException(IOException e) {
        }
    }
}
