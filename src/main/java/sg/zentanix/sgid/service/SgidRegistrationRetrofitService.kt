package sg.zentanix.sgid.service

import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.Body

import sg.zentanix.sgid.model.SgidMyInfoPersonObject
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.model.SgidSignedPayload

interface SgidRegistrationRetrofitService {
    @POST("v2/login/start/")
    suspend fun startLogin(): Response<SgidMyInfoSessionKeys>

    /**
     * Sends the person object as the payload and gets a signed payload back, under the same
     * v2/login prefix as startLogin.
     */
    @POST("v2/login/complete/")
    suspend fun completeLogin(
        @Body personObject: SgidMyInfoPersonObject,
    ): Response<SgidSignedPayload>
}
