/*
 * Fills the settings lazy list with one item per SettingItem. Each item is rendered through the
 * fragment's SettingRow, which receives the shared pop-up, biometric, UEN and card-visibility
 * states and the two flags.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.SettingsFragmentViewModel

// Content of the settings LazyColumn: one row per setting item.
internal class SettingsScreenLazyColumnContent(
    private val settingItems: List<SettingsFragmentViewModel.SettingItem>,
    private val fragment: SettingsFragment,
    private val uenState: State<UenItem>,
    private val showLanguagePopUp: MutableState<Boolean>,
    private val showDarkThemePopUp: MutableState<Boolean>,
    private val biometricEnabled: State<Boolean>,
    private val hasMyInfo: Boolean,
    private val hideMyCards: State<Boolean>,
    private val fromTutorial: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val list = settingItems
        // No key is passed, so rows are identified by position. Every row receives the same
        // MutableState objects, so a row that sets either pop-up flag changes state seen by the
        // whole screen.
        lazyListScope.items(list) { settingItem ->
            fragment.SettingRow(
                settingItem,
                uenState,
                showLanguagePopUp,
                showDarkThemePopUp,
                biometricEnabled,
                hasMyInfo,
                hideMyCards,
                fromTutorial,
            )
        }
    }
}
