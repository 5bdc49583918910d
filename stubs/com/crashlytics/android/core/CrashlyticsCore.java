/* Stand-in for Fabric Crashlytics (not served by the registry): only the members this app calls. */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/** The core crash-reporting kit; when disabled, Crashlytics drops what it is given. */
public class CrashlyticsCore extends Kit {
    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
