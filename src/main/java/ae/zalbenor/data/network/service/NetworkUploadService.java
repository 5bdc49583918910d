/*
 * Uploads one verification file as a multipart POST. The part carries its own name and content
 * headers, and @Multipart sets the request's multipart content type.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.validation.UploadFileResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface NetworkUploadService {

    @Multipart
    @POST("manager/manager-api/upload")
    Single <UploadFileResponse> uploadVerificationContent(
            @Header("X-Pf-JWT") String header,
            @Part MultipartBody.Part multipartBody);
}
