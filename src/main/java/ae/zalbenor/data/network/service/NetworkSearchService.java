/*
 * Looks up locations under a language-prefixed path. The query map is marked encoded, so Retrofit
 * adds its keys and values as given, and the caller must percent-encode them first.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.searchLocation.SearchLocationResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NetworkSearchService {
    @Headers({"Content-Type: application/vnd.api+json",
            "Accept: */*"
    })
    @GET("{LANG}/api/location")
    Single<SearchLocationResponse> searchLocation(
            @Path("LANG") String lang,
            @QueryMap(encoded = true) Map<String, String> query);
}
