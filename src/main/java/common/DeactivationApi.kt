package common

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * The app's own back end, told by the app reset to deactivate this phone's form factor (the
 * request-assertion interceptor signs the call with the scope and ids of [request]).
 */
interface DeactivationApi {
    @POST("deactivation")
    suspend fun deactivate(@Tag request: NdiRequestAssertionInterceptor.RequestMode): Response<Unit>
}
