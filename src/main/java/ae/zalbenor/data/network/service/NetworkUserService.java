/*
 * Declares user account calls: email login, login through a named provider, registration and
 * password reset. Each posts a JSON body and returns a Single. Every method except loginProvider
 * sends a token in X-Pf-JWT.
 */
package ae.zalbenor.data.network.service;

import ae.zalbenor.data.network.model.ApiExceptionResponse;
import ae.zalbenor.data.network.model.registeruser.RegisterUserRequest;
import ae.zalbenor.data.network.model.registeruser.RegisterUserResponse;
import ae.zalbenor.data.network.model.resetpassword.ResetPasswordRequest;
import ae.zalbenor.data.network.model.userlogin.LoginRequest;
import ae.zalbenor.data.network.model.userlogin.LoginResponse;
import ae.zalbenor.data.network.model.userlogin.ProviderLoginRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetworkUserService {
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/frontend/api/user/login")
    Single<LoginResponse> login(
            @Header("X-Pf-JWT") String header,
            @Body LoginRequest body
    );

    /**
     * The provider id fills a path segment, so each provider gets its own URL; an id of x yields
     * oauth2-access-token-login/x. No token header is sent.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/frontend/oauth2-access-token-login/{provider}")
    Single<LoginResponse> loginProvider(
            @Path("provider") String providerId,
            @Body ProviderLoginRequest body
    );

    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/frontend/api/user/register")
    Single<RegisterUserResponse> registerUser(
            @Header("X-Pf-JWT") String header,
            @Body RegisterUserRequest body
    );

    /**
     * The reply is typed as ApiExceptionResponse rather than a dedicated reset response, so
     * callers read the outcome from that type.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("manager/frontend/api/user/reset-password")
    Single<ApiExceptionResponse> resetPassword(
            @Header("X-Pf-JWT") String header,
            @Body ResetPasswordRequest body
    );

}
