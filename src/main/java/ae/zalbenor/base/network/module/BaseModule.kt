package ae.zalbenor.base.network.module

import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.common.exception.NoConnectivityException
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.NetworkUtils
import ae.zalbenor.config.AppConfig
import ae.zalbenor.network.client.interceptor.UserAgentInterceptor
import ae.zalbenor.platform.network.client.interceptor.CrashlyticsInterceptor
import ae.zalbenor.platform.network.client.interceptor.RequestHeadersInterceptor
import android.app.Application
import com.squareup.moshi.Moshi
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

/**
 * Base of the Retrofit service creators whose models are Moshi ones. The client is set up like
 * BaseServiceProvider's (timeouts, in-memory cookies, crash and debug logging, user agent,
 * connectivity check) and also sends the headers given to addHeader; the base URL is the session
 * provider's. retrofit is built on first use.
 */
open class BaseModule(
    private val sessionProvider: SessionProvider,
    private val appConfig: AppConfig,
    private val application: Application,
    private val crashlyticsUtils: CrashlyticsUtils,
    private val networkUtils: NetworkUtils
) {
    private val headers = RequestHeadersInterceptor()

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(sessionProvider.baseUrl)
            .client(createClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(appConfig.moshi))
            .build()
    }

    /** The header is sent with every request, its value read per request. */
    fun addHeader(header: RequestHeadersInterceptor.Header) = headers.addHeader(header)

    private fun createClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { timber.log.Timber.d(it) })
        logging.level = if (appConfig.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }))
            .addInterceptor(CrashlyticsInterceptor(crashlyticsUtils))
            .addInterceptor(logging)
            .addInterceptor(headers)
            .addInterceptor(UserAgentInterceptor(application))
            .addInterceptor { chain ->
                if (!networkUtils.isConnected(application)) throw NoConnectivityException()
                chain.proceed(chain.request())
            }
            .build()
    }
}
