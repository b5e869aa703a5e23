/*
 * Collects the view model's messageIdsAggregator inside e on launchFragment's view lifecycle,
 * passing each value to the inboxFragmentOnCreateView11 handler.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.collectLatest
import o.Gt
import o.e

suspend fun inboxFragmentOnCreateViewLaunch1(
    launchFragment: Fragment,
    state: Gt.a,
    inboxFragment: InboxFragment
) {
    launchFragment.viewLifecycleOwner.lifecycle.e(state) {
        // collectLatest cancels an unfinished handler call when a newer value arrives.
        InboxFragment.viewModelOf(inboxFragment).messageIdsAggregator.collectLatest(
            inboxFragmentOnCreateView11(
                inboxFragment
            )
        )
    }
}
