package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.Composer
import o.wa

/**
 * Content slot of the constraint layout: runs the measurer's composable step,
 * then the wrapped content.
 */
class IndeterminateLayoutContent10(
    private val measurer: wa,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Uses the field changed, not the flags passed in, to build the flags for content.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Nothing changed and the composer may skip: keep the previous group.
        if ((flags and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            measurer.b(composer, 8)
            // Bits 19–21 of changed move down to bits 1–3, dropping the rest: changed = 0x80000
            // passes 2.
            content(composer, changed shr 18 and 0xe)
        }
    }
}
