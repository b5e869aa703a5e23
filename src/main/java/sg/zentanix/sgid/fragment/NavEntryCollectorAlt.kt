/*
 * Treats one back stack entry as the signal to apply a stored fragment result. It reads a boolean
 * from the bundle given at construction and records the authentication outcome on the view model.
 * It then removes the requestKey registrations from the fragment and from its parent manager, and
 * cancels the given scope's job so no later entry is handled.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import o.Authentication.AuthDetail
import o.FragmentLogging
import o.FragmentResultHelper
import sg.zentanix.fragment.BaseFragment

class NavEntryCollectorAlt(
    private val requestKey: String, private val reqKey: String, private val bundle: Bundle,
    private val fragment: BaseFragment, private val scope: CoroutineScope,
    private val sgidFragment: SgidRequestAuthorisationFragment
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // Log tag and message for this request's result
        val logArgs = arrayOf<Any>("setFragmentResultListenerAndClear", "collect for $requestKey")
        // A missing FRAGMENT_RESULT key counts as false, so it takes the failure branch.
        val x = bundle.getBoolean("FRAGMENT_RESULT", false)
        if (x) {
            sgidFragment.getViewModel().authenticationDetail = AuthDetail.AUTHENTICATED to 243
        } else {
            sgidFragment.getViewModel().authenticationDetail = AuthDetail.AUTHENTICATION_FAIL to 243
        }
        // This runs after authenticationDetail is set, for both outcomes.
        sgidFragment.getViewModel().onAuthenticationResult(x)
        fragment.fragmentResultListeners?.remove(requestKey)
        fragment.parentFragmentManager.bNZ.remove(requestKey)
        FragmentLogging.isLoggingEnabled(2)
        FragmentResultHelper.clearResultListener(
            fragment,
            requestKey
        )
        // The result is handled only once; stop collecting
        scope.coroutineContext.job.cancel()
    }
}
