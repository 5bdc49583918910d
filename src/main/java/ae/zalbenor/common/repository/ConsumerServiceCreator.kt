package ae.zalbenor.common.repository

import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.common.network.service.LeadService
import ae.zalbenor.common.network.service.LocationService
import ae.zalbenor.common.network.service.PropertyService
import ae.zalbenor.common.network.service.SearchService
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.config.AppConfig
import ae.zalbenor.network.BaseServiceProvider
import ae.zalbenor.network.client.GsonFactory
import ae.zalbenor.platform.network.client.interceptor.LanguageInterceptor
import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Creates the consumer-side Retrofit services (common.network.service), whose models are Moshi
 * ones. It shares the client set-up of the other providers (timeouts, cookies, user agent,
 * connectivity check, Language header, base URL of the chosen country) and swaps the Gson
 * converter for Moshi. Services are cached per Retrofit instance; reset() rebuilds them for a new
 * country.
 */
class ConsumerServiceCreator(
    sessionProvider: SessionProvider,
    appConfig: AppConfig,
    application: Application,
    crashlyticsUtils: CrashlyticsUtils
) : BaseServiceProvider(GsonFactory.getGson(), sessionProvider, appConfig, application, crashlyticsUtils) {

    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private var base: Retrofit? = null
    private var moshiRetrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    init {
        addInterceptor(LanguageInterceptor("Language", appConfig))
    }

    fun propertyService(): PropertyService = create(PropertyService::class.java)
    fun searchService(): SearchService = create(SearchService::class.java)
    fun locationService(): LocationService = create(LocationService::class.java)
    fun leadService(): LeadService = create(LeadService::class.java)

    @Synchronized
    fun reset() {
        clearRetrofit()
    }

    @Synchronized
    private fun <T> create(service: Class<T>): T {
        val current = retrofit
        if (current !== base) {
            base = current
            moshiRetrofit = current.newBuilder()
                .apply { converterFactories().clear() }
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
            services.clear()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { moshiRetrofit!!.create(service) as Any } as T
    }
}
