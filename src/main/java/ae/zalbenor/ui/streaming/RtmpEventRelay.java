/*
 * Adapts every RTMP handler callback into a StreamEvent that carries only an RtmpEventType,
 * emitted on a single PublishSubject. Arguments such as bitrates, fps values, URLs, messages and
 * exceptions are discarded, so subscribers learn which callback fired but not its details. Events
 * are delivered on whatever thread invokes the callback. A PublishSubject replays nothing, so a
 * listener that subscribes after streaming starts misses earlier connection events.
 */
package ae.zalbenor.ui.streaming;

import com.streamaxia.android.handlers.RtmpHandler;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.net.SocketException;

public final class RtmpEventRelay implements RtmpHandler.RtmpListener {

	private final PublishSubject<StreamEvent> eventSubject = PublishSubject.create();

	/**
	 * Every callback below pushes to this one subject, so a single subscription receives all RTMP
	 * events.
	 */
	public PublishSubject<StreamEvent> getEventSubject() {
		return eventSubject;
	}

	@Override
	public void onRtmpAudioBitrateChanged(double bitrate) {
		// The new bitrate value is not carried in the event.
		eventSubject.onNext(new StreamEvent(RtmpEventType.AUDIO_BITRATE_CHANGED));
	}

	@Override
	public void onRtmpAudioStreaming() {
		eventSubject.onNext(new StreamEvent(RtmpEventType.AUDIO_STREAMING));
	}

	@Override
	public void onRtmpAuthenticationg(String url) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.AUTHENTICATING));
	}

	@Override
	public void onRtmpConnected(String msg) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.CONNECTED));
	}

	@Override
	public void onRtmpConnecting(String msg) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.CONNECTING));
	}

	@Override
	public void onRtmpDisconnected() {
		eventSubject.onNext(new StreamEvent(RtmpEventType.DISCONNECTED));
	}

	@Override
	public void onRtmpIOException(IOException e) {
		// IO, socket, illegal-argument and illegal-state failures each get their own type, so
		// subscribers can tell them apart without the exception.
		eventSubject.onNext(new StreamEvent(RtmpEventType.IO_EXCEPTION));
	}

	@Override
	public void onRtmpIllegalArgumentException(IllegalArgumentException e) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.ILLEGAL_ARGUMENT_EXCEPTION));
	}

	@Override
	public void onRtmpIllegalStateException(IllegalStateException e) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.ILLEGAL_STATE_EXCEPTION));
	}

	@Override
	public void onRtmpSocketException(SocketException e) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.SOCKET_EXCEPTION));
	}

	@Override
	public void onRtmpStopped() {
		eventSubject.onNext(new StreamEvent(RtmpEventType.STOPPED));
	}

	@Override
	public void onRtmpVideoBitrateChanged(double bitrate) {
		eventSubject.onNext(new StreamEvent(RtmpEventType.VIDEO_BITRATE_CHANGED));
	}

	@Override
	public void onRtmpVideoFpsChanged(double fps) {
		// Fps changes are reported under PFS_CHANGED, and the fps value itself is not passed on.
		eventSubject.onNext(new StreamEvent(RtmpEventType.PFS_CHANGED));
	}

	@Override
	public void onRtmpVideoStreaming() {
		eventSubject.onNext(new StreamEvent(RtmpEventType.VIDEO_STREAMING));
	}

}
