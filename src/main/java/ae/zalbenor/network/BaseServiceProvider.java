/*
 * Builds the shared OkHttp and Retrofit setup that each endpoint provider subclass reuses. The
 * constructor fills one OkHttpClient.Builder with 20-second timeouts, an in-memory cookie jar and
 * a fixed interceptor chain, and subclasses append their own interceptors through addInterceptor
 * while their constructors run. getRetrofit later builds the client and Retrofit once, reading the
 * base URL from the SessionProvider at that moment. clearRetrofit drops the cached instance so the
 * next call rebuilds both.
 */
package ae.zalbenor.network;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.platform.network.client.interceptor.CrashlyticsInterceptor;
import ae.zalbenor.network.client.interceptor.NetworkConnectivityInterceptor;
import ae.zalbenor.platform.network.client.interceptor.RequestHeadersInterceptor;
import ae.zalbenor.network.client.interceptor.UserAgentInterceptor;

import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base provider for different Retrofit endpoint services
 */
public abstract class BaseServiceProvider {
    private final Gson gson;
    /**
     * Read only when Retrofit is built, so a changed base URL takes effect only after
     * clearRetrofit.
     */
    private final SessionProvider baseUrlProvider;
    private final AppConfig appConfig;
    /**
     * Kept after construction so subclasses can add interceptors; one added after the first
     * getRetrofit is picked up only when the client is rebuilt after clearRetrofit.
     */
    private final OkHttpClient.Builder clientBuilder;

    private Retrofit retrofit;

    public BaseServiceProvider(Gson gson,
                               SessionProvider sessionProvider,
                               AppConfig appConfig,
                               Application application,
                               CrashlyticsUtils crashlyticsUtils) {
        this.gson = gson;
        this.baseUrlProvider = sessionProvider;
        this.appConfig = appConfig;

        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);

        // A CookieManager built without a store keeps cookies in memory, and ACCEPT_ALL stores
        // cookies from any server; rebuilt clients share this jar because it is set on the
        // builder.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(timber.log.Timber::d);

        // Debug builds log full bodies and add Stetho as a network interceptor; both branches add
        // the Crashlytics interceptor, so it is first in the application chain either way.
        if (this.appConfig.isDebug()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addNetworkInterceptor(new StethoInterceptor());
            clientBuilder.addInterceptor(new CrashlyticsInterceptor(crashlyticsUtils));
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            clientBuilder.addInterceptor(new CrashlyticsInterceptor(crashlyticsUtils));
        }

        // Application interceptors run in the order added, so logging sees the request before the
        // header and User-Agent interceptors change it, and subclass interceptors run after the
        // connectivity check.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(new RequestHeadersInterceptor());
        clientBuilder.addInterceptor(new UserAgentInterceptor(application));
        clientBuilder.addInterceptor(new NetworkConnectivityInterceptor(application.getApplicationContext()));
    }

    protected Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrlProvider.getBaseUrl())
                    .client(clientBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofit;
    }

    protected void addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
    }

    protected void clearRetrofit() {
        retrofit = null;
    }
}
