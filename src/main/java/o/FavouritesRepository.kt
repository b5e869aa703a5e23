package o

import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Tag
import sg.zentanix.model.EServiceFavourites
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * Saves the user's e-service shortcuts (favourites) on the app's server. The request carries the
 * token request that NdiRequestAssertionInterceptor signs it with; the reply is handed back whole
 * (status, decoded body, error body) for the caller to judge.
 */
class FavouritesRepository @Inject constructor(private val service: FavouritesService) {

    interface FavouritesService {
        @PUT("spm/shortcuts/favourites")
        suspend fun saveFavourites(
            @Body favourites: EServiceFavourites,
            @Tag requestMode: RequestMode,
        ): retrofit2.Response<EServiceFavourites>
    }

    /** A server reply: [raw] gives the status, [body] the favourites the server now holds. */
    class Result<T>(
        val raw: okhttp3.Response,
        val body: T?,
        val errorBody: ResponseBody?,
    )

    suspend fun saveFavourites(
        request: RequestMode.RequestConfig,
        favourites: EServiceFavourites,
    ): Result<EServiceFavourites> {
        val response = service.saveFavourites(favourites, request)
        return Result(response.raw(), response.body(), response.errorBody())
    }
}
