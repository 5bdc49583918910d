/* Stand-in for Google Analytics for Android (not served by the registry): only the members this app calls. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders of hit parameter maps, keyed by Measurement Protocol names ("&t", "&ec", "&cd1" ...). */
public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }

        public final T set(String paramName, String paramValue) {
            if (paramName != null) {
                map.put(paramName, paramValue);
            }
            return self();
        }

        protected T setHitType(String hitType) {
            return set("&t", hitType);
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        public T setNonInteraction(boolean nonInteraction) {
            return set("&ni", nonInteraction ? "1" : "0");
        }

        /**
         * Returns a copy of only the parameters passed through set, so later calls on the builder
         * leave it unchanged; the library's build also adds product, promotion and impression
         * data, which this stub lacks.
         */
        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            setHitType("event");
        }

        public EventBuilder(String category, String action) {
            this();
            setCategory(category);
            setAction(action);
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            setHitType("screenview");
        }
    }
}
