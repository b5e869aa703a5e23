/*
 * Turns a failure from a check-in coroutine into one call to
 * CheckInQrLocationFragmentViewModel.handleError with a numeric code and an optional message. For
 * an HTTP error whose body parses to a SafeEntryCheckInResponseObject, the server's message is
 * passed along, or code -40 is used when that message contains "TT-only". Every other outcome
 * falls back to -30 when cancel is set and -20 otherwise, with a null message.
 */
package sg.zentanix.viewModel

import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.JsonAdapters
import retrofit2.HttpException
import sg.zentanix.model.SafeEntryCheckInResponseObject

class CheckInQrLocationFragmentViewModelExceptionHandler(
    key: CoroutineExceptionHandler.`Key`,
    private val model: CheckInQrLocationFragmentViewModel,
    private val cancel: Boolean
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Log tag and message; built but not passed on
        val logArgs = arrayOf<Any?>("CheckInQrLocationFragmentViewModel", " arg = " + exception.message)
        if (exception is HttpException) {
            // A null or blank error body has nothing to parse, so both cases go straight to the
            // fallback code.
            exception.response()?.errorBody()?.string()?.let { errorText ->
                if (errorText.isNotBlank()) {
                    try {
                        // A parse that throws IOException, a null result or a missing message all
                        // end in the fallback with no message.
                        val errorMessage = JsonAdapters.responseAdapter().fromJson(errorText) as SafeEntryCheckInResponseObject?
                        errorMessage?.message?.let { message ->
                            if (message.isNotBlank()) {
                                // The match ignores case, so "tt-only" also selects -40, and the
                                // message text itself is dropped.
                                if (message.contains("TT-only", true)) {
                                    // Response marked as TT-only gets its own state
                                    CheckInQrLocationFragmentViewModel.handleError(model, -40, null)
                                } else {
                                    CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, message)
                                }
                            } else {
                                CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, null)
                            }
                        } ?: CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, null)
                    } catch (e: IOException) {
                        CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, null)
                    }
                } else {
                    CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, null)
                }
            } ?: CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, null)
        } else {
            // Any exception that is not an HttpException gets the fallback code without being
            // inspected further.
            CheckInQrLocationFragmentViewModel.handleError(model, if (cancel) -30 else -20, null)
        }
    }
}
