/*
 * Handles the fragment result of an email authentication request whenever a back-stack entry is
 * emitted. It records success or failure in the view model and, on success, marks email as
 * authenticated and replays any pending topic action. It then clears the listener and stored
 * result and cancels the collecting scope's job.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import o.LocalAuthManager

class ContactUsFragmentResultCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val scope: CoroutineScope,
    private val contactUsFragment: ContactUsFragment,
): FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
        // A missing FRAGMENT_RESULT flag defaults to false and is treated as failed
        // authentication.
        if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
            // store result in view model
            contactUsFragment.viewModel.setAuthResult(
                Pair(
                    LocalAuthManager.AuthDetail.AUTHENTICATED,
                    ContactUsFragment.AUTH_REQUEST_CODE_EMAIL
                )
            )

            // handle result
            contactUsFragment.emailAuthenticated = true

            // if there is pending action, take them.
            contactUsFragment.contactUsIssueTopicSelected?.let {
                // The pending topic is cleared after it is replayed, so the email action runs only
                // once.
                contactUsFragment.emailAddrOnClick(it)
                contactUsFragment.contactUsIssueTopicSelected = null
            }
        } else {
            // store result in view model
            contactUsFragment.viewModel.setAuthResult(
                Pair(
                    LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                    ContactUsFragment.AUTH_REQUEST_CODE_EMAIL
                )
            )
        }
        // Removing the listener from the map and clearing both the listener and the stored result
        // keeps the same result from being handled again; cancelling the job then ends collection,
        // so this runs at most once per scope.
        baseFragment.fragmentResultListeners?.remove(requestKey)
        baseFragment.clearFragmentResultListener(requestKey)
        baseFragment.clearFragmentResult(requestKey)
        scope.coroutineContext.job.cancel()
    }
}
