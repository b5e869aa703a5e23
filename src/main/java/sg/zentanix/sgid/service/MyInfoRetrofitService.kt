/*
 * Retrofit call that fetches a person record by uuid as raw text, with the RequestMode attached to
 * the request as its tag.
 */
package sg.zentanix.sgid.service

import retrofit2.http.GET
import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Tag

import sg.zentanix.service.NdiRequestAssertionInterceptor

interface MyInfoRetrofitService {

    @GET("/spm/v6/person/{uuid}/")
    suspend fun getPerson(
        @Tag requestAssertion: NdiRequestAssertionInterceptor.RequestMode,
        @Path("uuid") uuid: String,
    ): Response<String>
}
