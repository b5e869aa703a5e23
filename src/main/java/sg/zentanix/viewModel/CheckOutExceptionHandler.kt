/*
 * Turns a failed check-out coroutine for one venue item into an error on the check-out view model,
 * then logs an analytics event. For an HTTP failure, the error body is parsed as a check-in
 * response. A message containing "TT-only" goes to the view model's TT-only handler on an IO
 * coroutine, and any other message is shown as error 3. Every other case shows error 3 with no
 * text.
 */
package sg.zentanix.viewModel

import auth.BaseContextElement
import auth.ExecutionContext
import auth.HttpResponse
import auth.JsonParsers
import auth.StringChecks
import auth.logEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import sg.zentanix.model.SafeEntryCheckInResponseObject
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import java.io.IOException
import androidx.lifecycle.viewModelScope
import sg.zentanix.sp.R

class CheckOutExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: CheckOutFragmentViewModel, private val item: SafeEntryQueryResponseVenueItem) : CoroutineExceptionHandler, BaseContextElement(key) {

    override fun handleException(context: ExecutionContext, exception: Throwable) {

        // check if there are any proper http error messages
        var errorMsg: String? = null
        if (exception is HttpException) {
            val logInfo: HttpResponse? = exception.notify
            errorMsg = logInfo?.errorBody?.readText()
        }

        var isProcessed = false

        // With a blank or missing body, parsing is skipped and isProcessed stays false, so the
        // generic error is shown below.
        if (exception is HttpException && errorMsg != null && !StringChecks.isBlank(errorMsg)) {
            try {
                // see if we can deserialize it
                val response = JsonParsers.adapter<SafeEntryCheckInResponseObject>().fromJson(errorMsg)
                val errorDetails = response?.message
                if (errorDetails != null && !StringChecks.isBlank(errorDetails)) {
                    if (StringChecks.contains(errorDetails, "TT-only", true)) {
                        // "TT-only" responses are handed back to the view model in the background
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.handleTtOnlyCheckOut(item, errorDetails)
                        }
                    } else {
                        model.showError(3, errorDetails)
                    }
                    isProcessed = true
                } else {
                    model.showError(3, null )
                    isProcessed = true
                }
            } catch (ex: IOException) {
                // okie,try without backend error then
            }
        }

        // This is reached when the failure isn't an HTTP one, when there was no usable body, or
        // when parsing threw an IOException.
        if (!isProcessed) {
            model.showError(3, null)
        }
        // A null or blank exception message is logged as "null error", so the event always carries
        // some detail text.
        val errorDetails = if (exception.message == null || StringChecks.isBlank(exception.message!!)) { "null error" } else { exception.message!! }

        val rpMsg =  model.appContext.getString(R.string.error_msg_se_checkout, "se_spm_checkout", errorDetails)

        model.eventTracker.logEvent("feature_error", "error", rpMsg)
    }


}
