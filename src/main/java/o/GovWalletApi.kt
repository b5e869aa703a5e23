package o

import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Tag
import sg.zentanix.model.GovWalletBalance
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * Asks the app's server for the user's government wallet balances. The request carries the token
 * request that NdiRequestAssertionInterceptor signs it with; the reply's status and decoded
 * balances are handed back for the caller to judge.
 */
class GovWalletApi @Inject constructor(private val service: Service) {

    interface Service {
        @GET("spm/govwallet/balances")
        suspend fun requestBalance(@Tag requestMode: RequestMode): retrofit2.Response<List<GovWalletBalance>>
    }

    class Header(val statusCode: Int)

    class Result<T>(val header: Header, val body: T?)

    suspend fun requestBalance(request: RequestMode.RequestConfig): Result<List<GovWalletBalance>> {
        val response = service.requestBalance(request)
        return Result(Header(response.code()), response.body())
    }
}
