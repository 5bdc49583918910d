/*
 * Holds one global switch, a boxed Boolean fixed at false.
 */
package flags;

public final class FeatureFlags {
    public static final Boolean enabled = false;
}
