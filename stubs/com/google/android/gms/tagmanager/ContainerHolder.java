/* Stand-in for Google Tag Manager (not served by the registry): only the members this app calls. */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

/** Holds a loaded container; its status tells whether loading worked. */
public interface ContainerHolder extends Result, Releasable {
    Container getContainer();

    void refresh();
}
