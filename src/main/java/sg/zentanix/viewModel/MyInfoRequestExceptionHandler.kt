/*
 * Turns a failed MyInfo fetch into one error value for the screen. When a coroutine fails,
 * handleException checks the exception type and, for HTTP errors, the status code. It picks a
 * negative code and an optional detail string, and sends them as a ValuePair to cancelAll on the
 * view model's error live data. It logs each case under the given tag, and HTTP cases are also
 * reported to EventTracker. The NDI token branch comes before the general IOException branch, so
 * an exception that is both is handled as a token error.
 */
package sg.zentanix.viewModel

import java.io.IOException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorResponseParser
import common.EventTracker
import common.JsonProvider
import common.TextChecks
import common.ValuePair

import retrofit2.HttpException

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.MyInfoErrorResponseObject
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * This class is a custom coroutine exception handler
 */
class MyInfoRequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String,
    private val viewModel: MyInfoFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Called for an uncaught exception in a coroutine that has this handler in its context. Every
     * path calls cancelAll exactly once.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        when (throwable) {
            // NDI token error
            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                Timber.e(
                    throwable,
                    "Debug -- %s error occurred, exception message -- %s",
                    tag,
                    "FETCH_MYINFO_FAIL -- NDI token error: $throwable"
                )
                // The detail is "N" plus the token error code, so errorCode 12 gives "N12".
                MyInfoFragmentViewModel.errorLiveData(viewModel).cancelAll(ValuePair(-6, "N${throwable.errorCode}"))
                return
            }
            // General IOException
            is IOException -> {
                Timber.e(
                    throwable,
                    "Debug -- %s error occurred, exception message -- %s",
                    tag,
                    "FETCH_MYINFO_FAIL -- ${throwable.message}"
                )
                MyInfoFragmentViewModel.errorLiveData(viewModel).cancelAll(ValuePair(-5, null))
                return
            }

            is HttpException -> {
                // The response can be null, which makes httpStatusCode null. That case falls to
                // the else branch, and the tracker then gets the text "null".
                val errorResponse = throwable.response()
                val httpStatusCode = errorResponse?.code()
                when (httpStatusCode) {
                    // Parse the error body returned by the server
                    401 -> {
                        // The error body is read here once, as a string, and that single string is
                        // used for both the blank check and the parse.
                        val errorBody =
                            errorResponse?.errorBody()?.string()
                        // A missing or blank body still reports -1 with "M401", but it returns
                        // before the tracker call, so no event is sent.
                        if (errorBody == null || TextChecks.isBlank(errorBody)) {
                            Timber.e(
                                throwable,
                                "Debug -- %s error occurred, exception message -- %s",
                                tag,
                                "Moshi parse failed : $httpStatusCode, error ${throwable.message}"
                            )
                            MyInfoFragmentViewModel.errorLiveData(viewModel)
                                .cancelAll(ValuePair(-1, "M${throwable.code()}"))
                            return
                        }
                        // If the parse returns null, responseObject?.code is null and the tracker
                        // gets "null" as the detail.
                        val responseObject: MyInfoErrorResponseObject? =
                            ErrorResponseParser.parse(
                                JsonProvider.provide(), errorBody
                            )
                        // The same -1 error is sent whether or not the token expired. Code 4 only
                        // changes the log text.
                        MyInfoFragmentViewModel.errorLiveData(viewModel)
                            .cancelAll(ValuePair(-1, "M${throwable.code()}"))
                        // Code 4 means the token expired
                        if (responseObject?.code == 4) {
                            Timber.e(
                                throwable,
                                "Debug -- %s error occurred, exception message -- %s",
                                tag,
                                "TOKEN EXPIRED, httpStatusCode : $httpStatusCode, error ${throwable.message}"
                            )
                        } else {
                            Timber.e(
                                throwable,
                                "Debug -- %s error occurred, exception message -- %s",
                                tag,
                                "httpStatusCode : $httpStatusCode, error ${throwable.message}"
                            )
                        }
                        // The parsed code goes to the tracker as text, so code 4 is sent as "4".
                        EventTracker.errorMyInfoGetPersonData("401", responseObject?.code.toString())
                    }
                    404 -> {
                        Timber.e(
                            throwable,
                            "Debug -- %s error occurred, exception message -- %s",
                            tag,
                            "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${throwable.message}"
                        )
                        // A 404 reports -3 with no detail string.
                        MyInfoFragmentViewModel.errorLiveData(viewModel).cancelAll(ValuePair(-3, null))
                        EventTracker.errorMyInfoGetPersonData("404", null)
                    }
                    // Server errors
                    in 500..599 -> {
                        Timber.e(
                            throwable,
                            "Debug -- %s error occurred, exception message -- %s",
                            tag,
                            "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${throwable.message}"
                        )
                        // Any 5xx reports -9 with the status in the detail, so 503 gives "M503",
                        // and the tracker gets "503".
                        MyInfoFragmentViewModel.errorLiveData(viewModel)
                            .cancelAll(ValuePair(-9, "M${throwable.code()}"))
                        EventTracker.errorMyInfoGetPersonData(httpStatusCode.toString(), null)
                    }
                    else -> {
                        // Any other status, such as 400, reports -1 with "M400". A null response
                        // also lands here.
                        Timber.e(
                            throwable,
                            "Debug -- %s error occurred, exception message -- %s",
                            tag,
                            "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${throwable.message}"
                        )
                        MyInfoFragmentViewModel.errorLiveData(viewModel)
                            .cancelAll(ValuePair(-1, "M${throwable.code()}"))
                        EventTracker.errorMyInfoGetPersonData(httpStatusCode.toString(), null)
                    }
                }
            }
            is NoNetworkException -> {
                // Unlike the other branches, this one logs at debug level and without the
                // throwable.
                Timber.d(
                    "Debug -- %s error occurred, exception message -- %s",
                    tag,
                    "FETCH_MYINFO_FAIL -- ${throwable.message}"
                )
                // A missing network reports -2 with the fixed detail "error_myinfo".
                MyInfoFragmentViewModel.errorLiveData(viewModel).cancelAll(ValuePair(-2, "error_myinfo"))
            }
            else -> {
                // The view model gets the raw exception first. After that, the generic -1 error
                // with no detail is sent.
                MyInfoFragmentViewModel.onUnexpectedError(viewModel, throwable)
                Timber.d(
                    "Debug -- %s error occurred, exception message -- %s",
                    tag,
                    "FETCH_MYINFO_FAIL -- ${throwable.message}"
                )
                MyInfoFragmentViewModel.errorLiveData(viewModel).cancelAll(ValuePair(-1, null))
            }
        }
    }
}
