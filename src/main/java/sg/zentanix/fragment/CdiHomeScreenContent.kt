/*
 * Draws the home screen's collapsing header and its top app bar. The header column shows a title,
 * the view model's uenName and a switch-account button. The whole column fades with the
 * collapsed-toolbar alpha state. Pressing switch first records an analytics event. It then goes
 * through PIN or fingerprint entry when local authentication is enabled, and otherwise switches
 * directly. The app bar keeps a remembered transparent background and opens settings when the
 * settings menu item is tapped. The switch button and the menu share the fragment's debouncer,
 * which throttles repeated taps.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import sg.zentanix.sp.R as CoreR
import common.NavigationEvent
import me.onebone.toolbar.CollapsingToolbarScope as aPq
import common.navigateTo
import androidx.navigation.fragment.findNavController as navigator
import common.trackEvent as trackAction
import sg.zentanix.core.ui.components.CustomTopAppBar
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.extraColors

class CdiHomeScreenContent(
    private val horizontalPadding: Dp,
    private val collapsedToolbarAlphaState: State<Float>,
    private val appBarContentColor: Color,
    private val topAppBarTitle: State<String>,
    private val menuItems: SnapshotStateList<MenuItem>,
    private val fragment: CdiHomeFragment

) {
    @Composable
    fun invoke(collapsingToolbarScope: aPq) {
        val horizontalPadding = horizontalPadding
        val collapsedToolbarAlphaState = collapsedToolbarAlphaState
        // Alpha is read inside the graphicsLayer block, so changes in the collapsed-toolbar state
        // are applied at the drawing layer without recomposing the column. At alpha 0 the header
        // is invisible but still takes up its space in the layout.
        val modifier1 =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .graphicsLayer { alpha = collapsedToolbarAlphaState.value }
        val fragment = fragment
        Column(
            modifier = modifier1,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Spacer(modifier = Modifier.height(dimensionResource(CoreR.dimen.cdi_header_top_spacing)))
                Text(
                    text = stringResource(R.string.cdi_home_header_title),
                    color = MaterialTheme.extraColors.colorOnHeader,
                    style = MaterialTheme.typography.h6
                )
                Text(
                    text = fragment.viewModel.uenName,
                    color = MaterialTheme.extraColors.colorOnHeader,
                    style = MaterialTheme.typography.h2
                )
                val modifier2 = Modifier.align(Alignment.Start)
                val text = fragment.enContext.getString(R.string.cdi_switch_account)
                val debouncer = fragment.debouncer
                TertiaryButton(
                    modifier = modifier2,
                    buttonText = text,
                    textOnCdiBackground = true,
                    enabled = true,
                    onClick = {
                        fragment.analytics.trackAction("cdi_feature", "cdi_feature", "switch_action_cdi")
                        if (fragment.localAuthManager.isLocalAuthEnabled()) {
                            // With local authentication on, the switch waits for PIN or
                            // fingerprint entry. The switch-account request code is passed so the
                            // fragment can tell this authentication apart from others.
                            fragment.gotoPinFingerprintEntry(CdiHomeFragment.AUTH_REQUEST_CODE_SWITCH_ACCOUNT)
                        } else {
                            // Without local authentication the account switch happens at once,
                            // with no prompt.
                            fragment.handleSwitchAccountOnAuth()
                        }
                    },
                    debouncer = debouncer
                )
            }
        )
        // remember keeps one colour state object across recompositions. Nothing here changes it,
        // so the bar background stays transparent.
        val state = remember { mutableStateOf(Color.Transparent) }
        CustomTopAppBar(
            topAppBarColor = state,
            topAppBarContentColor = appBarContentColor,
            topAppBarTitle = topAppBarTitle,
            menuItems = menuItems,
            menuItemClick = { menuItem ->
                if (menuItem.menuItemId == R.id.menu_settings) {
                    // Only the settings menu item is handled, and a tap on any other item does
                    // nothing. This opens settings with SettingsFragmentArgs built from false.
                    fragment.navigator().navigateTo(NavigationEvent.NavigateTo(args = SettingsFragmentArgs(false)))
                }
            },
            debouncer = fragment.debouncer
        )
    }
}
