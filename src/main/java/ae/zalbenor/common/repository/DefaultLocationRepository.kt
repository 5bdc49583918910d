/*
 * Fetches one location by id, sending it as an encoded filter[id] query and keeping only the exact
 * match from the response.
 */
package ae.zalbenor.common.repository

import ae.zalbenor.common.repository.api.LocationRepository
import ae.zalbenor.config.AppConfig
import ae.zalbenor.exception.BackendException
import ae.zalbenor.model.Location
import io.reactivex.Single
import java.net.URLEncoder

/** Locations from the consumer location API ({locale}/api/location). */
class DefaultLocationRepository(
    private val services: ConsumerServiceCreator,
    private val appConfig: AppConfig
) : LocationRepository {

    /**
     * defer builds the request anew on each subscription, so the service and language are read
     * when the Single is subscribed to.
     */
    override fun searchLocationById(locationId: String): Single<Location> = Single.defer {
        // the service takes the query already encoded
        val params = mapOf(URLEncoder.encode("filter[id]", "UTF-8") to URLEncoder.encode(locationId, "UTF-8"))
        services.locationService().searchLocation(appConfig.language, params)
    }.map { response ->
        response.errors.firstOrNull()?.let { throw BackendException(it.detail) }
        // A backend error is raised first; otherwise, a response without this id fails with
        // NoSuchElementException.
        response.locations.firstOrNull { it.id == locationId }?.toLocation()
            ?: throw NoSuchElementException("Location $locationId was not found")
    }
}
