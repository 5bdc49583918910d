/*
 * Publishes each outgoing request to its own PublishSubject before letting the chain proceed, and
 * passes the request on unchanged.
 */
package ae.zalbenor.network.client.interceptor;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestObservingInterceptor implements Interceptor {

    private PublishSubject<Request> requestSubject;

    public RequestObservingInterceptor() {
        requestSubject = PublishSubject.create();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Observers receive the request synchronously, before any response exists.
        requestSubject.onNext(request);

        return chain.proceed(request);
    }
}
