package ae.zalbenor.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where downloaded files (property reports) are written.
 */
public class FileManager {

    /**
     * The shared Downloads directory, created if it does not exist yet.
     */
    public File getDownloadDirectory() {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!directory.exists() && !directory.mkdirs()) {
            timber.log.Timber.w("Could not create %s", directory);
        }
        return directory;
    }
}
