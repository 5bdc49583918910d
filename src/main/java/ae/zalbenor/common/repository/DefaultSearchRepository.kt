/*
 * Runs one page of listing search, either from the user's filters or restricted to the user's
 * saved ids. The saved ids are fetched before every search: for ordinary searches a failed fetch
 * becomes an empty list so the search still runs, while for SAVE the failure fails the search.
 * toQuery turns SearchFilters into an ordered map that holds keys only for the values that are
 * set.
 */
package ae.zalbenor.common.repository

import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.repository.api.SearchRepository
import ae.zalbenor.config.AppConfig
import ae.zalbenor.exception.BackendException
import ae.zalbenor.model.PropertySearch
import ae.zalbenor.model.SearchFilters
import ae.zalbenor.model.SearchType
import ae.zalbenor.preferences.SharedPrefsStore
import io.reactivex.Single

/**
 * Listing search over the consumer search API ({locale}/api/search, 20 per page). The filters
 * become filter[...] query parameters. The user's saved ids are fetched first (which re-syncs
 * isUserProperty for the rows); SAVE lists exactly those, in the filters' sort order.
 */
class DefaultSearchRepository(
    private val services: ConsumerServiceCreator,
    private val propertyRepository: PropertyRepository,
    private val preferences: SharedPrefsStore,
    private val appConfig: AppConfig
) : SearchRepository {

    override fun searchGenericProperties(searchType: SearchType, page: Int, filters: SearchFilters): Single<PropertySearch> =
        propertyRepository.getUserPropertiesId()
            .let { if (searchType == SearchType.SAVE) it else it.onErrorReturnItem(emptyList()) }
            .flatMap { saved ->
                when {
                    // Ordinary searches ignore the saved list; fetching it only refreshes the
                    // stored ids.
                    searchType != SearchType.SAVE -> search(page, filters.toQuery())
                    // No saved ids means an empty page without a request; otherwise ids [12, 34]
                    // are sent as filter[ids]=12,34 with the sort, and every other filter is
                    // ignored.
                    saved.isEmpty() -> Single.just(PropertySearch())
                    else -> search(page, linkedMapOf("filter[ids]" to saved.joinToString(",")).apply { filters.sort?.let { put("sort", it) } })
                }
            }

    /**
     * The backend's first error becomes a BackendException; prices are converted with the locally
     * set currency, "AED" when none is stored.
     */
    private fun search(page: Int, query: Map<String, String>) =
        services.searchService().getProperties(appConfig.language, page, query).map { response ->
            response.errors.firstOrNull()?.let { throw BackendException(it.detail) }
            response.toPropertySearch(currencyOf(preferences.getString("LOCAL_SETTINGS_CURRENCY", "AED")))
        }

    /**
     * A LinkedHashMap keeps keys in the order they are put.
     */
    private fun SearchFilters.toQuery(): MutableMap<String, String> = linkedMapOf<String, String>().apply {
        // A broker's list holds all the broker's listings, of every category.
        if (brokerId == null) put("filter[category_id]", category.id.toString())
        // Locations are sent by id, comma-joined.
        if (locations.isNotEmpty()) put("filter[locations_ids]", locations.joinToString(",") { it.id })
        if (propertyType.isNotEmpty()) put("filter[property_type_id]", propertyType.joinToString(","))
        if (bedrooms.isNotEmpty()) put("filter[bedrooms]", bedrooms.joinToString(","))
        if (amenities.isNotEmpty()) put("filter[amenities]", amenities.joinToString(","))
        minPrice?.let { put("filter[price][min]", it.toString()) }
        maxPrice?.let { put("filter[price][max]", it.toString()) }
        minArea?.let { put("filter[area][min]", it.toString()) }
        maxArea?.let { put("filter[area][max]", it.toString()) }
        // A furnishing value of 0 or less sends no key; 2 sends filter[furnished]=2.
        furnishing?.takeIf { it > 0 }?.let { put("filter[furnished]", it.toString()) }
        priceType?.let { put("filter[price_type]", it) }
        brokerId?.let { put("filter[broker_id]", it.toString()) }
        // All three of latitude, longitude and radius must be set, or none of the three keys is
        // sent.
        coordinates?.takeIf { it.latitude != null && it.longitude != null && radius != null }?.let {
            put("filter[coordinates][lat]", it.latitude.toString())
            put("filter[coordinates][lon]", it.longitude.toString())
            put("filter[radius]", radius.toString())
        }
        sort?.let { put("sort", it) }
    }
}
