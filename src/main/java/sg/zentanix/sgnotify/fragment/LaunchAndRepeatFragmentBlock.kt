/*
 * Runs the collect block each time the fragment's view lifecycle reaches minActiveState and
 * cancels it when the lifecycle falls below, so every restart refreshes the list again; invoke
 * suspends until that lifecycle is destroyed.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LaunchAndRepeatFragmentBlock(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val inboxFragment: InboxSearchFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            LaunchAndRepeatCollectBlock(inboxFragment)()
        }
    }
}
