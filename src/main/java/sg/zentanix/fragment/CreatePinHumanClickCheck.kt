/*
 * Forwards each touch event to the fragment's human click detector use case and returns its
 * verdict on that event.
 */
package sg.zentanix.fragment

import android.view.MotionEvent

internal class CreatePinHumanClickCheck(
    private val fragment: ObCreatePinFragment,
) : Function1<MotionEvent, Boolean> {

    override fun invoke(event: MotionEvent): Boolean {
        val humanClickDetectorUseCase = fragment.inHumanClickDetectorUseCase
        return humanClickDetectorUseCase(event)
    }
}
