package logging.core;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Static logging front for code without an injected logger. Everything goes to Timber; messages
 * also become Crashlytics breadcrumbs, and reportThrowable sends a non-fatal report.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    /**
     * Logged and kept in the Crashlytics log, so it shows with the next report.
     */
    public static void logMessage(String message) {
        Timber.i(message);
        Crashlytics.log(message);
    }

    /**
     * Logged and noted in the Crashlytics log, but not reported. A null throwable is ignored.
     */
    public static void logThrowable(@Nullable Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Timber.w(throwable);
        Crashlytics.log(throwable.toString());
    }

    /**
     * Logged and sent to Crashlytics as a non-fatal exception. A null throwable is ignored.
     */
    public static void reportThrowable(@Nullable Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Timber.e(throwable);
        Crashlytics.logException(throwable);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void error(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }
}
