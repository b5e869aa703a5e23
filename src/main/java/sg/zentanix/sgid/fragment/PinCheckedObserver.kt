/*
 * Suspends while collecting the view model's PIN-checked flow, passing each value to a collector
 * bound to the fragment until the flow ends or the coroutine is cancelled.
 */
package sg.zentanix.sgid.fragment

internal class PinCheckedObserver(
    private val fragment: SgidRequestAuthorisationFragment
) {

    suspend fun observe() {
        val fragment = fragment
        getViewModel(fragment).sgidPinCheckedState.collect(PinCheckedCollector(fragment))
    }

}
