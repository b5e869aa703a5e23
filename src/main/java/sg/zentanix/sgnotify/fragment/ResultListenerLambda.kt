/*
 * Fragment result listener: each received result launches a separate coroutine in the view
 * lifecycle's scope that runs ResultCollectCoroutine, passing both the configured requestKey and
 * the delivered reqKey and bundle.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle

import kotlinx.coroutines.launch

import o.LifecycleScopes
import o.NavigationHandle

import sg.zentanix.fragment.BaseFragment

internal class ResultListenerLambda(
    private val navController: NavigationHandle,
    private val expectedDestinationId: Int,
    private val requestKey: String,
    private val baseFragment: BaseFragment,
    private val fragment: InboxApiCallFragment
) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        // Reads viewLifecycleOwner, so it needs the fragment's view to exist; the launched
        // coroutine's own scope is passed so the handler can cancel it.
        LifecycleScopes.scopeOf(baseFragment.viewLifecycleOwner.lifecycle).launch {
            ResultCollectCoroutine(
                navController = navController,
                expectedDestinationId = expectedDestinationId,
                requestKey = requestKey,
                reqKey = reqKey,
                bundle = bundle,
                baseFragment = baseFragment,
                fragment = fragment
            ).invoke(this)
        }
    }
}
