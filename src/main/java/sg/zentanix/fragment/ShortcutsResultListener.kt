/*
 * Acts as a fragment result callback. Each call launches a coroutine in the scope of the view
 * lifecycle owner, which watches back-stack entries filtered to currentDestinationId and hands
 * them to a browser-check collector.
 */
package sg.zentanix.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import o.LifecycleScopes
import o.NavigationHost

class ShortcutsResultListener(
    private val baseFragment: BaseFragment,
    private val navController: NavigationHost,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val shortcutsFragment: EServiceShortcutsFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(reqKey: String, bundle: Bundle) {
        LifecycleScopes.scopeOf(baseFragment.viewLifecycleOwner).launch {
            val myNavControllerFlow = navController.backStackEntryFlow()
            val filteredFlow = ShortcutsDestinationFlow(
                myNavControllerFlow,
                currentDestinationId
            )
            // The collector gets this coroutine's scope so it can cancel the job after one entry.
            // The completion handler then runs with requestKey, since onCompletion also fires on
            // cancellation.
            filteredFlow.onCompletion(ShortcutsCompletionHandler(requestKey))
                .collect(ShortcutsBrowserCheckCollector(requestKey, reqKey, bundle, baseFragment, this, shortcutsFragment))
        }
    }
}
