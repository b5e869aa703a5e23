package o

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import sg.zentanix.model.CdiEstablishLinkResponse
import sg.zentanix.model.CdiLinkStatusResponse
import sg.zentanix.model.CdiUnlinkResponse
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPCategorySearchResponse
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * The corporate profile's link calls to the app's own server: whether the user's identity is
 * linked to a corporate account (with the entities, UEN, it may act for), the link and the unlink. Each
 * request carries its assertion config as a tag for the request-assertion interceptor; [uuid] is
 * the device credential's id, which the server echoes back. The corporate profile of an entity
 * (its main card) is asked for by the user's [uuid] and the entity's number.
 */
class CdiRepository(service: Lazy<Service>) {
    private val service by service

    interface Service {
        @GET("cdi/v1/link/status")
        suspend fun linkStatus(
            @Tag config: NdiRequestAssertionInterceptor.RequestMode,
            @Query("uuid") uuid: String
        ): Response<CdiLinkStatusResponse>

        @POST("cdi/v1/link")
        suspend fun createLink(
            @Tag config: NdiRequestAssertionInterceptor.RequestMode,
            @Query("uuid") uuid: String
        ): Response<CdiEstablishLinkResponse>

        @POST("cdi/v1/unlink")
        suspend fun unlink(
            @Tag config: NdiRequestAssertionInterceptor.RequestMode,
            @Query("uuid") uuid: String
        ): Response<CdiUnlinkResponse>

        @GET("cdi/v1/profile/category")
        suspend fun category(
            @Tag config: NdiRequestAssertionInterceptor.RequestMode,
            @Query("uuid") uuid: String,
            @Query("uen") uen: String,
            @Query("categoryId") categoryId: Int,
            @Query("subCategoryId") subCategoryId: Int?,
            @Query("searchTerm") searchTerm: String?,
            @Query("recordNo") recordNo: Int?,
            @Query("hiddenCategories") hiddenCategories: String?
        ): Response<CPCategorySearchResponse>

        @GET("cdi/v1/profile")
        suspend fun profile(
            @Tag config: NdiRequestAssertionInterceptor.RequestMode,
            @Query("uuid") uuid: String,
            @Query("uen") uen: String
        ): Response<CPMainCard>
    }

    suspend fun fetchLinkStatus(config: NdiRequestAssertionInterceptor.RequestMode, uuid: String) =
        service.linkStatus(config, uuid)

    suspend fun createLink(config: NdiRequestAssertionInterceptor.RequestMode, uuid: String) =
        service.createLink(config, uuid)

    suspend fun unlink(config: NdiRequestAssertionInterceptor.RequestMode, uuid: String) =
        service.unlink(config, uuid)

    suspend fun fetchProfile(config: NdiRequestAssertionInterceptor.RequestMode, uuid: String, uen: String) =
        service.profile(config, uuid, uen)

    /**
     * One page (from [recordNo]) of the sub-categories of an entity's category [categoryId] (or of
     * one sub-category), those matching [searchTerm] when given, without the sub-categories the
     * user hid ([hiddenCategories], their ids joined by commas); asked for by the user whose id the
     * request's config carries.
     */
    suspend fun fetchCategories(
        requestConfig: NdiRequestAssertionInterceptor.RequestMode,
        uen: String,
        categoryId: Int,
        searchTerm: String?,
        recordNo: Int?,
        hiddenCategories: String?,
        subCategoryId: Int?
    ) = service.category(
        requestConfig, (requestConfig as NdiRequestAssertionInterceptor.RequestMode.RequestConfig).nric, uen, categoryId,
        subCategoryId, searchTerm, recordNo, hiddenCategories
    )
}
