/*
 * Adapts the fragment's MotionEvent check into a function value. It returns whatever
 * inHumanClickDetectorUseCase reports for that event.
 */
package sg.zentanix.fragment

import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

internal class ChangePinHumanClickCheck(private val fragment: ChangePinFragment) :
    Lambda<Boolean>(1), Function1<MotionEvent, Boolean> {
    override fun invoke(it: MotionEvent): Boolean {
        return fragment.inHumanClickDetectorUseCase(it)
    }
}
