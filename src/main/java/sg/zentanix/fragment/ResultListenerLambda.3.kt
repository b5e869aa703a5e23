/*
 * Handles one fragment result: it waits for a back-stack entry of the current destination, then
 * reloads the category when the bundle reports a change. It then clears the stored result and
 * listener for the request key and cancels its own job.
 */
package sg.zentanix.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import shared.AppLogger
import shared.NavigationHost
import shared.clearStoredResult
import shared.clearStoredResultListener
import shared.ownerScope

/**
 * Called from setFragmentResultListenerAndClear when Result is received
 */
class MyInfoCategoryResultListenerLambda (
    private val fragment: BaseFragment,
    private val myNavController: NavigationHost,
    private val myCurrentDestinationId: Int,
    private val requestKey: String,
    private val myInfoFragment: MyInfoCategoryFragment
)  : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The work runs in the view lifecycle owner's scope, so invoke returns at once while the
        // wait for navigation happens in the coroutine.
        fragment.viewLifecycleOwner.ownerScope.launch {
            // Entries for other destinations are skipped, so nothing below runs until an entry for
            // this fragment's destination is emitted.
            myNavController.backStackEntryFlow.filter { navBackStackEntry ->
                navBackStackEntry.destination.id == myCurrentDestinationId
            }.onCompletion(CompletionLogAction2(requestKey)).collect {
                AppLogger.instance.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                // A missing key reads as false, which means no reload happens.
                val categoryChanged = bundle.getBoolean("MYINFO_SHOW_HIDE_CATEGORY_CHANGED", false)
                // The fragment's flag is reset whatever the bundle says, before any reload starts.
                myInfoFragment.myinfoShowHideCategoryChanged = false
                if (categoryChanged) {
                    myInfoFragment.viewModel.loadCategory(myInfoFragment.args.categoryId, myInfoFragment.args.title)
                }
                // The ?. call skips the removal when the listener map is null, and the stored
                // result and listener are still cleared.
                fragment.fragmentResultListeners?.remove(requestKey)
                fragment.clearStoredResult(requestKey)
                fragment.clearStoredResultListener(requestKey)
                // Listen only once: stop collecting after the first matching entry
                this@launch.coroutineContext.job.cancel()
            }
        }
    }
}
