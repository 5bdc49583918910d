package ae.zalbenor.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body that reports download progress to a {@link ProgressListener}.
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * Response body from {@link okhttp3.Response}
     */
    private ResponseBody responseBody;
    /**
     * Progress listener to send progress update events to
     */
    private ProgressListener progressListener;
    /**
     * Buffered Source to hold byte stream content
     */
    private BufferedSource bufferedSource;
    /**
     * content url
     */
    private final String url;

    /**
     * @param url              content url
     * @param responseBody     wrapped response body
     * @param progressListener listener notified on each read
     */
    public ProgressResponseBody(String url, ResponseBody responseBody,
                                ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.url = url;
    }

    /**
     * Wraps input source and returns byte stream source.
     *
     * @param source incoming input source.
     * @return source with passing stream.
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total for this one wrapped source. It is never reset, so source() must keep
            // reusing the same wrapper for the count to stay right.
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                if (bytesRead != -1) {
                    totalBytesRead += bytesRead;
                }
                // Runs on every read, including the last one that returns -1. That call passes the
                // unchanged total with doneReadingAll set to true.
                if (progressListener != null) {
                    // contentLength() is -1 when the length is unknown, so a fraction cannot be
                    // computed from it in that case.
                    progressListener.onProgress(url, totalBytesRead, responseBody.contentLength(),
                            bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    /**
     * @return the response content length.
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * @return response content type.
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * @return buffered content source.
     */
    @Override
    public BufferedSource source() {
        // Wrapped once and cached. A second wrapper would start its count at zero while reading
        // the same underlying stream.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * Called on the thread reading the body, once per read on the wrapped source.
     */
    public interface ProgressListener {
        /**
         * @param contentURL     content url.
         * @param bytesRead      total read bytes from stream.
         * @param contentLength  total content length.
         * @param doneReadingAll marked as true when all bytes have read.
         */
        void onProgress(String contentURL, long bytesRead, long contentLength,
                        boolean doneReadingAll);
    }
}
