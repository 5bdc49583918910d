/* Stand-in for Google Tag Manager (not served by the registry): only the members this app calls. */
package com.google.android.gms.tagmanager;

/** A loaded container: its id, the raw bytes it came from and when it was loaded. */
public class Container {
    private final String containerId;
    private final byte[] data;
    private final long lastRefreshTime;
    private final boolean isDefault;

    Container(String containerId, byte[] data, long lastRefreshTime, boolean isDefault) {
        this.containerId = containerId;
        this.data = data;
        this.lastRefreshTime = lastRefreshTime;
        this.isDefault = isDefault;
    }

    public String getContainerId() {
        return containerId;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /** Size of the container data that was read. */
    public int getDataLength() {
        return data.length;
    }
}
