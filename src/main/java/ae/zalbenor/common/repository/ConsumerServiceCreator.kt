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
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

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

    private val moshi: Moshi = Moshi.Builder().add(PlainKotlinClassFactory).build()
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
                .addConverterFactory(MoshiConverters(moshi))
                .build()
            services.clear()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { moshiRetrofit!!.create(service) as Any } as T
    }

    private class MoshiConverters(private val moshi: Moshi) : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val adapter = moshi.adapter<Any>(type)
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.source()) } }
        }

        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                          methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
            val adapter = moshi.adapter<Any>(type)
            return Converter<Any, RequestBody> { value ->
                val buffer = Buffer()
                adapter.toJson(buffer, value)
                RequestBody.create(MediaType.get("application/vnd.api+json; charset=utf-8"), buffer.readByteString())
            }
        }
    }
}

/**
 * Moshi 1.9 refuses Kotlin classes that have no generated adapter unless moshi-kotlin's reflective
 * factory is installed, and that artifact is not part of the build. A few nested models (the
 * errors of the responses, MarketTrendsResponse.Graph/Investors/Overview) have no @JsonClass; this
 * reads and writes them through their constructor, matching keys by @Json name. Absent keys and
 * nulls leave primitives at 0/false.
 */
internal object PlainKotlinClassFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is Class<*> || type.isEnum || type.isInterface || type.isArray ||
            !type.isAnnotationPresent(Metadata::class.java) || type.isAnnotationPresent(JsonClass::class.java)) return null
        val fields = type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        val constructor = type.declaredConstructors.firstOrNull { !it.isSynthetic && it.parameterCount == fields.size } ?: return null
        val names = fields.mapIndexed { i, f ->
            (constructor.parameterAnnotations[i].filterIsInstance<Json>().firstOrNull() ?: f.getAnnotation(Json::class.java))?.name ?: f.name
        }
        val adapters = fields.map { moshi.adapter<Any>(it.genericType) }
        fields.forEach { it.isAccessible = true }
        constructor.isAccessible = true
        return PlainAdapter(constructor, fields, names, adapters).nullSafe()
    }

    private class PlainAdapter(
        private val constructor: Constructor<*>,
        private val fields: List<Field>,
        private val names: List<String>,
        private val adapters: List<JsonAdapter<Any>>
    ) : JsonAdapter<Any>() {
        private val options = JsonReader.Options.of(*names.toTypedArray())

        override fun fromJson(reader: JsonReader): Any {
            val args = arrayOfNulls<Any>(fields.size)
            reader.beginObject()
            while (reader.hasNext()) {
                val i = reader.selectName(options)
                when {
                    i < 0 -> { reader.skipName(); reader.skipValue() }
                    reader.peek() == JsonReader.Token.NULL -> reader.skipValue()
                    else -> args[i] = adapters[i].fromJson(reader)
                }
            }
            reader.endObject()
            fields.forEachIndexed { i, f -> if (args[i] == null && f.type.isPrimitive) args[i] = zero(f.type) }
            return constructor.newInstance(*args)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.beginObject()
            fields.forEachIndexed { i, f -> writer.name(names[i]); adapters[i].toJson(writer, f.get(value)) }
            writer.endObject()
        }

        private fun zero(type: Class<*>): Any = when (type) {
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            java.lang.Character.TYPE -> '\u0000'
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Short.TYPE -> 0.toShort()
            else -> 0
        }
    }
}
