/* Stand-in for the Streamaxia RTMP publisher SDK (a vendor AAR not served by any registry): only the members this app calls. No camera or network is used. */
package com.streamaxia.android.handlers;

import android.os.Handler;
import android.os.Looper;

/** Hands encoder events to its listener on the main looper. */
public class EncoderHandler extends Handler {
    private final EncodeListener listener;

    public EncoderHandler(EncodeListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public EncodeListener getListener() {
        return listener;
    }

    public void notifyNetworkWeak() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onNetworkWeak();
            }
        });
    }

    public void notifyNetworkResume() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onNetworkResume();
            }
        });
    }

    public void notifyEncodeIllegalArgumentException(final IllegalArgumentException e) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onEncodeIllegalArgumentException(e);
            }
        });
    }

    public interface EncodeListener {
        void onNetworkWeak();

        void onNetworkResume();

        void onEncodeIllegalArgumentException(IllegalArgumentException e);
    }
}
