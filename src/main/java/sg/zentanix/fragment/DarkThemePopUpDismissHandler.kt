/*
 * Hides the dark-theme check-box pop-up on dismissal by clearing its shared show flag, ignoring
 * the result and applying no theme.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.CheckBoxPopUpResultType

private class DarkThemePopUpDismissHandler(
    private val show: MutableState<Boolean>,
) : Function1<CheckBoxPopUpResultType, Unit> {
    override fun invoke(result: CheckBoxPopUpResultType) {
        show.value = false
    }
}
