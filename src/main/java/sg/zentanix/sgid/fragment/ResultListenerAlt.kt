/*
 * Does the same filtered wait as ResultListener but hands each matching entry to
 * NavEntryCollectorAlt. That collector records the outcome with 243 and reports it through
 * onAuthenticationResult instead of the pin checked state.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import o.HI
import o.LifecycleScopes
import sg.zentanix.fragment.BaseFragment

class ResultListenerAlt(
    private val fragment: BaseFragment,
    private val navController: HI,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val sgidFragment: SgidRequestAuthorisationFragment
) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) = onFragmentResult(p1, p2)

    fun onFragmentResult(reqKey: String, bundle: Bundle) {
        // The launch scope is passed to the collector so it can cancel this coroutine after
        // handling the first entry.
        LifecycleScopes.coroutineScopeOf(fragment.viewLifecycleOwner.lifecycle).launch {
            FilterFlow(navController.bZZ, currentDestinationId)
                .onCompletion { cause -> CompletionLogger(requestKey).invoke(this, cause) }
                .collect(
                    NavEntryCollectorAlt(
                        requestKey, reqKey = reqKey, bundle = bundle, scope = this, fragment = fragment, sgidFragment = sgidFragment
                    )
                )
        }
    }
}
