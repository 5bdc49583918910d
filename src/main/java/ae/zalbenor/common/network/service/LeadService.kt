package ae.zalbenor.common.network.service

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LeadService {

    /**
     * The contact-agent email of the property page. The body is the JSON:API document
     * {"data":{"type":"email_lead","attributes":{"name","email","phone","message"}}}; the lead
     * reaches the listing agent's email-lead inbox.
     */
    @Headers("Content-Type: application/vnd.api+json", "Accept: */*")
    @POST("{locale}/api/property/{propertyId}/email-lead")
    fun sendEmailLead(@Path("locale") locale: String,
                      @Path("propertyId") propertyId: Int,
                      @Body body: Map<String, @JvmSuppressWildcards Any>): Completable
}
