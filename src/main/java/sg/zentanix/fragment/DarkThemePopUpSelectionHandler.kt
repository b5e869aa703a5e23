/*
 * Handles a choice from the dark-theme pop-up: on a single-choice dismissal it hides the pop-up,
 * waits, then passes the selected item to the settings view model.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.CheckBoxPopUpResultType

private class DarkThemePopUpSelectionHandler(
    private val scope: CoroutineScope,
    private val show: MutableState<Boolean>,
    private val fragment: SettingsFragment,
) : Function1<CheckBoxPopUpResultType, Unit> {
    override fun invoke(result: CheckBoxPopUpResultType) {
        scope.launch {
            // Any other result type does nothing, so show keeps its value and no theme is
            // selected.
            if (result is CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS) {
                show.value = false
                // Let the pop-up close before applying the choice.
                delay(300L)
                // Runs in the launched coroutine, so it happens only after the delay resumes.
                fragment.viewModel.selectDarkTheme(result.itemSelected)
            }
        }
    }
}
