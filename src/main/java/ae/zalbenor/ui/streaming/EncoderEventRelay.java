/*
 * Turns encoder callbacks into StreamEvent values on one PublishSubject. The exception object is
 * dropped and only the event type reaches subscribers. Subscribers see only events emitted after
 * they subscribe.
 */
package ae.zalbenor.ui.streaming;

import com.streamaxia.android.handlers.EncoderHandler;

import io.reactivex.subjects.PublishSubject;

public class EncoderEventRelay implements EncoderHandler.EncodeListener {

	private final PublishSubject<StreamEvent> eventSubject = PublishSubject.create();

	/**
	 * Subscribers attach here, and each callback below pushes to this same subject.
	 */
	public PublishSubject<StreamEvent> getEventSubject() {
		return eventSubject;
	}

	@Override
	public void onEncodeIllegalArgumentException(IllegalArgumentException e) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.ENCODE_ILLEGAL_ARGUMENT_EXCEPTION));
	}

	@Override
	public void onNetworkResume() {
		eventSubject.onNext(new StreamEvent(RtmpEventType.NETWORK_RESUME));
	}

	@Override
	public void onNetworkWeak() {
		eventSubject.onNext(new StreamEvent(RtmpEventType.NETWORK_WEAK));
	}

}
