package core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.model.DeviceThreatObject
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * The app's own back end, told of the threats the device check found on this phone (the
 * request-assertion interceptor signs the call with the scope and ids of [requestConfig]).
 */
interface ThreatApi {
    @POST("threatlog")
    suspend fun report(
        @Tag requestConfig: NdiRequestAssertionInterceptor.RequestMode,
        @Body body: DeviceThreatObject,
    ): Response<Unit>
}
