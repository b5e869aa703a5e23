/*
 * Adapts the fragment's back handling to a no-argument callback that forwards each call.
 */
package sg.zentanix.fragment

class SgVerifyScreensBackLambda(private val fragment: SgVerifyFragment) : Function0<Unit> {
    override fun invoke() = fragment.handleBackPress()
}
