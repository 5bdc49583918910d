/* Stand-in for Stetho's OkHttp 3 interceptor (not served by the registry): only the members this app calls. */
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A network interceptor that passes each request on unchanged and remembers it (method, URL,
 * response code), the way Stetho would report it to the inspector. There is no inspector here.
 */
public class StethoInterceptor implements Interceptor {

    /** One request seen by the interceptor. */
    public static final class Exchange {
        public final String method;
        public final String url;
        public final int code;

        Exchange(String method, String url, int code) {
            this.method = method;
            this.url = url;
            this.code = code;
        }
    }

    private final List<Exchange> exchanges = new ArrayList<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        synchronized (exchanges) {
            exchanges.add(new Exchange(request.method(), request.url().toString(), response.code()));
        }
        return response;
    }

    public List<Exchange> getExchanges() {
        synchronized (exchanges) {
            return Collections.unmodifiableList(new ArrayList<>(exchanges));
        }
    }
}
