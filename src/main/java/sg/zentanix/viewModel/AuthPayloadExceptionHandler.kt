/*
 * Handles uncaught coroutine failures for the auth payload work: it logs the error message, resets
 * the view model's state with -1, and then reports the failure tagged with the payload's QR type
 * and the current device status.
 */
package sg.zentanix.viewModel

import android.app.Application
import common.DeviceStatusChecker
import common.ErrorReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.core.model.AuthTokenPayload
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class AuthPayloadExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: AuthenticationVerifyFragmentViewModel, private val payload : AuthTokenPayload) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // e.message.toString() turns a missing message into the text null rather than skipping the
        // log.
        Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "authenticateLogin", e.message.toString())
        model.resetState(-1)
        ErrorReporter.errorNdiAuthPkiFailed(null, e, payload.qrType,"getAuthSignPayload", DeviceStatusChecker.check(
            model.getApplication<Application>()))
    }
}
