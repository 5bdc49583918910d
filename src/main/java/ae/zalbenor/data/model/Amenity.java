/*
 * An immutable holder of five nullable strings, built only through its Builder. Each with-method
 * stores a value and returns the same builder so the calls chain, and build copies the current
 * values into a new Amenity. Nothing is checked, so any value left unset stays null.
 */
package ae.zalbenor.data.model;

import androidx.annotation.Nullable;

/**
 * An amenity from the properties settings. Primary and secondary are its names in the two app
 * languages (English and Arabic). Stored with Gson, so the fields keep their names.
 */
public class Amenity {
    private final String id;
    private final String name;
    private final String key;
    private final String primary;
    private final String secondary;

    /**
     * The constructor is private, so code elsewhere goes through builder().
     */
    private Amenity(String id, String name, String key, String primary, String secondary) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    /**
     * The builder is static and holds no Amenity, so one can be created before any Amenity exists.
     */
    static public class Builder {
        private String id;
        private String name;
        private String key;
        private String primary;
        private String secondary;

        public Amenity.Builder withId(@Nullable String value) {
            this.id = value;
            return this;
        }

        public Amenity.Builder withName(@Nullable String value) {
            this.name = value;
            return this;
        }

        public Amenity.Builder withKey(@Nullable String value) {
            this.key = value;
            return this;
        }

        public Amenity.Builder withPrimary(@Nullable String value) {
            this.primary = value;
            return this;
        }

        public Amenity.Builder withSecondary(@Nullable String value) {
            this.secondary = value;
            return this;
        }

        /**
         * Each call makes a new Amenity from the current values; changing the builder afterwards
         * does not alter objects already built.
         */
        public Amenity build() {
            return new Amenity(id, name, key, primary, secondary);
        }
    }
}
