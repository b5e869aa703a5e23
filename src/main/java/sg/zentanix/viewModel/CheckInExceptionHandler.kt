/*
 * Turns a failed check-in coroutine into an error code, sometimes with a server message, posted to
 * the view model, and then logs the failure. For an HTTP error it reads the error body as a
 * check-in response and picks the code from its message. A blank body, a blank message, a parse
 * failure or a non-HTTP error gets the default code.
 */
package sg.zentanix.viewModel

import auth.ErrorLogger
import auth.GsonProvider
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import sg.zentanix.model.SafeEntryCheckInResponseObject
import sg.zentanix.sp.R

class CheckInExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CheckInLocationFragmentViewModel,
    private val useAlternateCode: Boolean,
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Posting happens before logging, so the view model still gets its code if logging throws.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        dispatchError(exception)
        logError(exception)
    }

    /**
     * Gives -30 when the alternate code is requested, otherwise -20. Every outcome except the
     * TT-only case uses it.
     */
    private fun defaultCode() = if(useAlternateCode) -30 else -20

    private fun dispatchError(exception: Throwable) {
        if (exception is HttpException) {
            val body = exception.response()?.errorBody()?.string()
            if (body.isNullOrBlank()) {
                CheckInLocationFragmentViewModel.postError(viewModel, defaultCode(), null)
                return
            }
            try {
                val response = GsonProvider.checkInResponseAdapter().fromJson(body)
                val message = response?.message
                if (message.isNullOrBlank()) {
                    CheckInLocationFragmentViewModel.postError(viewModel, defaultCode(), null)
                } else {
                    // The match ignores case and the text is dropped, so "tt-ONLY venue" posts -40
                    // with a null message.
                    if (message.contains("TT-only", ignoreCase = true)) {
                        CheckInLocationFragmentViewModel.postError(viewModel,  -40, null)
                    } else {
                        CheckInLocationFragmentViewModel.postError(viewModel, defaultCode(), message)
                    }
                }
            } catch (exception: IOException) {
                // An IOException while parsing falls back to the default code with no message.
                CheckInLocationFragmentViewModel.postError(viewModel, defaultCode(), null)
            }
        } else {
            CheckInLocationFragmentViewModel.postError(viewModel, defaultCode(), null)
        }
    }

    private fun logError(exception: Throwable) {
        val tracker = CheckInLocationFragmentViewModel.getTracker(viewModel)
        val app = CheckInLocationFragmentViewModel.getContext(viewModel)
        // A missing or blank exception message is logged as "null error", so the formatted string
        // never gets an empty detail.
        ErrorLogger.log(tracker, "feature_error", "error",
            app.getString(R.string.feature_error, "se_spm_checkin", exception.message.orEmpty().ifBlank { "null error" }))
    }
}
