/*
 * Handles failures of the accept-consent coroutine for the remote-auth view model. Each exception
 * is logged with Timber under the given operation name, reported as a remote auth error, and then
 * turned into a view-model state.
 */
package sg.zentanix.viewModel

import android.content.Context

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter as EventTracker

import sg.zentanix.exception.NoNetworkException
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class AcceptConsentExceptionHandler(key: CoroutineExceptionHandler.Key, private val operationName: String?, private val model: RemoteAuthFragmentViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", operationName, "Error: $exception")
    EventTracker.errorRemoteAuth("remote_auth_accept_consent_error", exception)
    // A missing network gets its own state with no error message and stops here; every other
    // exception falls through to the generic failure.
    if (exception is NoNetworkException) {
        model.setState(RemoteAuthFragmentViewModel.RemoteAuthState.STATE_NO_NETWORK)
        return
    }
    // The message passes null for the HTTP code and false for the flag.
    model.setState(RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED, RemoteAuthFragmentViewModel.getErrorMessage(model.application as Context, null, false))
  }
}
