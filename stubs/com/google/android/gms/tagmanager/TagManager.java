/* Stand-in for Google Tag Manager (not served by the registry): only the members this app calls. */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads containers. With no network, a container is read from the default container resource
 * (a raw resource); the holder's status is success when that resource could be read and an
 * error otherwise. The result is handed back through the served play-services-base
 * {@link PendingResults}. Loaded holders are kept for tests ({@link #getLoadedContainers()}).
 */
public class TagManager {
    private static final String TAG = "GoogleTagManager";
    private static TagManager instance;

    private final Context context;
    private boolean verboseLoggingEnabled;
    private final List<ContainerHolder> loaded = new ArrayList<>();

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new TagManager(app);
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enableVerboseLogging) {
        verboseLoggingEnabled = enableVerboseLogging;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLoggingEnabled;
    }

    public Context getContext() {
        return context;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return load(containerId, defaultContainerResourceId);
    }

    public PendingResult<ContainerHolder> loadContainerPreferFresh(String containerId, int defaultContainerResourceId) {
        return load(containerId, defaultContainerResourceId);
    }

    public PendingResult<ContainerHolder> loadContainerDefaultOnly(String containerId, int defaultContainerResourceId) {
        return load(containerId, defaultContainerResourceId);
    }

    /**
     * Every load method comes here, so all three behave the same: each reads only the default
     * container resource and never the network, and the result is ready on return. Tag Manager
     * differs: its prefer-non-default and prefer-fresh loads can hand back a saved or downloaded
     * container, and the result arrives later.
     */
    private PendingResult<ContainerHolder> load(String containerId, int resourceId) {
        HolderImpl holder;
        try {
            byte[] data = readResource(resourceId);
            holder = new HolderImpl(new Container(containerId, data, System.currentTimeMillis(), true), Status.RESULT_SUCCESS);
        } catch (IOException | Resources.NotFoundException e) {
            holder = new HolderImpl(null, new Status(CommonStatusCodes.ERROR,
                    "Default container resource " + resourceId + " could not be read: " + e.getMessage()));
        }
        if (verboseLoggingEnabled) {
            Log.v(TAG, "Container " + containerId + " loaded: " + holder.getStatus());
        }
        synchronized (loaded) {
            loaded.add(holder);
        }
        return PendingResults.immediatePendingResult(holder);
    }

    private byte[] readResource(int resourceId) throws IOException {
        InputStream in = context.getResources().openRawResource(resourceId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public List<ContainerHolder> getLoadedContainers() {
        synchronized (loaded) {
            return Collections.unmodifiableList(new ArrayList<>(loaded));
        }
    }

    public static synchronized void reset() {
        instance = null;
    }

    private static final class HolderImpl implements ContainerHolder {
        private Container container;
        private final Status status;

        HolderImpl(Container container, Status status) {
            this.container = container;
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public Container getContainer() {
            return container;
        }

        @Override
        public void refresh() {
            // No network: the container read from the resource stays current.
        }

        @Override
        public void release() {
            container = null;
        }
    }
}
