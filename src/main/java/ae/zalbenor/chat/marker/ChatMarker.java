package ae.zalbenor.chat.marker;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface ChatMarker {
}
