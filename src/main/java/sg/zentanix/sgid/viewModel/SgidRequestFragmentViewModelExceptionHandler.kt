/*
 * Turns any exception that escapes a coroutine running with this handler into a user-facing error
 * key on the view model, and usually also logs it and sends it to ErrorReporter. HTTP failures are
 * told apart by status code. A 401 response also has its error body parsed into
 * MyInfoErrorResponseObject so that its code can be logged and reported. Other failures are
 * checked by type in a fixed order, and the first match wins, so reordering the branches changes
 * which key a subtype gets. Key-store failures also extend the view model's error code before
 * reporting, and anything unmatched falls through to a generic load failure.
 */
package sg.zentanix.sgid.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter
import common.Logger as Logger2
import common.MoshiProvider
import o.AppLinkChecker

import retrofit2.HttpException

import sg.zentanix.core.model.MyInfoErrorResponseObject
import sg.zentanix.exception.MyInfoException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgid.exception.SgidException

/**
 * Passing CoroutineExceptionHandler as the element key means adding this to a context replaces any
 * other exception handler in that context.
 */
class SgidRequestFragmentViewModelExceptionHandler(private val viewModel: SgidRequestFragmentViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {

        if (exception is HttpException) {
            // response() can be null, which leaves the code null. A null code matches no branch
            // below and ends in the final else, where toString() reports "null".
            val httpStatusCode = exception.response()?.code()

            if (httpStatusCode == 401) {
                var myInfoErrorResponse: MyInfoErrorResponseObject? = null
                // An OkHttp body can be read only once, so this string is the only copy available
                // for parsing.
                val myInfoResult = exception.response()?.errorBody()?.string()

                // A null or blank body skips parsing and reporting. This path only logs and shows
                // the generic key.
                if (!myInfoResult.isNullOrBlank()) {
                    val errString = MoshiProvider.moshi.adapter(MyInfoErrorResponseObject::class.java)
                    myInfoErrorResponse = AppLinkChecker.parseErrorResponse(errString, myInfoResult)
                    viewModel.showError("FETCH_MYINFO_FAIL", null, )

                    // Error code 4 changes only the log text. The UI key and the report stay the
                    // same.
                    if (myInfoErrorResponse?.code == 4) {
                        Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- TOKEN EXPIRED, httpStatusCode : $httpStatusCode, error ${exception.message}")
                    } else {
                        Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${exception.message}")
                    }
                    // If parsing yields null, the safe call turns the reported code into the
                    // string "null".
                    ErrorReporter.errorMyInfoGetPersonData("401", myInfoErrorResponse?.code.toString())
                } else {
                    Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- Moshi parse failed : $httpStatusCode, error ${exception.message}")
                    viewModel.showError("FETCH_MYINFO_FAIL", null, )
                }


            } else if (httpStatusCode == 404) {
                Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${exception.message}")
                // Status 404 gets its own key and is reported as "404" with no error code.
                viewModel.showError("FETCH_MYINFO_FAIL_NOT_FOUND", null, )
                ErrorReporter.errorMyInfoGetPersonData("404", null)
            } else if (httpStatusCode == 428) {
                Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${exception.message}")
                // Status 428 and 503 map to dedicated keys and report the numeric status.
                viewModel.showError("FETCH_MYINFO_FAIL_NOT_UPDATED", null, )
                ErrorReporter.errorMyInfoGetPersonData(httpStatusCode.toString(), null)
            } else if (httpStatusCode == 503) {
                Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${exception.message}")
                viewModel.showError("MYINFO_IN_MAINTENANCE", null, )
                ErrorReporter.errorMyInfoGetPersonData(httpStatusCode.toString(), null)
            } else { // Unable to map error code to string
                // Any other status, for example 500, shows the generic fetch key and is reported
                // as "500".
                Logger2.d(exception, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", "FETCH_MYINFO_FAIL -- httpStatusCode : $httpStatusCode, error ${exception.message}")
                viewModel.showError("FETCH_MYINFO_FAIL", null, )
                ErrorReporter.errorMyInfoGetPersonData(httpStatusCode.toString(), null)
            }
        } else if (exception is MyInfoException) {
            viewModel.showError("FETCH_MYINFO_LOAD_FAIL", null, )
            ErrorReporter.errorMyInfo(exception, "MyInfoException")
        } else if (exception is NoNetworkException) {
            arrayOf<Any?>("Myinfo Exception ", "No Network")
            viewModel.showError("FETCH_MYINFO_FAIL_NETWORK", exception, )
        } else if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception, )
            viewModel.showError("FETCH_MYINFO_FAIL", null, )
        } else if (exception is SgidException) {
            arrayOf<Any?>("SgidRequestFragmentViewModel", "SGID_FAIL -- ${exception.message}")
            // SgidException carries its own type, and that type is used directly as the error key.
            viewModel.showError(exception.type, exception, )
        } else if (AppLinkChecker.isKeyStoreError(exception)) {
            viewModel.showError("SGID_FATAL_FAIL_RESET", exception, )
            // This appends to the current code rather than replacing it, so "12" becomes "12904".
            // It runs before the report so that the report sends the extended code.
            viewModel.updateErrorCode(viewModel.errorCode + "904")
            ErrorReporter.errorSpaKeyStore(viewModel.errorCode, exception, "SgidRequestFragmentViewModel")
        } else {
            // This is the final fallback for every unmatched throwable, reported under the label
            // "MyInfo action".
            viewModel.showError("FETCH_MYINFO_LOAD_FAIL", null, )
            ErrorReporter.errorMyInfo(exception, "MyInfo action")
        }
    }
}
