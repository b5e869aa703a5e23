/*
 * Once the loaded state is reached, stamps the view model with the current elapsed-realtime clock,
 * unless a value is already stored.
 */
package sg.zentanix.fragment

import android.os.SystemClock
import androidx.compose.runtime.State
import kotlin.Pair
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel

private suspend fun checkLoadedExpiry(
    loadingLoadedExpiryState: State<Pair<QrAuthenticationFragment.LoadingExpiryState, AuthTokenPayload?>>,
    fragment: QrAuthenticationFragment,
) {
    val isLoaded = loadingLoadedExpiryState.value.first == QrAuthenticationFragment.LoadingExpiryState.LOADED
    if (isLoaded) {
        val viewModel = fragment.viewModel
        // The dispatch result is cast to Long and read as the stored timestamp. Zero or below
        // means unset, so calls after the first stamp change nothing.
        val currentExpiry = QrAuthenticationFragmentViewModel.dispatch(
            arrayOf<Any?>(viewModel),
            1065925089,
            -1065925087,
            System.identityHashCode(viewModel)
        ) as Long
        // Record the load time only if none has been stored yet.
        if (currentExpiry <= 0L) {
            fragment.viewModel.setTimestamp(SystemClock.elapsedRealtime())
        }
    }
}
