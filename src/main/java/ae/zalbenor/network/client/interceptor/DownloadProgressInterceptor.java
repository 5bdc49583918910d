/*
 * Attaches progress reporting to download responses. After the rest of the chain returns, the
 * response body is wrapped in a ProgressResponseBody only when the content-type is exactly
 * application/octet-stream and the request carried a non-empty download-identifier header. Every
 * other response passes through with its body unchanged.
 */
package ae.zalbenor.network.client.interceptor;

import ae.zalbenor.data.network.model.DownloadProgress;
import ae.zalbenor.progress.ProgressResponseBody;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {
    private final PublishSubject<DownloadProgress> progressSubject;

    public DownloadProgressInterceptor(PublishSubject<DownloadProgress> progressSubject) {
        this.progressSubject = progressSubject;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder responseBuilder = originalResponse.newBuilder();

        String downloadIdentifier = originalResponse.request().header("download-identifier");
        // A missing content-type falls back to an empty string and counts as not a download; a
        // value with parameters after the media type does not match either.
        boolean isDownload = originalResponse.header("content-type", "").equals("application/octet-stream");
        boolean hasIdentifier = downloadIdentifier != null && !downloadIdentifier.isEmpty();

        if (isDownload && hasIdentifier) {
            // The listener ignores the done flag and pushes a DownloadProgress onto the shared
            // subject for each callback, passing total bytes before bytes read.
            responseBuilder.body(new ProgressResponseBody(downloadIdentifier,
                                                          originalResponse.body(),
                                                          (url, bytesRead, totalBytes, done) -> progressSubject
                                                                  .onNext(new DownloadProgress(url, totalBytes,
                                                                                               bytesRead))));
        } else {
            responseBuilder.body(originalResponse.body());
        }

        return responseBuilder.build();
    }
}
