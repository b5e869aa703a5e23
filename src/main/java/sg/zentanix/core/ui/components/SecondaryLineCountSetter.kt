package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableIntState

internal class SecondaryLineCountSetter(
    private val secondaryLineCount: MutableIntState,
) : Function1<Int, Unit> {
    /**
     * This stores the latest line count; the secondary button's layout reads it.
     */
    override fun invoke(line: Int) {
        secondaryLineCount.intValue = line
    }
}
