package sg.zentanix.sgid.service

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Body

import sg.zentanix.sgid.model.EncryptedRequestedDataObject
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject

interface SgidTransactionRetrofitService {
    /**
     * sendRequestedData and getRequestDetails share the path v1/request/{request_id} and fill the placeholder from
     * requestId; only sendRequestedData also sends clientMobile, under the name mobile.
     */
    @POST("v1/request/{request_id}")
    suspend fun sendRequestedData(
        @Path("request_id") requestId: String?,
        @Body body: EncryptedRequestedDataObject,
        @Header("mobile") clientMobile: String,
    ): Response<SgidAuthorisedResponseObject>

    @GET("v1/request/{request_id}")
    suspend fun getRequestDetails(
        @Path("request_id") requestId: String,
    ): Response<RequestObject>
}
