/*
 * Runs the inboxFragmentOnCreateView21 handler on debounced inboxPnSharedFlow values inside e on
 * launchFragment's view lifecycle.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import o.Gt
import o.e

suspend fun inboxFragmentOnCreateViewLaunch2(
    launchFragment: Fragment,
    state: Gt.a,
    inboxFragment: InboxFragment
) {
    launchFragment.viewLifecycleOwner.lifecycle.e(state) {
        // A value passes only after 1000 ms with no newer one, so emissions at 0, 400 and 900 ms
        // yield only the last, at 1900 ms.
        InboxFragment.viewModelOf(inboxFragment).inboxPnSharedFlow
            .debounce(1000L)
            .collectLatest(inboxFragmentOnCreateView21(inboxFragment))
    }
}
