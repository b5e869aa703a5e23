/*
 * Sets closeFragment to 0, then turns the show animation off if there is one.
 */
package sg.zentanix.fragment

class PinVerifyHideCallback(private val fragment: PinVerifyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.closeFragment = 0
        fragment.showAnimation?.targetState = false
    }
}
