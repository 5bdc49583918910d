package ae.zalbenor.platform.network.client.interceptor;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the extra headers it was given to every request. Each value is read when the request is
 * made, so a header can follow a setting that changes at runtime (the language, for one).
 */
public class RequestHeadersInterceptor implements Interceptor {

    /**
     * One header: a fixed name and a value read per request. A null or empty value leaves the
     * header out.
     */
    public interface Header {
        String getName();

        @Nullable
        String getValue();
    }

    private final List<Header> headers = new CopyOnWriteArrayList<>();

    public RequestHeadersInterceptor(Header... headers) {
        for (Header header : headers) {
            addHeader(header);
        }
    }

    public void addHeader(Header header) {
        headers.add(header);
    }

    public void addHeader(String name, String value) {
        addHeader(new Header() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getValue() {
                return value;
            }
        });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Header header : headers) {
            String value = header.getValue();
            // header() replaces a value set earlier under the same name.
            if (value != null && !value.isEmpty()) {
                builder.header(header.getName(), value);
            }
        }
        return chain.proceed(builder.build());
    }
}
