/*
 * When a fragment result arrives, launches a coroutine on the view lifecycle. The coroutine waits
 * for the navigation entry flow, filtered to the registering destination, to emit, then stores the
 * bundle's outcome on the view model. After the first matching entry it removes the requestKey
 * registrations and cancels its own job, so each call applies the result at most once.
 * CompletionLogger is called when the flow completes.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import o.Authentication.AuthDetail
import o.FragmentLogging
import o.FragmentResultHelper
import o.HI
import o.LifecycleScopes
import sg.zentanix.fragment.BaseFragment

class ResultListener(
    private val fragment: BaseFragment,
    private val navController: HI,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val sgidFragment: SgidRequestAuthorisationFragment
) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) = onFragmentResult(p1, p2)

    fun onFragmentResult(reqKey: String, bundle: Bundle) {
        // The bundle is captured here but read only once a matching entry arrives, not when the
        // result is delivered.
        LifecycleScopes.coroutineScopeOf(fragment.viewLifecycleOwner.lifecycle).launch {
            FilterFlow(navController.bZZ, currentDestinationId)
                .onCompletion { cause -> CompletionLogger(requestKey).invoke(this, cause) }
                .collect {
                    // Log tag and message for this request's result
                    val logArgs = arrayOf<Any>("setFragmentResultListenerAndClear", "collect for $requestKey")
                    if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
                        sgidFragment.getViewModel().authenticationDetail =
                            AuthDetail.AUTHENTICATED to 242
                        // Success sets the pin checked state to true, while failure sets it to
                        // null rather than false. Both outcomes are paired with 242.
                        sgidFragment.getViewModel()._sgidPinCheckedState.value = true
                    } else {
                        sgidFragment.getViewModel().authenticationDetail =
                            AuthDetail.AUTHENTICATION_FAIL to 242
                        sgidFragment.getViewModel()._sgidPinCheckedState.value = null
                    }
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.parentFragmentManager.bNZ.remove(requestKey)
                    FragmentLogging.isLoggingEnabled(2)
                    FragmentResultHelper.clearResultListener(
                        fragment,
                        requestKey
                    )
                    // The result is handled only once; stop collecting
                    this@launch.coroutineContext.job.cancel()
                }
        }
    }
}
