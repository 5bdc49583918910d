/*
 * Downloads a property's marketing report PDF by POSTing a report request. @Streaming stops
 * Retrofit from buffering the whole body. The returned Response gives the status, the headers and
 * a ResponseBody, which the caller reads from the network and must close.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.propertyReport.PropertyReportRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface NetworkDownloadService {

    @POST("manager/manager-api/properties/{PRO}/marketing-report-pdf/report.pdf")
    @Headers("Content-Type: application/vnd.api+json")
    @Streaming
    Single<Response<ResponseBody>> getPropertyReport(
            @Header("X-Pf-JWT") String header,
            @Path("PRO") String propertyUid,
            @Body PropertyReportRequest request,
            @Header("download-identifier") String downloadIdentifier
    );
}
