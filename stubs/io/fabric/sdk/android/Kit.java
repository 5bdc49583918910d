/* Stand-in for the Fabric SDK (not served by the registry): only the members this app calls. */
package io.fabric.sdk.android;

import android.content.Context;

/** A Fabric kit: started by {@link Fabric#with} with the application context. */
public abstract class Kit {
    private Context context;

    /** Called once by Fabric.with; the kit keeps the application context. */
    protected void onStart(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
