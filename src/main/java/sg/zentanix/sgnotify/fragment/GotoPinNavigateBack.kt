package sg.zentanix.sgnotify.fragment

import o.NavControllerFinder

// Navigates up from the PIN / fingerprint entry flow.
class GotoPinNavigateBack(private val f: InboxApiCallFragment) : () -> Unit {
    override fun invoke() {
        // Returns one level up from the current destination in the nav graph.
        NavControllerFinder.findNavController(f).navigateUp()
    }
}
