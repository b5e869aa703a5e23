package o

import com.squareup.moshi.JsonAdapter
import retrofit2.HttpException
import retrofit2.Response

/**
 * The result of a server call as its callers read it: the answer's body, an empty answer, or a
 * refusal with its HTTP code, the error body read by the caller's adapter, and the exception.
 */
sealed interface NetworkResult<out T, out E> {

    sealed class Outcome<out T, out E> : NetworkResult<T, E> {
        /** A 2xx answer with a body. */
        data class Success<out T>(val data: T) : Outcome<T, Nothing>()

        /** A 2xx answer without a body. */
        object Empty : Outcome<Nothing, Nothing>()

        /** A refused call: the HTTP code (0 when no answer came), the error body if it could be read. */
        data class Error<out E>(val code: Int, val body: E?, val throwable: Throwable?) : Outcome<Nothing, E>()
    }
}

/**
 * Reads a Retrofit answer: its body on success (Empty when there is none), else its code and its
 * error body as [errorAdapter] reads it (null when the body is missing or is not that JSON).
 */
fun <T : Any, E> Response<T?>.toNetworkResult(errorAdapter: JsonAdapter<E>): NetworkResult.Outcome<T, E> {
    if (isSuccessful) {
        val data = body() ?: return NetworkResult.Outcome.Empty
        return NetworkResult.Outcome.Success(data)
    }
    val errorBody = try {
        errorBody()?.string()?.let { errorAdapter.fromJson(it) }
    } catch (e: Exception) {
        null
    }
    return NetworkResult.Outcome.Error(code(), errorBody, HttpException(this))
}
