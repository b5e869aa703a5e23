/*
 * Runs the fragment's back-press handling only when the given screenTimeout string equals the
 * fragment's remoteAuthRequestUrl argument.
 */
package sg.zentanix.fragment

class ScreenTimeoutCheck(
    private val screenTimeout: String,
    private val fragment: RemoteAuthFragment
) {
    fun execute() {
        if (screenTimeout == fragment.args.remoteAuthRequestUrl) {
            fragment.handleBackPress()
        }
    }
}
