/* Stand-in for the Fabric SDK (not served by the registry): only the members this app calls. */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Starts the given kits with the application context and remembers them. */
public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = Collections.unmodifiableList(kits);
    }

    /** The first call wins, as in the real SDK; later calls return the existing instance. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            List<Kit> list = new ArrayList<>();
            for (Kit kit : kits) {
                if (kit != null) {
                    kit.onStart(app);
                    list.add(kit);
                }
            }
            singleton = new Fabric(app, list);
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of the given type, or null. */
    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric f = singleton;
        if (f != null) {
            for (Kit kit : f.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public List<Kit> getKits() {
        return kits;
    }

    /** For tests: forget the started kits so Fabric.with can run again. */
    public static synchronized void reset() {
        singleton = null;
    }
}
