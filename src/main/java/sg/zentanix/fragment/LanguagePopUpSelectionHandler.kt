/*
 * Handles a choice from the language pop-up: a single-choice dismissal hides the pop-up, waits,
 * then asks the settings view model to select the chosen language.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.CheckBoxPopUpResultType

private class LanguagePopUpSelectionHandler(
    private val scope: CoroutineScope,
    private val show: MutableState<Boolean>,
    private val fragment: SettingsFragment,
) : Function1<CheckBoxPopUpResultType, Unit> {
    override fun invoke(result: CheckBoxPopUpResultType) {
        scope.launch {
            // Other result types do nothing, so show keeps its value.
            if (result is CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS) {
                show.value = false
                // Let the pop-up close before applying the choice.
                delay(300L)
                // The trailing lambda tells the dashboard view model about the change; when it
                // runs is decided inside selectLanguage.
                fragment.viewModel.selectLanguage(result.itemSelected) {
                    fragment.dashboardViewModel.onLanguageChanged()
                }
            }
        }
    }
}
