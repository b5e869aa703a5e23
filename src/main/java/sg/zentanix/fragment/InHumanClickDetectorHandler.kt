/*
 * Turns the fragment's inhuman-click use case into a touch predicate that returns isInhumanClick's
 * result for each MotionEvent.
 */
package sg.zentanix.fragment

import android.view.MotionEvent

internal class InHumanClickDetectorHandler(
    private val fragment: AuthenticationPinFragment,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent) = fragment.inHumanClickDetectorUseCase.isInhumanClick(event)
}
