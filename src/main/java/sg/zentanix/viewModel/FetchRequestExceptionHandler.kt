/*
 * Maps failures of the remote-auth request fetch, logged as startRemoteAuth, to view-model states
 * after reporting them as remote_auth_fetch_request_error. Other failures go through updateState,
 * not setState.
 */
package sg.zentanix.viewModel

import android.content.Context

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter as EventTracker

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class FetchRequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: RemoteAuthFragmentViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", "startRemoteAuth", "Error: $exception")
    EventTracker.errorRemoteAuth("remote_auth_fetch_request_error", exception)
    if (exception is NoNetworkException) {
        // No network uses setState with a null message and true as the third argument.
        model.setState(RemoteAuthFragmentViewModel.RemoteAuthState.STATE_NO_NETWORK, null, true)
        return
    }
    // A token HTTP failure carries its code, so a 401 from the token call reaches getErrorMessage
    // as 401 with the flag true.
    if (exception is NdiRequestAssertionInterceptor.TokenHttpException) {
      model.updateState(RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED, RemoteAuthFragmentViewModel.getErrorMessage(model.application as Context, exception.httpCode, true))
        return
    }
      // Any other exception gets the generic message, with no code and the flag false.
      model.updateState(RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED, RemoteAuthFragmentViewModel.getErrorMessage(model.application as Context, null, false))
  }
}
