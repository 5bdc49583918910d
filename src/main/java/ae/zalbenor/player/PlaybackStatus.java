/*
 * Playback states that PlayerController forwards to the player service and reads back from its
 * status stream.
 */
package ae.zalbenor.player;

public enum PlaybackStatus {
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
