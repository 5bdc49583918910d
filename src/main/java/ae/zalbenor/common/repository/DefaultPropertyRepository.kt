/*
 * Loads one listing and its price comparison, sends contact email leads, and keeps the signed-in
 * user's saved listings in step between the backend and a per-user string set in the preferences.
 * Each request is wrapped in defer, so the language, token and user are read at subscription time
 * rather than when the stream is built. Writes to the saved set go through storeSaved: an add or
 * remove changes one id after its backend call completes, and a full fetch replaces the whole set.
 * isUserProperty reads that set synchronously, so it reflects the last successful update or sync.
 */
package ae.zalbenor.common.repository

import ae.zalbenor.common.network.model.request.SavePropertyRequest
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.config.AppConfig
import ae.zalbenor.exception.BackendException
import ae.zalbenor.exception.NotLoggedException
import ae.zalbenor.model.PriceComparison
import ae.zalbenor.model.Property2
import ae.zalbenor.model.PropertyStateTracker
import ae.zalbenor.model.UserPropertyState
import ae.zalbenor.preferences.SharedPrefsStore
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The consumer property page over the consumer API ({locale}/api/property, its market trends and
 * email lead) and the user's saved properties (manager/frontend/api/user/saved-property, sent with
 * the signed-in user's token). The saved ids are mirrored in the preferences, per user, so
 * isUserProperty answers without a request.
 */
class DefaultPropertyRepository(
    private val services: ConsumerServiceCreator,
    private val userRepository: UserRepository,
    private val preferences: SharedPrefsStore,
    private val appConfig: AppConfig
) : PropertyRepository {

    /**
     * The backend's first error becomes a BackendException with its detail, checked before any
     * conversion.
     */
    override fun getProperty(propertyId: Int): Single<Property2> =
        Single.defer { services.propertyService().getProperty(appConfig.language, propertyId, PROPERTY_FIELDS, PROPERTY_INCLUDE) }
            .map { response ->
                response.errors.firstOrNull()?.let { throw BackendException(it.detail) }
                // Only the first converted listing is used; an empty result fails with
                // NoSuchElementException naming the id.
                response.toProperties(currency()).firstOrNull() ?: throw NoSuchElementException("Property $propertyId was not found")
            }

    override fun getPropertyTrends(propertyId: String): Single<PriceComparison> =
        Single.defer { services.propertyService().getMarketTrends(appConfig.language, propertyId) }
            .map { response ->
                when {
                    response.isSuccessful -> response.body().toPriceComparison()
                    // A 404 is not a failure here: the page gets an empty PriceComparison, while
                    // other non-success codes surface as HttpException.
                    response.code() == 404 -> PriceComparison()
                    else -> throw HttpException(response)
                }
            }

    /**
     * False when nobody is signed in; ids are stored as strings, so 123 is looked up as "123".
     */
    override fun isUserProperty(propertyId: Int): Boolean =
        savedKey()?.let { preferences.getStringSet(it).contains(propertyId.toString()) } ?: false

    override fun updateUserProperty(tracker: PropertyStateTracker): Completable = Completable.defer {
        // Without a usable token the call fails with NotLoggedException and makes no request.
        val token = token() ?: return@defer Completable.error(NotLoggedException())
        val id = tracker.index
        when (tracker.state) {
            // The local set gains the id only after the backend completes, so a failed save leaves
            // it unchanged.
            UserPropertyState.ADDED -> services.searchService()
                .addSavedProperty(token, SavePropertyRequest(SavePropertyRequest.Data(SavePropertyRequest.Data.Attributes(id))))
                .doOnComplete { storeSaved(savedIds() + id.toString()) }
            UserPropertyState.REMOVED -> services.searchService().deleteSavedProperty(token, id)
                // already gone on the backend: the local copy was stale
                .onErrorResumeNext { if (it is HttpException && it.code() == 404) Completable.complete() else Completable.error(it) }
                .doOnComplete { storeSaved(savedIds() - id.toString()) }
            // Refetches the whole list, which rewrites the stored set; the ids themselves are
            // dropped.
            UserPropertyState.SYNCED -> getUserPropertiesId().ignoreElement()
        }
    }

    override fun getUserPropertiesId(): Single<List<Int>> = Single.defer {
        // Signed out yields an empty list without a request and leaves the stored set untouched.
        val token = token() ?: return@defer Single.just(emptyList<Int>())
        services.searchService().getSavedProperties(token)
            .map { response -> response.content.orEmpty().map { it.attributes.propertyid } }
            .doOnSuccess { ids -> storeSaved(ids.map { it.toString() }.toSet()) }
    }

    /**
     * Emits true once the request completes; a failure arrives as an error, so false is never
     * emitted.
     */
    override fun sendEmailLead(name: String, email: String, phone: String, message: String, propertyId: Int): Single<Boolean> =
        Completable.defer {
            // The body sent is
            // {"data":{"type":"email_lead","attributes":{name,email,phone,message}}}.
            val attributes = mapOf("name" to name, "email" to email, "phone" to phone, "message" to message)
            services.leadService().sendEmailLead(appConfig.language, propertyId,
                mapOf("data" to mapOf("type" to "email_lead", "attributes" to attributes)))
        }.toSingleDefault(true)

    /**
     * An empty stored token counts as none; otherwise it is sent as "Bearer <token>".
     */
    private fun token(): String? = userRepository.userDetails()?.userToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }

    /**
     * One set per account, e.g. userId 7 gives CONSUMER_SAVED_PROPERTIES_7; null when signed out.
     */
    private fun savedKey(): String? = userRepository.userDetails()?.let { "CONSUMER_SAVED_PROPERTIES_${it.userId}" }

    /**
     * Returns a HashSet copy of the stored set, or an empty set when signed out.
     */
    private fun savedIds(): Set<String> = savedKey()?.let { HashSet(preferences.getStringSet(it)) } ?: emptySet()

    /**
     * Does nothing when signed out, so ids are never written under a missing user.
     */
    private fun storeSaved(ids: Set<String>) {
        savedKey()?.let { preferences.putStringSet(it, ids) }
    }

    /** The broker's currency from the local settings (ConfigurationRepository2 keeps it). */
    private fun currency() = currencyOf(preferences.getString("LOCAL_SETTINGS_CURRENCY", "AED"))

    companion object {
        // Comma-separated field and include lists passed to every getProperty request.
        const val PROPERTY_FIELDS = "name,description,area,size,size_unit,price_period_label,premium,verified,featured,furnished," +
            "reference,rera,price_on_application,hide_location,default_price,category_id,type_id,type_identifier," +
            "bathroom_value,bedroom_value,bedroom_name,coordinates,location_tree_path,view_360"
        const val PROPERTY_INCLUDE = "property_images,location_tree,location,agent,broker,amenities"
    }
}
