package common

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocListItem
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode
import javax.inject.Inject

/**
 * The app's server's document wallet: the user's document list and one document's details. Each
 * request carries the token request that NdiRequestAssertionInterceptor signs it with; the reply's
 * status and decoded body are handed back for the caller to judge.
 */
class DocWalletService @Inject constructor(private val service: Service) {

    interface Service {
        @GET("spm/docwallet/documents")
        suspend fun documents(@Tag requestMode: RequestMode, @Query("type") type: String): Response<List<DocListItem>>

        @GET("spm/docwallet/documents/{documentType}/{documentId}")
        suspend fun document(
            @Tag requestMode: RequestMode,
            @Path("documentType") documentType: String,
            @Path("documentId") documentId: String,
            @Query("refresh") refresh: Boolean,
        ): Response<DocDetailsItem>
    }

    class Status(val code: Int)

    class ApiResponse<T>(val status: Status, val docs: T?, val errorBody: ResponseBody?)

    /** The documents of [type] issued to the user. */
    suspend fun request(request: RequestMode, type: String): ApiResponse<List<DocListItem>> {
        val response = service.documents(request, type)
        return ApiResponse(Status(response.code()), response.body(), response.errorBody())
    }

    /** One document's details; [forceRefresh] asks the server for newly issued codes. */
    suspend fun fetchDocument(
        request: RequestMode,
        documentType: String,
        documentId: String,
        forceRefresh: Boolean,
    ): Response<DocDetailsItem> = service.document(request, documentType, documentId, forceRefresh)
}
