/*
 * Closes the fragment only when the given timeout key equals the fragment's current key, so a
 * timeout whose key no longer matches does nothing.
 */
package sg.zentanix.sgid.fragment

internal class ScreenTimeoutCloser(
    private val screenTimeout: String,
    private val fragment: SgidRequestAuthorisationFragment
) {
    suspend fun close() {
        val fragment = fragment
        if (screenTimeout == SgidRequestAuthorisationFragment.getScreenTimeoutKey(fragment)) {
            fragment.closeFragment = true
            fragment.showAnimation?.targetState = false
        }
    }
}
