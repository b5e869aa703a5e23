/*
 * Handles one verification result: it collects elements from navController.KZ() whose destination
 * id equals currentDestinationId, reads the success flag from the supplied bundle, and drives
 * sgVerifyFragment's view model and navigation. On success the fragment is marked verified and
 * navigation continues. On failure a cancel event is logged and the user is sent back. After
 * either outcome the request key is unregistered from baseFragment and the calling scope's job is
 * cancelled to stop further collection, so callers must run this in a scope they accept losing.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import android.os.Bundle
import common.DialogFactory
import o.LocalAuthManager
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job

suspend fun CoroutineScope.initiateResultCollection(
    navController: NavController,
    currentDestinationId: Int,
    requestKey: String,
    reqKey: String,
    bundle: Bundle,
    baseFragment: BaseFragment,
    sgVerifyFragment: SgVerifyFragment
) {
    val allBackStackFlow = navController.KZ()

    // Filter to only include entries for the current destination
    val currentDestinationBackStackFlow = allBackStackFlow.filter { entry ->
        entry.destination.id == currentDestinationId
    }

    // Collect from the filtered flow
    currentDestinationBackStackFlow
        .onCompletion {
            // Runs when collection ends, including after the job cancellation below.
            Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
        }
        .collect {
            Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")

            // The bundle is the one passed in, not the flow element, so every match reads the same
            // value; a missing key counts as failure.
            val isSuccess = bundle.getBoolean("FRAGMENT_RESULT", false)

            if (isSuccess) {
                sgVerifyFragment.viewModel.restartAttempts()
                sgVerifyFragment.viewModel.setAuthState(LocalAuthManager.AuthDetail.AUTHENTICATED)
                sgVerifyFragment.viewModel.markVerified()
                DialogFactory.navigateAfterAuth(
                    sgVerifyFragment.requireActivity(),
                    NavHostFragment.findNavController(sgVerifyFragment)
                )
            } else {
                // For example, if isV2() returns true the event logged is
                // sg_verify_auth_cancel_v2.
                val flag = if (sgVerifyFragment.viewModel.isV2()) {
                    "sg_verify_auth_cancel_v2"
                } else {
                    "sg_verify_auth_cancel_v1"
                }
                sgVerifyFragment.logFirebaseEvent(flag)
                sgVerifyFragment.viewModel.setAuthState(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL)
                if (sgVerifyFragment.isAppLinkMode) {
                    DialogFactory.returnToApp(sgVerifyFragment.requireActivity())
                } else {
                    sgVerifyFragment.goBackToScan()
                }
                Timber.d("ERROR OCCURRED PIN IS WRONG")
            }

            // Removing the key and clearing both the stored result and the listener keep a later
            // result under this key from being handled again; if the map is null, only the
            // clearing happens.
            baseFragment.fragmentResultListeners?.remove(requestKey)

            baseFragment.clearFragmentResult(requestKey)
            baseFragment.clearFragmentResultListener(requestKey)

            // The result is handled once, so stop the collecting coroutine
            this@initiateResultCollection.coroutineContext.job.cancel()
        }
}
