package o

import android.view.MotionEvent
import javax.inject.Inject

/**
 * Tells a touch made by a finger from one injected by software (the PIN keypads ask it for each
 * touch): an injected event names no tool, or has neither pressure nor contact size.
 */
class HumanClickDetectorUseCase @Inject constructor() {
    operator fun invoke(event: MotionEvent): Boolean =
        event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN || (event.pressure == 0f && event.size == 0f)
}
