package ae.zalbenor.platform.network.client.interceptor;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Leaves a breadcrumb in the Crashlytics log for every request, so a crash report shows the calls
 * made before it. Only the method, URL path and outcome are logged: no query, headers or bodies.
 */
public class CrashlyticsInterceptor implements Interceptor {
    private static final String CATEGORY = "network";

    private final CrashlyticsUtils crashlyticsUtils;

    public CrashlyticsInterceptor(CrashlyticsUtils crashlyticsUtils) {
        this.crashlyticsUtils = crashlyticsUtils;
    }

    /**
     * Logs "network|METHOD|host/path|code", with code -1 when the call fails without a response.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String label = request.url().host() + request.url().encodedPath();
        try {
            Response response = chain.proceed(request);
            crashlyticsUtils.logEvent(CATEGORY, request.method(), label, response.code());
            return response;
        } catch (IOException | RuntimeException e) {
            crashlyticsUtils.logEvent(CATEGORY, request.method(), label, -1);
            throw e;
        }
    }
}
