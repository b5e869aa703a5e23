package common

import sg.zentanix.model.SafeEntryCheckInRequestObject
import sg.zentanix.model.SafeEntryCheckInResponseObject
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.model.SafeEntrySelfCheckResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * The interface used to communicate with the SafeEntry web server
 */
interface SafeEntryApi {

    /**
     * Fetches basic entity information given a url query.
     * @param url: the venue url to look up
     */
    @GET("qrinfo")
    suspend fun getQrInfo(
        @Query("url") url: String,
        @Tag config: NdiRequestAssertionInterceptor.RequestMode
    ): Response<List<SafeEntryQueryResponseVenueItem>>

    /**
     * Returns the list of venues that can be scanned nearby
     * @param lat Current latitude
     * @param long Current longitude
     * @param radius Search radius, may be null
     */
    @GET("nearbyvenues")
    suspend fun getNearbyVenues(
        @Query("lat") lat: Double,
        @Query("long") long: Double,
        @Query("radius") radius: Int?,
        @Tag config: NdiRequestAssertionInterceptor.RequestMode
    ): Response<List<SafeEntryQueryResponseVenueItem>>

    /**
     * Performs a self-check for a particular user.
     * @param uinfin: The user's uin-fin
     */
    @POST("selfcheck")
    @FormUrlEncoded
    suspend fun selfCheck(
        @Field("uinfin") uinfin: String,
        @Tag config: NdiRequestAssertionInterceptor.RequestMode
    ): Response<SafeEntrySelfCheckResponse>

    /**
     * Performs a generic check-in
     * @param checkInRequestObject Backend check-in object
     */
    @POST("entry")
    suspend fun checkIn(
        @Body checkInRequestObject: SafeEntryCheckInRequestObject,
        @Tag config: NdiRequestAssertionInterceptor.RequestMode
    ): Response<SafeEntryCheckInResponseObject>
}
