package o

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url
import sg.zentanix.model.NDIApiErrorResponse

/**
 * The app server's QR login downloads: the login request that a scanned QR code names, by its
 * address or by its reference (under qr/auth/ of the server's address). Each gives the reply's body, its HTTP status and, when the
 * server refused, its error reply.
 */
class AuthApiClient(private val service: Lazy<Service>, private val baseUrl: () -> String) {
    interface Service {
        @GET
        suspend fun fetchQrCode(@Url url: String): retrofit2.Response<ResponseBody>
    }

    /** A download's outcome: [body] on success, else [errorResponse] where the server sent one. */
    class Result(val body: ResponseBody?, val status: Status, val errorResponse: NDIApiErrorResponse?)

    class Status(val code: Int)

    suspend fun fetchQrCode(url: String): Result {
        val reply = service.value.fetchQrCode(url)
        val error = reply.errorBody()?.string()?.takeIf { it.isNotBlank() }?.let {
            try {
                common.MoshiProvider.getMoshi().adapter(NDIApiErrorResponse::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        return Result(if (reply.isSuccessful) reply.body() else null, Status(reply.code()), error)
    }

    suspend fun fetchQrAuth(reference: String?): Result = fetchQrCode(baseUrl() + "qr/auth/" + reference)
}
