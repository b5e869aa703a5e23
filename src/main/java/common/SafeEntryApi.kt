package common

import sg.zentanix.model.SafeEntryCheckInRequestObject
import sg.zentanix.model.SafeEntryCheckInResponseObject
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.model.SafeEntrySelfCheckResponse
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * The interface used to communicate with the SafeEntry web server
 */
interface SafeEntryApi {

    /**
     * Fetches basic entity information given a url query.
     * @param url: the venue url to look up
     */
    @HttpGet(path = "qrinfo")
    suspend fun getQrInfo(
        @QueryParam(name = "url") url: String,
        @RequestTag config: NdiRequestAssertionInterceptor.Config
    ): ApiResponse<List<SafeEntryQueryResponseVenueItem>>

    /**
     * Returns the list of venues that can be scanned nearby
     * @param lat Current latitude
     * @param long Current longitude
     * @param radius Search radius, may be null
     */
    @HttpGet(path = "nearbyvenues")
    suspend fun getNearbyVenues(
        @QueryParam(name = "lat") lat: Double,
        @QueryParam(name = "long") long: Double,
        @QueryParam(name = "radius") radius: Int?,
        @RequestTag config: NdiRequestAssertionInterceptor.Config
    ): ApiResponse<List<SafeEntryQueryResponseVenueItem>>

    /**
     * Performs a self-check for a particular user.
     * @param uinfin: The user's uin-fin
     */
    @HttpPost(path = "selfcheck")
    @FormEncoded
    suspend fun selfCheck(
        @FormField(name = "uinfin") uinfin: String,
        @RequestTag config: NdiRequestAssertionInterceptor.Config
    ): ApiResponse<SafeEntrySelfCheckResponse>

    /**
     * Performs a generic check-in
     * @param checkInRequestObject Backend check-in object
     */
    @HttpPost(path = "entry")
    suspend fun checkIn(
        @RequestBody checkInRequestObject: SafeEntryCheckInRequestObject,
        @RequestTag config: NdiRequestAssertionInterceptor.Config
    ): ApiResponse<SafeEntryCheckInResponseObject>
}
