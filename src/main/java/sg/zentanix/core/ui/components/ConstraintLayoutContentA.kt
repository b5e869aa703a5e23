/*
 * Wraps constraint-layout content as a composable lambda; when not skipped it calls the measurer's
 * getApiService with the composer and then invokes the wrapped content. SecondaryButtonBoxContent
 * uses it in its scaled branch, inside a Box.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composer

import constraint.ConstraintMeasurer

/**
 * Multi-measure layout content: lets the measurer compose first, then the wrapped content.
 */
class ConstraintLayoutContentA(
    private val measurer: ConstraintMeasurer,
    private val content: Function2<Composer, Int, Any?>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        val composeView: Composer = composer
        // Example: changedFlags 2 gives (2 and 0xB) xor 2 = 0, so the body is skipped only if the
        // composer is also skipping.
        if (((changedFlags and 0xB) xor 0x2) != 0 || !composeView.skipping) {
            this.measurer.getApiService(composeView, 8)
            // With the 1572864 that SecondaryButtonBoxContent passes, shr 18 gives 6, and and 14
            // keeps 6.
            this.content.invoke(composeView, (this.changed shr 18) and 14)
        } else {
            composeView.skipToGroupEnd()
        }
    }
}
