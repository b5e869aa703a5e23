/*
 * Coroutine exception handler for the verify payload step: each uncaught failure is logged as a
 * feature_error analytics event with the formatted scan-failed message, and then the verify result
 * is updated with null.
 */
package sg.zentanix.viewModel

import common.AnalyticsExt
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.sp.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class VerifyExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: AuthenticationVerifyFragmentViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        val mes = model.notificationWriter()
        val message = model.context().getString(
            R.string.nudetect_scan_failed,
            "nudetect_payload",
            e?.message
        )
        AnalyticsExt.logEvent(mes,"feature_error", "error", message)
        model.verifyResult().update(null)
    }
}
