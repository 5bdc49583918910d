/*
 * Holds a single RtmpEventType tag, set at construction and read through getType.
 */
package ae.zalbenor.ui.streaming;

public class StreamEvent {

	RtmpEventType type;

	public StreamEvent(RtmpEventType type) {
		this.type = type;
	}

	public RtmpEventType getType() {
		return type;
	}

}
