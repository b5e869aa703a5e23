/*
 * Passes each touch event on the PIN screen to the fragment's human-click check and returns that
 * check's result.
 */
package sg.zentanix.fragment

import android.view.MotionEvent

internal class PinVerifyFragmentPinVerifyingScreen2_1(private val fragment: PinVerifyFragment) :
    (MotionEvent) -> Boolean {
    override fun invoke(motionEvent: MotionEvent): Boolean =
        (fragment.inHumanClickDetectorUseCase(motionEvent))
}
