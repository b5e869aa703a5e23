/*
 * Acts on a fragment result when a matching back-stack entry arrives; the decision depends only on
 * the captured bundle, not on the entry. Afterwards it unregisters requestKey and cancels the
 * collecting scope.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

import o.FragmentResultHelper
import o.NavControllerFinder

import sg.zentanix.fragment.BaseFragment

internal class ResultEntryHandler<T>(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val scope: CoroutineScope,
    private val fragment: InboxApiCallFragment
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(entry: NavBackStackEntry) {
        handleResultEntry(entry)
    }

    private suspend fun handleResultEntry(
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
    ) {
        // debug log arguments; the logging call itself is stripped
        arrayOf("setFragmentResultListenerAndClear", "collect for $requestKey")

        // A true FRAGMENT_RESULT marks PIN/bio authentication done and calls the inbox API without
        // retry, using the fragment's navigation args.
        if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
            fragment.viewModel.pinBioAuthenticated = true
            fragment.viewModel.callApiWithoutRetry(
                inboxApiUrl = fragment.args.inboxApiUrl,
                inboxEventParam = fragment.args.inboxEventParam,
                dpop = fragment.args.dpop
            )
        } else {
            // A false or missing result navigates up instead.
            NavControllerFinder.findNavController(fragment).navigateUp()
        }

        // requestKey is removed from the BaseFragment map, the parent FragmentManager and
        // FragmentResultHelper.
        baseFragment.fragmentResultListeners?.remove(requestKey)
        baseFragment.parentFragmentManager.clearFragmentResultListener(requestKey)

        FragmentResultHelper.clearResultListener(baseFragment, requestKey)

        // Cancels the coroutine launched by ResultListenerLambda, ending the back-stack collection
        // and triggering ResultCompletionHandler.
        scope.coroutineContext.job.cancel()
    }
}
