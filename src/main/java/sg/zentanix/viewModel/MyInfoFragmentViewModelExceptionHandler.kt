/*
 * Turns a failure in a coroutine running under this handler into a consent error for
 * `MyInfoFragmentViewModel`, after logging it through Timber with `operationName`. The exception
 * type picks the branch, and `when` takes the first branch that matches. For an `HttpException`,
 * the HTTP status code picks the branch. On a 401, the response body may also be parsed with Moshi
 * into `MyInfoErrorResponseObject`. Each branch ends by passing exactly one `nodeOrder(code,
 * message)` value to `getConsentError(model).cancelAll`.
 */
package sg.zentanix.viewModel

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import o.AesSivKeyManager
import common.MoshiProvider
import o.ValueGraphBuilder
import o.expectedFpp
import o.fromJson
import o.nodeOrder
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.MyInfoErrorResponseObject
import timber.log.Timber

class MyInfoFragmentViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val operationName: String,
    private val model: MyInfoFragmentViewModel
) :
    ValueGraphBuilder(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: expectedFpp,
        exception: Throwable
    ) {
        // Code 103 is posted for I/O failures, for unrecognised exceptions and for a 401 whose
        // body cannot be used. The other branches post -1 or -2.
        val unexpectedErrorCode = 103

        // Only the IOException, NoNetworkException and fallback branches put this tag in their log
        // text. The HTTP branches log the status code instead.
        val callContext = "UPDATE_MYINFO_CONSENT_FAIL"
        when (exception) {
            is IOException -> {
                val exceptionMessage = "Debug -- %s error occurred, exception message -- %s"
                Timber.d(
                    exception,
                    exceptionMessage,
                    operationName,
                    "$callContext -- ${exception.message}"
                )
                MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                    nodeOrder(unexpectedErrorCode, null)
                )
            }

            is HttpException -> {
                // This is null when `exception.notify` is null, so a missing response takes the
                // `null` branch.
                val httpStatusCode = exception.notify?.let { it.`INotificationSideChannel$Default`.cancelAll }

                when (httpStatusCode) {
                    null -> {
                        // Log the original exception and relevant response details
                        val exceptionMessage = "Debug -- %s error occurred, exception message -- %s"
                        val exceptionDetails = "Moshi parse failed : $httpStatusCode, error ${exception.message}"
                        Timber.d(
                            exception,
                            exceptionMessage,
                            operationName,
                            exceptionDetails
                        )

                        // A missing status code posts -1, the same value as an unlisted status.
                        MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                            nodeOrder(-1, "M${exception.cancel}")
                        )
                    }

                    // A 401 is the only status whose response body is read.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        val jsonResponseObj =
                            exception.notify?.notify?.getDefaultImpl()
                        // Moshi parses the body only if it is non-null and the `AesSivKeyManager`
                        // check on it returns false. Otherwise the fallback at the end posts 103.
                        if (jsonResponseObj != null && !AesSivKeyManager.`INotificationSideChannel$Default`(
                                jsonResponseObj
                            )
                        ) {
                            val jsonResponse =
                                MoshiProvider.getMoshi().fromJson<MyInfoErrorResponseObject>(jsonResponseObj)
                            // This value is built before the code check, so both log paths post
                            // the same -1 value. Code 4 changes only the log message, not the
                            // result.
                            val errorResponseObj = nodeOrder(-1, "M${exception.cancel}")

                            // Error code 4 marks an expired token
                            if (jsonResponse?.code == 4) {
                                Timber.d(
                                    exception,
                                    "Debug -- %s error occurred, exception message -- %s",
                                    operationName,
                                    "TOKEN EXPIRED, httpStatusCode : $httpStatusCode, error ${exception.message}"
                                )
                            } else {
                                val exceptionMessage =
                                    "Debug -- %s error occurred, exception message -- %s"
                                val messageDetails =
                                    "httpStatusCode : $httpStatusCode, error ${exception.message}"
                                Timber.d(
                                    exception,
                                    exceptionMessage,
                                    operationName,
                                    messageDetails
                                )
                            }

                            // Any 401 whose body parsed, expired token or not, ends here with -1.
                            MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                                errorResponseObj
                            )
                        } else {
                            val exceptionMessage =
                                "Debug -- %s error occurred, exception message -- %s"
                            val exceptionDetails =
                                "httpStatusCode : $httpStatusCode, error ${exception.message}"
                            Timber.d(
                                exception,
                                exceptionMessage,
                                operationName,
                                exceptionDetails
                            )

                            // A 401 with no usable body gets 103, not -1. Callers can use this to
                            // tell it apart from a parsed 401.
                            MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                                nodeOrder(unexpectedErrorCode, "M${exception.cancel}")
                            )
                        }
                    }

                    else -> {
                        val exceptionMessage = "Debug -- %s error occurred, exception message -- %s"
                        val exceptionDetails = "Moshi parse failed : $httpStatusCode, error ${exception.message}"
                        Timber.d(
                            exception,
                            exceptionMessage,
                            operationName,
                            exceptionDetails
                        )

                        MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                            nodeOrder(-1, "M${exception.cancel}")
                        )
                    }
                }
            }

            is NoNetworkException -> {
                // The exception is not passed to Timber here, so no stack trace is logged for this
                // case.
                Timber.d(
                    "Debug -- %s error occurred, exception message -- %s",
                    operationName,
                    "$callContext -- ${exception.message}"
                )
                // This is the only branch that posts -2. It is also the only one with a fixed
                // message that does not use `exception.cancel`.
                MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                    nodeOrder(-2, "error_consent")
                )
            }

            else -> {
                Timber.d(
                    exception,
                    "Debug -- %s error occurred, exception message -- %s",
                    operationName,
                    "$callContext -- ${exception.message}"
                )
                // Unrecognised exceptions post 103 with a null message, the same value as the
                // IOException branch.
                MyInfoFragmentViewModel.getConsentError(model).cancelAll(
                    nodeOrder(unexpectedErrorCode, null)
                )
            }
        }
    }
}
