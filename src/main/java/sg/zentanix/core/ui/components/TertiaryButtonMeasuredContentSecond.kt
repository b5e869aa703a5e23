/*
 * Composable lambda that composes the measurer's design elements before the wrapped content, or
 * skips its whole group when allowed.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composer
import o.ConstraintMeasurer

private class TertiaryButtonMeasuredContentSecond(private val measurer: ConstraintMeasurer, private val content: Function2<Composer, Int, Unit>, private val changed: Int) :
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Skips only if changedFlags and 0xB equals 2 and composer.skipping; e.g. changedFlags 2 with
    // skipping skips.
    when {
        (changedFlags and 0xB != 2 || !composer.skipping) -> {
            measurer.composeDesignElements(composer, 8)
            content(composer, changed shr 18 and 0xE)
          }
        else -> {
            composer.skipToGroupEnd()
      }
    }
    }
}
