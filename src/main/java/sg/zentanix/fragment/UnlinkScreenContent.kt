/*
 * Lays out the unlink consent drawer inside the padding a parent passes in. The incoming
 * PaddingValues are split into their four sides. Start, top and end pad the whole drawer, while
 * the bottom inset pads only the action area. The drawer's actions are an UnlinkActions built from
 * the two button texts, the fragment and the performUnlinkOnclick flag. Its body wraps the given
 * UEN list lambda in UenListContent.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import o.AppResources
import sg.zentanix.sp.R
import sg.zentanix.core.ui.components.screens.ConsentDrawerScreen

/**
 * Content of the unlink screen. Applies the given padding and shows the consent drawer with
 * [headerConsentTitle], the unlink / cancel actions ([unlinkButtonText] / [cancelButtonText]) and
 * the UEN list drawn by [uenListContent].
 */
internal class CdiUnlinkUnlinkScreenContent(
    private val headerConsentTitle: String,
    private val unlinkButtonText: String,
    private val cancelButtonText: String,
    private val fragment: CdiUnlinkFragment,
    private val performUnlinkOnclick: Boolean,
    private val uenListContent: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val padding = paddingValues.calculateTopPadding()
        // Start and end are resolved against the current layout direction, so in a right-to-left
        // layout start padding lands on the right edge.
        val calculateStartPadding = paddingValues.calculateStartPadding(LocalLayoutDirection.current)
        val calculateEndPadding = paddingValues.calculateEndPadding(LocalLayoutDirection.current)
        // The bottom inset is kept apart because the drawer itself gets 0.dp at the bottom.
        val calculateBottomPadding = paddingValues.calculateBottomPadding()
        // For example, with top = 56.dp and bottom = 24.dp, the drawer is padded 56.dp at the top
        // and only the actions are lifted 24.dp.
        ConsentDrawerScreen(
            modifier = Modifier.padding(
                start = calculateStartPadding,
                top = padding,
                end = calculateEndPadding,
                bottom = 0.dp
            ),
            actionsModifier = Modifier.padding(bottom = calculateBottomPadding),
            titleText = AppResources.Ints.unlinkDrawerText,
            descriptionText = R.string.cdi_unlink_description,
            headerConsentTitle = headerConsentTitle,
            actions = UnlinkActions(
                unlinkButtonText,
                cancelButtonText,
                fragment,
                performUnlinkOnclick
            ),
            content = UenListContent(uenListContent)
        )
    }
}
