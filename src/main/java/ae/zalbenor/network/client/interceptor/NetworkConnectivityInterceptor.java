/*
 * Stops a request before it reaches the network when the device reports no connectivity, throwing
 * NoConnectivityException; otherwise it forwards an unchanged copy of the request.
 */
package ae.zalbenor.network.client.interceptor;

import ae.zalbenor.exception.NoConnectivityException;
import ae.zalbenor.utils.ConnectivityUtils;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network connectivity interceptor.
 */
public class NetworkConnectivityInterceptor implements Interceptor {

    private Context context;

    public NetworkConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // In the base chain this check comes after the earlier interceptors, so they still see
        // requests that fail here.
        if (!ConnectivityUtils.isConnected(context)) {
            throw new NoConnectivityException();
        }

        Request.Builder builder = chain.request().newBuilder();
        return chain.proceed(builder.build());
    }
}
