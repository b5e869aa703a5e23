/*
 * Declares Retrofit endpoints to get a claim token, validate a verification and upload an
 * enrolment image as a multipart form. Each method returns an unexecuted Call for the caller to
 * execute or enqueue, with paths resolved against the Retrofit base URL.
 */
package com.jallelor.androidapiclient.javaretrofit;

import retrofit2.http.Body;
import retrofit2.Call;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import okhttp3.RequestBody;

public interface ApiJavaService {
    @POST("claim/{claimType}/token")
    Call<Token> getAccessToken(@Path("claimType") String claimType, @Body TokenRequest tokenRequest);

    @POST("claim/verify/validate")
    Call<ValidationResult> validate(@Body ValidationRequest validationRequest);

    /**
     * Each named RequestBody becomes a form field, while the unnamed file part carries its own
     * name and filename inside its MultipartBody.Part.
     */
    @Multipart
    @POST("claim/enrol/image")
    Call<Token> enrolPhoto(@Part(value = "api_key") RequestBody apiKey,
                           @Part(value = "secret") RequestBody secret,
                           @Part(value = "rotation") RequestBody rotation,
                           @Part(value = "token") RequestBody token,
                           @Part MultipartBody.Part file,
                           @Part(value = "source") RequestBody source);
}
