package o

import android.view.MotionEvent
import javax.inject.Inject

/** What made the last touch that [HumanClickDetectorUseCase] checked. */
enum class PointerType {
    /** A finger. */
    Finger,

    /** Software that typed on the PIN pad (an injected touch). */
    PinCodePointer,
}

/**
 * Tells a touch made by a finger from one injected by software (the PIN keypads ask it for each
 * touch): an injected event names no tool, or has neither pressure nor contact size.
 */
class HumanClickDetectorUseCase @Inject constructor() {
    private var lastPointer = PointerType.Finger

    operator fun invoke(event: MotionEvent): Boolean =
        (event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN || (event.pressure == 0f && event.size == 0f)).also {
            lastPointer = if (it) PointerType.PinCodePointer else PointerType.Finger
        }

    /** What made the last touch checked (the PIN check asks for a follow-up after an injected one). */
    fun pointerType(): PointerType = lastPointer
}
