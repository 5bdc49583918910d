/*
 * Fetches search form settings for a locale through one Retrofit call that returns an RxJava
 * Single.
 */
package ae.zalbenor.common.network.service

import ae.zalbenor.common.network.model.response.SearchSettingsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

@Suppress("RemoveSingleExpressionStringTemplate")
interface ConfigurationService {

    /**
     * encoded = true sends the map keys and values exactly as given, so the caller must
     * percent-encode them first.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @GET("{locale}/api/search-form")
    fun getSearchSettings(@Path("locale") locale: String,
                          @QueryMap(encoded = true) params: Map<String, String>): Single<SearchSettingsResponse>

}
