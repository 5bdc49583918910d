package ae.zalbenor.data.network.model;

/**
 * Class that holds the download progress in terms of total bytes downloaded,
 * and the overall progress as percentage
 */
public class DownloadProgress {
    private final long contentLength;

    private final int progress;

    private final String downloadIdentifier;

    private final long bytesRead;

    public DownloadProgress(String downloadIdentifier, long contentLength, long bytesRead) {
        this.contentLength = contentLength;
        // Percent is bytesRead divided by one hundredth of the length. For example, 250 of 1000
        // bytes gives 250 / 10.0 = 25.
        progress = (int) (bytesRead / (contentLength / (float) 100));
        this.downloadIdentifier = downloadIdentifier;
        this.bytesRead = bytesRead;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public String getDownloadIdentifier() {
        return downloadIdentifier;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Without a positive content length the division above gives no meaningful percent, so check
     * this before using getProgress.
     */
    public boolean percentIsAvailable() {
        return contentLength > 0;
    }
}
