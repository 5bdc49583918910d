/*
 * Wraps a RequestBody so the bytes written while sending it are counted and reported to a listener
 * as a fraction of the content length. writeTo routes the wrapped body's output through a
 * CountingSink, which calls the listener only when progress has grown by more than 0.05 since the
 * last report.
 */
package ae.zalbenor.network.client;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    protected final RequestBody requestBody;
    protected final ProgressListener progressListener;

    protected CountingSink counterSink;

    private double lastReportedProgress;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;

        lastReportedProgress = 0;
    }

    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            Timber.e(e, "Exception in CountingRequestBody.contentLength");
        }
        // -1 marks an unknown length; CountingSink then divides by -1, gets a negative fraction
        // and never reports progress.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        counterSink = new CountingSink(sink);

        BufferedSink bufferedSink = Okio.buffer(counterSink);

        requestBody.writeTo(bufferedSink);

        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount)
                throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;

            double currentProgress = (bytesWritten * 1.0 / contentLength());

            // With 1000 bytes written in 40-byte chunks, 0.04 is skipped, 0.08 reported, 0.12
            // skipped and 0.16 reported; the final step from 0.96 to 1.0 is only 0.04, so 1.0 is
            // never reported.
            if (currentProgress - lastReportedProgress > 0.05) {
                lastReportedProgress = currentProgress;
                progressListener.onProgress(currentProgress);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(double progress);
    }
}
