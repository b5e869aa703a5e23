/*
 * Task whose run sends the fragment to its PIN or fingerprint entry step.
 */
package sg.zentanix.sgnotify.fragment

internal class InboxApiStatusScreensLaunchTask (
    private val fragment: InboxApiCallFragment,
) {
    fun run() : Unit =
        fragment.gotoPinFingerprintEntry()
}
