/*
 * Source-only marker for Int parameters that carry the watch-tour button state.
 */
package ae.zalbenor.property.ui.virtualtour

@Retention(AnnotationRetention.SOURCE)
annotation class WatchTourButtonState
