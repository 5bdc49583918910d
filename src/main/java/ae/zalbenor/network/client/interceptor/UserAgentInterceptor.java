/*
 * Sets a User-Agent header on every request, built from the app's version name and the platform's
 * http.agent system property. The string is built once in the constructor, so the interceptor
 * keeps the version it read then.
 */
package ae.zalbenor.network.client.interceptor;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import timber.log.Timber;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * User agent header interceptor.
 */
public class UserAgentInterceptor implements Interceptor {
    private Application application;
    private String userAgent;

    public UserAgentInterceptor(Application application) {
        this.application = application;
        this.userAgent = buildUserAgent();
    }

    /**
     * Retrieves application version.
     *
     * @return application version
     */
    private String getVersionName() {
        // A lookup failure is logged and yields an empty version, giving a User-Agent with nothing
        // between the slash and the space.
        try {
            return getPackageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "getApplicationVersionName(): %s", e.getMessage());
            return "";
        }
    }

    /**
     * Retrieves application info.
     *
     * @return application info
     * @throws PackageManager.NameNotFoundException
     */
    private PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        // Flags of 0 request the basic package info with no optional extras, which is enough to
        // read versionName.
        return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
    }

    /**
     * Constructs the User-Agent string.
     *
     * @return User-Agent string
     */
    private String buildUserAgent() {
        // With versionName 1.0 the result is the fixed prefix, a slash, 1.0, a space and the
        // http.agent value; if that property is unset, %s prints null.
        return String.format(Locale.getDefault(), "leadtracker-android/%s %s", getVersionName(),
                             System.getProperty("http.agent"));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header replaces any User-Agent already on the request rather than adding a second one.
        Request.Builder requestBuilder = request.newBuilder()
                                                .header("User-Agent", userAgent)
                                                .method(request.method(), request.body());

        return chain.proceed(requestBuilder.build());
    }
}
