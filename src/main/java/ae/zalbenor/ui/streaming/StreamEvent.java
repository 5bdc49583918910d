package ae.zalbenor.ui.streaming;

/**
 * Holds only the event kind. No payload such as bitrate, fps, message text or exception travels
 * with it.
 */
public class StreamEvent {

	RmtpEventType type;

	public StreamEvent(RmtpEventType type) {
		this.type = type;
	}

	public RmtpEventType getType() {
		return type;
	}

}
