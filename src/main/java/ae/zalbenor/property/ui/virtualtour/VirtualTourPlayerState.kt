/*
 * Playback stages the YouTube viewer records and returns to its caller on close.
 */
package ae.zalbenor.property.ui.virtualtour

enum class VirtualTourPlayerState {
    IDLE, LOADED, STARTED, FINISHED
}
