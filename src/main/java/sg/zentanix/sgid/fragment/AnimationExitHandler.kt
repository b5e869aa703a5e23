/*
 * Callback that flags the fragment for closing and starts hiding its animated content, whatever
 * Boolean it receives.
 */
package sg.zentanix.sgid.fragment

internal class AnimationExitHandler(private val fragment: SgidRequestAuthorisationFragment) : (Boolean) -> Unit {
    override fun invoke(z: Boolean) {
        fragment.closeFragment = true
        fragment.showAnimation?.targetState = false
    }
}
