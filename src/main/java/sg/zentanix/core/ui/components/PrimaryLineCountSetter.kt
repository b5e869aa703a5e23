/*
 * Callback that stores each reported line count in the given MutableIntState; it is remembered for
 * PrimaryButton.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableIntState

internal class PrimaryLineCountSetter(
    private val primaryLineCount: MutableIntState,
) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        primaryLineCount.intValue = count
    }
}
