/*
 * Runs the inboxFragmentOnCreateView31 handler on each _actionState value inside e on
 * launchFragment's view lifecycle.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import o.Gt
import o.e

suspend fun inboxFragmentOnCreateViewLaunch3(
    launchFragment: Fragment,
    state: Gt.a,
    inboxFragment: InboxFragment
) {
    launchFragment.viewLifecycleOwner.lifecycle.e(state) {
        // As a StateFlow, collection starts with the current value and skips any value equal to
        // the previous one.
        InboxFragment.viewModelOf(inboxFragment)
            ._actionState
            .asStateFlow()
            .collectLatest(inboxFragmentOnCreateView31(inboxFragment))
    }
}
